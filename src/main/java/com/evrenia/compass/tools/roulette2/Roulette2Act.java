/*
 * Puts a native express ad into the inherited resultFrame of the roulette screen when the shared
 * config enables ads. reset() requests an ad, and the ad library calls onADLoaded with the result,
 * which swaps it into the frame. onADClosed takes the ad out again, and onResume also asks
 * HelperManager to try showing an ad.
 */
package com.evrenia.compass.tools.roulette2;

import com.cc.common.help.HelperManager;
import com.cc.common.help.NativeAdHelper;
import com.cc.common.help.NativeAdImp;
import com.cc.common.util.UIUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class Roulette2Act extends BaseRoulette2Act implements NativeAdImp<NativeExpressADView> {


    public final NativeAdHelper adHelper = new NativeAdHelper();
    public NativeExpressADView adView;

    @Override
    public final void reset() {
        if (!HelperManager.getInstance(this).getConfig().adEnabled) {
            return;
        }
        String adId = HelperManager.getInstance(this).getConfig().gdtNativeId4;
        // Ad width is the screen width less 80 px, so a 1080 px screen gives 1000.
        int adWidth = (int) (UIUtils.getScreenWidth(this) - 80.0F);
        adHelper.loadNativeAd(this, adId, 1, this, adWidth, -2);
    }

    @Override
    public final void onADLoaded(List<NativeExpressADView> list) {
        // The previous ad is destroyed before any replacement so its resources are released.
        if (adView != null) {
            adView.destroy();
        }
        if (list != null && list.size() > 0 && resultFrame != null) {
            // 移除旧的广告
            resultFrame.removeView(adView);
            adView = list.get(0);
            adView.render();
            // 添加到容器里
            resultFrame.addView(adView);

        }
    }

    @Override
    public final void onADClosed(NativeExpressADView object) {
        if (resultFrame != null) {
            // 移除关闭的广告
            resultFrame.removeView(adView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        HelperManager.getInstance(this).tryShowAd(this, false);
    }
}
