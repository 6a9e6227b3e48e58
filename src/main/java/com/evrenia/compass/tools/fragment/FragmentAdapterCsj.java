/*
 * Adapter over LiveItem lists that treats any NativeExpressADView in its item list as an ad:
 * isSpecialItem tests the item's own type, and bindSpecialItem detaches that view from any parent,
 * puts it in the holder's overlay and renders it. The constructor forwards the context,
 * RecyclerView and list to the base class.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;

public class FragmentAdapterCsj extends BaseFragmentAdapterCsj {


    public FragmentAdapterCsj(Context context, RecyclerView recyclerView, ArrayList<LiveItem> items) {
        super(context, recyclerView, items);
    }

    @Override
    //判断该条目是否为原生广告
    public final boolean isSpecialItem(Object item) {
        // Tests the item itself, not a wrapper around it; a null item gives false.
        return item instanceof NativeExpressADView;
    }

    /**
     * 用来在广告栏类型情况下，加载广告的方法
     *
     * @param item   真实广告实例
     * @param holder 持有广告容器ViewGroup
     */
    @Override
    public final void bindSpecialItem(Object item, BaseFragmentAdapterCsj.RecyclerHolder holder) {

        //item 转换成 NativeExpressADView类型并赋值给nativeExpressADView
        NativeExpressADView nativeExpressADView = (NativeExpressADView) item;

        //容器中已经是该广告View时不做任何操作
        if (holder.overlay.getChildCount() > 0
                && holder.overlay.getChildAt(0) == nativeExpressADView) {

            // Returning here also skips render, so rebinding a holder that already shows this ad
            // does not render it again.
            return;
        }

        // 容器中已有其它View时先全部移除
        if (holder.overlay.getChildCount() > 0) {
            holder.overlay.removeAllViews();
        }

        //如果广告View有父布局则从父布局卸载View
        if (nativeExpressADView.getParent() != null) {
            ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
        }
        //将广告View插进视图
        holder.overlay.addView(nativeExpressADView);

        //渲染广告
        nativeExpressADView.render();
    }


}
