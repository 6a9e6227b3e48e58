/*
 * Declares no members, so it holds no constants or behaviour.
 */
package com.evrenia.compass.tools.lhl;

public class LHLConstants {
}
