/*
 * Subclass adding nothing to BaseFragment4; all behaviour is inherited.
 */
package com.evrenia.compass.tools.fragment;

public class fragment4 extends BaseFragment4 {


}
