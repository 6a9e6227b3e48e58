/*
 * Declares a class with no members.
 */
package com.evrenia.compass.tools.luban.utils;

public class MySharePreferences {
}
