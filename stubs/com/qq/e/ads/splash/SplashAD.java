/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no package registry serves. It starts and answers
 * every ad request with "no ad"; only the members that the app calls are here.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(activity, posId, listener, fetchDelay);
    }

    public void setDeveloperLogo(int logoRes) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void fetchFullScreenAdOnly() {
        listener.onNoAD(AdError.noAd());
    }

    public void showFullScreenAd(ViewGroup container) {
    }
}
