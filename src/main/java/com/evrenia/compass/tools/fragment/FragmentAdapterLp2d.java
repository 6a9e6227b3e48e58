/*
 * Adapter subclass whose only addition marks NativeExpressADView items as special.
 */
package com.evrenia.compass.tools.fragment;

import com.qq.e.ads.nativ.NativeExpressADView;

public class FragmentAdapterLp2d extends BaseFragmentAdapterLp2d {


    @Override
    //判断该条目是否为原生广告
    public final boolean isSpecialItem(Object item) {
        return item instanceof NativeExpressADView;
    }


}
