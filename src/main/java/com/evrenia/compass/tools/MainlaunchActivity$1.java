package com.evrenia.compass.tools;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * The receive, exposure, click and leave-application callbacks have empty bodies.
 */
class MainlaunchActivity$1 implements UnifiedBannerADListener {

    public final void onADReceive() {
    }

    public final void onADExposure() {
    }

    public final void onADClosed() {
        int i = MainlaunchActivity.DEFAULT_TAB;
        throw null;
    }

    public final void onNoAD(AdError adError) {
        int i = MainlaunchActivity.DEFAULT_TAB;
        throw null;
    }

    public final void onADClicked() {
    }

    public final void onADLeftApplication() {
    }
}
