/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.evrenia.compass.tools.mh;

public class DataItem {
}
