/*
 * Empty class declaring no fields or methods.
 */
package com.evrenia.compass.tools.fragment;

public class Constants {
}
