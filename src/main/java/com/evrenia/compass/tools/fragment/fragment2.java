/*
 * Fragment that, when the config enables ads, requests one native express ad and inserts each
 * loaded ad view directly into the adapter's item list, remembering it in adPositions. onADClosed
 * removes a closed ad only if that map holds it, then forgets it.
 */
package com.evrenia.compass.tools.fragment;

import com.cc.common.help.HelperManager;
import com.cc.common.help.NativeAdHelper;
import com.cc.common.help.NativeAdImp;
import com.cc.common.util.UIUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.List;

public class fragment2 extends BaseFragment2 implements NativeAdImp{

    public final NativeAdHelper nativeAdHelper = new NativeAdHelper();
    public final HashMap<Object,Integer> adPositions = new HashMap<>();

    @Override
    public final void onInitData() {
        if (!HelperManager.getInstance(getActivity()).getConfig().adEnabled) return;
        float density = UIUtils.getScreenWidthDp(context) - 30;
        // Requests 1 ad, as wide as the screen width in dp less 30.
        nativeAdHelper.loadNativeAd(getActivity(), HelperManager.getInstance(getActivity()).getConfig().gdtNativeId2, 1, this, (int) density, 0);
    }



    @Override
    public final void onADLoaded(List list) {
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            // Reset on each pass, so every ad goes to index 2: ads A then B end as B at 2 and A at
            // 3.
            int pos = 2;
            final NativeExpressADView adView = (NativeExpressADView) list.get(i);
            // Recorded before the null check below, keyed by the view object.
            adPositions.put(adView, pos);
            // 插入到第pos条，列表不够长时追加到末尾
            if (adView != null) {
                List items = adapter.items;
                if (pos < items.size()) {
                    items.add(pos, adView);
                } else {
                    items.add(adView);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onADClosed(Object adView) {
        // The containsKey check limits removal to ads this fragment recorded.
        if (adapter != null && adPositions.containsKey(adView)) {
            int position = adapter.items.indexOf(adView);
            NativeExpressADView closedView = (NativeExpressADView) adView;
            if (position >= 0) {
                adapter.items.remove(position);
                // Only the removed row is announced, so the rows after it shift up without a full
                // rebind.
                adapter.notifyItemRemoved(position);
            }
            adPositions.remove(adView);
        }
    }


}
