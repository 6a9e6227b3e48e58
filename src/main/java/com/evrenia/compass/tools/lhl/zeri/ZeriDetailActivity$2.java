package com.evrenia.compass.tools.lhl.zeri;

import com.evrenia.compass.tools.calendar.widget.SwitchView;

class ZeriDetailActivity$2
        implements SwitchView.OnCheckedChangeListener {

    public final ZeriDetailActivity activity;

    public ZeriDetailActivity$2(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        // The flag is read by the background scan, so it is set before rescanning from the
        // selected date.
        activity.onlyWeekend = isChecked;
        activity.loadDays(activity.solarDate);
    }
}
