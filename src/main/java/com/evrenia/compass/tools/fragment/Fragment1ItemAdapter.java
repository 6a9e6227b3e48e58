/*
 * Drag-grid adapter whose constructor stores the context and data provider, turns on stable ids,
 * fetches the vibrator service and puts the RecyclerView on a two-column GridLayoutManager whose
 * span sizes come from RowSpanSizeLookup. An item counts as special when its ConcreteData carries
 * a NativeExpressADView, and bindSpecialItem moves that view into the holder's overlay and renders
 * it.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Context;
import android.os.Vibrator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeExpressADView;

public class Fragment1ItemAdapter extends BaseFragment1ItemAdapter {

    public Fragment1ItemAdapter(Context context, RecyclerView recyclerView, BaseDragDataProvider dataProvider) {
        this.context = context;
        this.dataProvider = dataProvider;
        // Stable ids are required by the drag-and-drop wrapper.
        setHasStableIds(true);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The lookup is built after the manager because it takes the manager as an argument.
        layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new BaseFragment1ItemAdapter.RowSpanSizeLookup(this, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    //判断该条目是否为原生广告
    public final boolean isSpecialItem(Object item) {
        // Plain entries, whose adView is null, give false because null is never an instance; an
        // item that is not ConcreteData throws ClassCastException.
        return ((BaseDragDataProvider.ConcreteData) item).adView instanceof NativeExpressADView;
    }

    @Override
    public final void bindSpecialItem(BaseDragDataProvider.ConcreteData concreteData, BaseFragment1ItemAdapter.RecyclerHolder holder) {

        //concreteData.adView 转换成 NativeExpressADView类型并赋值给nativeExpressADView
        NativeExpressADView nativeExpressADView = (NativeExpressADView) concreteData.adView;

        //容器中已经是该广告View时不做任何操作
        if (holder.overlay.getChildCount() > 0
                && holder.overlay.getChildAt(0) == nativeExpressADView) {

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
