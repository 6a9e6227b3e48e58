package com.evrenia.compass.tools.lhl.zeri;

import com.evrenia.compass.tools.widget.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class ZeriDetailActivity$6
        implements OnTimeSelectListener {

    public final ZeriDetailActivity activity;

    public ZeriDetailActivity$6(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date) {
        // Updates the shown date first, so loadDays scans from the newly picked day.
        activity.updateDate(date);
        activity.loadDays(activity.solarDate);
    }
}
