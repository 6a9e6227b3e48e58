/*
 * Interstitial ad helper: preload builds the SDK interstitial for the given activity with its
 * placementId and listener, then starts loading. GDTListener shows the ad once it has rendered.
 */
package com.cc.common.help;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 广点通
 */

public class GdtHelper extends AdHelper {

    public UnifiedInterstitialAD interstitialAd;
    public String placementId;
    public Activity activity;
    public GDTListener listener;

    @Override
    public void preload(final Activity activity) {
        Log.d("111", " preloadIntersitialAd>>>>2");
        // A different activity rebuilds the ad so that it is bound to the current activity; the
        // same activity reuses the existing ad.
        if (activity != this.activity) {
            this.activity = activity;
            this.interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener);
            interstitialAd.setVideoOption(new VideoOption.Builder().build());
            interstitialAd.setMaxVideoDuration(0);
        }
        // Covers the first preload from the activity that createAdHelper already stored, when no
        // ad exists yet.
        if (interstitialAd == null) {
            this.interstitialAd = new UnifiedInterstitialAD(this.activity, placementId, listener);
            interstitialAd.setVideoOption(new VideoOption.Builder().build());
            interstitialAd.setMaxVideoDuration(0);
        }
        interstitialAd.loadAD();
    }
}
