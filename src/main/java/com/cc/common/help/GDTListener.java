/*
 * Receives interstitial ad callbacks for one GdtHelper. When rendering succeeds it shows that
 * helper's interstitial, and when no ad is available it logs the error message and code.
 */
package com.cc.common.help;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通监听器
 */

public class GDTListener implements UnifiedInterstitialADListener {

    /**
     * Set by HelperManager.createAdHelper to the helper that owns this listener; onRenderSuccess
     * reads its interstitialAd.
     */
    public GdtHelper helper;

    @Override
    public void onADReceive() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d("onNoAD>>", adError.getErrorMsg() + ",code=" + adError.getErrorCode());
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onRenderSuccess() {
        // Any exception from show, including one from a null helper, is printed and swallowed, so
        // a failed show does not stop the app.
        try {
            helper.interstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRenderFail() {

    }
}
