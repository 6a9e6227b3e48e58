/*
 * Fragment that, when the config enables ads, asks NativeAdHelper for native express ads and
 * passes itself as the NativeAdImp callback. onADLoaded wraps each ad in a ConcreteData with
 * viewType 1 and inserts it into the item adapter's data provider at spaced positions, and
 * onADClosed removes the first entry holding the closed view.
 */
package com.evrenia.compass.tools.fragment;

import android.view.View;

import com.cc.common.help.HelperManager;
import com.cc.common.help.NativeAdHelper;
import com.cc.common.help.NativeAdImp;
import com.cc.common.util.UIUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.evrenia.compass.tools.widget.drag.AbstractDataProvider;

import java.util.List;

public class fragment1 extends BaseFragment1 implements NativeAdImp{

    public final NativeAdHelper nativeAdHelper = new NativeAdHelper();
    @Override
    public final void onInitData() {
        if (!HelperManager.getInstance(getActivity()).getConfig().adEnabled) return;
        // Requests 2 ads, each as wide as the screen width in dp less 30.
        nativeAdHelper.loadNativeAd(getActivity(), HelperManager.getInstance(getActivity()).getConfig().gdtNativeId, 2, this, (int) (UIUtils.getScreenWidthDp(context) - 30), -2);

    }

    @Override
    public final void onADLoaded(List list) {
        if (list == null || contentLayout == null) return;

        // 插入位置从8开始，每条广告累加 i * 13
        int pos = 8;
        for (int i = 0; i < list.size(); i++) {
            final NativeExpressADView adView = (NativeExpressADView) list.get(i);
            // Offsets grow with the index: i = 0 gives 8, i = 1 gives 21, i = 2 gives 21 + 26 =
            // 47.
            pos += i * 13;

            int id = View.generateViewId();

            BaseFragment1ItemAdapter adapter = this.itemAdapter;
            AbstractDataProvider dataProvider = adapter.dataProvider;
            int itemCount = dataProvider.getItemCount();
            // A position at or beyond the current count is skipped, so on a short list that ad is
            // not inserted; the count is reread each pass and includes earlier inserts.
            if(pos>=0&&pos<itemCount&&adView!=null) {
                final BaseDragDataProvider.ConcreteData listItem = new BaseDragDataProvider.ConcreteData(id,1,-1,adView);
                dataProvider.setData(pos,listItem);
            }

            // Refresh and render run once per loaded ad, whether or not it was inserted.
            itemAdapter.notifyDataSetChanged();
            adView.render();
        }
    }


    @Override
    public final void onADClosed(Object adView) {
        View view = (View) adView;

        // 遍历并删除数据中的广告
        for (int i = 0; i < itemAdapter.dataProvider.getItemCount(); i++) {
            BaseDragDataProvider.ConcreteData data = (BaseDragDataProvider.ConcreteData) itemAdapter.dataProvider.getItem(i);
            // Both the ad view type and the same view instance must match; breaking after the
            // first removal also avoids reading indexes shifted by it.
            if (data.viewType == 1 && data.adView == view) {
                itemAdapter.dataProvider.removeItem(i);
                break;
            }
        }


    }



}
