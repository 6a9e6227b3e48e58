/*
 * Banner ad callback that logs the error message when no ad is available; the exposure, close,
 * click and leave-application callbacks do nothing.
 */
package com.cc.common.help;

import android.util.Log;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

class GdtBannerListener implements UnifiedBannerADListener {

    @Override
    public void onNoAD(AdError adError) {
        Log.d(">>>>", "onNoAD: " + adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        throw null;
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }
}
