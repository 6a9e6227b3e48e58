/*
 * Video event listener for native express ads in which every callback is empty, from init and
 * loading through start, pause, completion, error, page open and close, and caching, so attaching
 * it changes no behaviour.
 */
package com.cc.common.help;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

class NativeMediaListener implements NativeExpressMediaListener {

    @Override
    public void onVideoInit(NativeExpressADView ad) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView ad) {
    }

    @Override
    public void onVideoReady(NativeExpressADView ad, long videoDuration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView ad) {
    }

    @Override
    public void onVideoPause(NativeExpressADView ad) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView ad) {
    }

    /**
     * Video errors are dropped without logging, unlike onNoAD in the banner and interstitial
     * listeners.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }
}
