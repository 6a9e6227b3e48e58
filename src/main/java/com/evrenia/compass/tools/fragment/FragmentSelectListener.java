/*
 * Empty listener interface declaring no methods.
 */
package com.evrenia.compass.tools.fragment;

public interface FragmentSelectListener {
}
