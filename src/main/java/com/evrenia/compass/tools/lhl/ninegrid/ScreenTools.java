/*
 * An empty public class with no members.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

public class ScreenTools {
}
