/*
 * A final class with no members, so it can be neither extended nor used for anything.
 */
package com.evrenia.compass.tools.lhl;

public final class ResUtils {
}
