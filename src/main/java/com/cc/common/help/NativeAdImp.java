/*
 * Callback for NativeAdHelper: receives the loaded ads and each ad that is closed.
 */
package com.cc.common.help;

import java.util.List;

public interface NativeAdImp<T> {

    void onADLoaded(List<T> list);

    void onADClosed(T object);
}
