/*
 * Forwards a tap on a BaseFragmentAdapterLp2d row to the adapter's clickListener, passing along
 * the LiveItem captured when the row was bound.
 */
package com.evrenia.compass.tools.fragment;

import android.view.View;

class BaseFragmentAdapterLp2d$1 implements View.OnClickListener {
    public final BaseFragmentAdapterLp2d adapter;
    public final LiveItem item;

    public BaseFragmentAdapterLp2d$1(BaseFragmentAdapterLp2d baseFragmentAdapterLp2d, LiveItem liveItem) {
        this.adapter = baseFragmentAdapterLp2d;
        this.item = liveItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up at tap time, so it is the adapter's current one.
        this.adapter.clickListener.onItemClick(this.item);
    }
}
