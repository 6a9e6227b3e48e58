package com.evrenia.compass.tools.fragment;

import android.view.View;

/**
 * Click handler for one tile. It captures the LiveItem bound at that time.
 */
class BaseFragmentAdapterCsj$1 implements View.OnClickListener {
    public final BaseFragmentAdapterCsj adapter;
    public final LiveItem item;

    public BaseFragmentAdapterCsj$1(BaseFragmentAdapterCsj baseFragmentAdapterCsj, LiveItem liveItem) {
        this.adapter = baseFragmentAdapterCsj;
        this.item = liveItem;
    }

    @Override
    public final void onClick(View view) {
        // clickListener is read at click time, so it must still be set when the tile is tapped.
        this.adapter.clickListener.onItemClick(this.item);
    }
}
