package com.evrenia.compass.tools.lhl.zeri;

import android.view.View;

import java.util.Calendar;

class ZeriDetailActivity$1
        implements android.view.View.OnClickListener {

    public final ZeriDetailActivity activity;

    public ZeriDetailActivity$1(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Opens the picker at the currently selected date rather than the date it was built with.
        Calendar selDate = Calendar.getInstance();
        selDate.setTime(activity.selectedDate);
        activity.timePicker.setDate(selDate);
        activity.timePicker.show();
    }
}
