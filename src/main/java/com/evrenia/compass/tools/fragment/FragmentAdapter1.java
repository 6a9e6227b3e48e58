/*
 * Subclass adding nothing to BaseFragmentAdapter1; all behaviour is inherited.
 */
package com.evrenia.compass.tools.fragment;

public class FragmentAdapter1 extends BaseFragmentAdapter1 {


}
