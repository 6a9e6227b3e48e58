package com.evrenia.compass.tools.lhl.zeri;

import android.view.View;

class ZeriDetailActivity$5$2
        implements android.view.View.OnClickListener {

    public final ZeriDetailActivity$5 listener;

    public ZeriDetailActivity$5$2(ZeriDetailActivity$5 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Closes the picker without delivering a date.
        listener.activity.timePicker.dismiss();
    }
}
