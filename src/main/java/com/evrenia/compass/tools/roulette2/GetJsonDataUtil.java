/*
 * Declares an empty class with no fields or methods.
 */
package com.evrenia.compass.tools.roulette2;

public class GetJsonDataUtil {
}
