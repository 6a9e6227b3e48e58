/*
 * Base ad helper whose preload does nothing; GdtHelper overrides it to load an interstitial.
 */
package com.cc.common.help;

import android.app.Activity;

public class AdHelper {

    /**
     * 预加载广告
     */
    public void preload(final Activity activity) {

    }
}
