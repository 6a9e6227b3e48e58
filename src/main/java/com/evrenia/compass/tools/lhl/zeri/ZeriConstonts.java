/*
 * Declares a public class in this package with no members.
 */
package com.evrenia.compass.tools.lhl.zeri;

public class ZeriConstonts {
}
