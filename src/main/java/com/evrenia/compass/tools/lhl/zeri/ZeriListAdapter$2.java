package com.evrenia.compass.tools.lhl.zeri;

import android.view.View;

class ZeriListAdapter$2 implements View.OnClickListener {
    public final ZeriModel model;
    public final ZeriListAdapter adapter;

    public ZeriListAdapter$2(ZeriListAdapter adapter, ZeriModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing. Otherwise it reports the model captured at
        // bind time.
        if (adapter.clickListener != null) {
            adapter.clickListener.onDetailClick(model);
        }
    }
}
