package com.evrenia.compass.tools.fragment;

import android.view.View;

/**
 * Click handler for one icon. It captures the LiveItem bound at that time.
 */
class BaseFragmentAdapterLp$1 implements View.OnClickListener {
    public final BaseFragmentAdapterLp adapter;
    public final LiveItem item;

    public BaseFragmentAdapterLp$1(BaseFragmentAdapterLp baseFragmentAdapterLp, LiveItem liveItem) {
        this.adapter = baseFragmentAdapterLp;
        this.item = liveItem;
    }

    @Override
    public final void onClick(View view) {
        // clickListener is read at click time, so it must still be set when the icon is tapped.
        this.adapter.clickListener.onItemClick(this.item);
    }
}
