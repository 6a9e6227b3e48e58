/*
 * Loads native express ads for one caller and forwards the loaded list and close events to a
 * NativeAdImp. loadNativeAd first makes sure the HelperManager singleton exists. It stops when the
 * config has ads off or isAdAllowed(true) refuses. Otherwise it builds the SDK loader with this
 * object as its listener and requests adCount ads with muted autoplay. The other SDK callbacks do
 * nothing.
 */
package com.cc.common.help;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeAdHelper implements NativeExpressAD.NativeExpressADListener {

    public NativeExpressAD nativeExpressAD;
    public NativeAdImp adImp;

    public final void loadNativeAd(Activity activity, String placeId, int adCount, NativeAdImp adImp, int width, int height) {
        // Creates the singleton if needed, so the isAdAllowed check below has an activity for its
        // preferences.
        HelperManager.getInstance(activity);
        // Before any config arrives, getConfig's default has adEnabled false, so nothing loads
        // until requestConfig succeeds.
        if (!BaseHelperManager.getConfig().adEnabled) {
            return;
        }
        if (!HelperManager.getInstance(activity).isAdAllowed(true)) {
            return;
        }
        // Stored only after both checks pass, so a rejected call keeps the previous callback.
        this.adImp = adImp;
        ADSize adSize = new ADSize(width, height);
        // Each call builds a new loader and replaces the previous one in this field.
        nativeExpressAD = new NativeExpressAD(activity, adSize, placeId, this);

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        nativeExpressAD.loadAD(adCount);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // adImp is raw-typed, so the view list is passed on without a type check.
        if (adImp != null) {
            adImp.onADLoaded(list);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (adImp != null) {
            adImp.onADClosed(nativeExpressADView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }
}
