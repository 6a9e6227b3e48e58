package com.evrenia.compass.tools.lhl.zeri;

import android.view.View;

class ZeriDetailActivity$5$1
        implements android.view.View.OnClickListener {

    public final ZeriDetailActivity$5 listener;

    public ZeriDetailActivity$5$1(ZeriDetailActivity$5 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Hands the chosen date to the select listener before closing the picker.
        listener.activity.timePicker.returnData();
        listener.activity.timePicker.dismiss();
    }
}
