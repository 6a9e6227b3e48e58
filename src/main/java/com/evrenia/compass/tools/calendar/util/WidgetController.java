/*
 * Declares an empty class with no fields or methods.
 */
package com.evrenia.compass.tools.calendar.util;

public class WidgetController {
}
