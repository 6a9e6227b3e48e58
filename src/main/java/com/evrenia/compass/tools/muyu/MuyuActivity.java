/*
 * When the config's adEnabled flag is set, this activity requests one native express ad about as
 * wide as the screen. A result holding a single ad is placed into the inherited preview container
 * and rendered. Closing an ad empties that container and drops the view from adViewMap. Every
 * resume also asks HelperManager to try showing an ad.
 */
package com.evrenia.compass.tools.muyu;

import com.cc.common.help.HelperManager;
import com.cc.common.help.NativeAdHelper;
import com.cc.common.help.NativeAdImp;
import com.cc.common.util.UIUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MuyuActivity extends BaseMuyuActivity implements NativeAdImp {

    public final NativeAdHelper adHelper;
    public List adList;
    /**
     * Maps each displayed ad view to its index in adList. It is rebuilt on every load.
     */
    public HashMap adViewMap;

    public MuyuActivity() {
       adHelper = new NativeAdHelper();
       adList = new ArrayList<>();
       adViewMap = new HashMap();
    }

    @Override
    public final void prepareSettings() {
        int adWidth;
        if (HelperManager.getInstance(this).getConfig().adEnabled) {
            String adId;
            adId = HelperManager.getInstance(this).getConfig().gdtNativeId4;
            // Example: a screen width of 1080 gives an ad width of 1032.
            adWidth = (int) (UIUtils.getScreenWidth(this) - 48);
            adHelper.loadNativeAd(this, adId, 1, this, adWidth, -2);
        }
    }

    @Override
    public final void onADClosed(Object ad){
        // With no container, the map entry is kept as well, since the removal sits inside this
        // check.
        if(super.useImageSettingsPreviewImgContainer != null){
            super.useImageSettingsPreviewImgContainer.removeAllViews();
            adViewMap.remove(ad);
        }
    }

    @Override
    public final void onADLoaded(List ad){
        if(adList !=null){
            adList =ad;
            adViewMap = new HashMap();
            // Only a one-element result is displayed. Lists of any other size are stored in
            // adList, but nothing is added to the container.
            if(adList.size() == 1){
                NativeExpressADView adView = (NativeExpressADView) adList.get(0);
                useImageSettingsPreviewImgContainer.addView(adView);
                adViewMap.put(adView, 0);
                adView.render();
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        HelperManager.getInstance(this).tryShowAd(this, false);
    }
}
