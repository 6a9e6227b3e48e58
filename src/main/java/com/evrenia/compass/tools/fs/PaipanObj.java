/*
 * Declares an empty public class with no fields or methods.
 */
package com.evrenia.compass.tools.fs;

public class PaipanObj {
}
