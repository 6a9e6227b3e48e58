package com.evrenia.compass.tools.lhl.zeri;

import android.widget.CompoundButton;

import com.evrenia.compass.tools.widget.pickerview.view.TimePickerView;

class ZeriDetailActivity$5$3
        implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final ZeriDetailActivity$5 listener;

    public ZeriDetailActivity$5$3(ZeriDetailActivity$5 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        TimePickerView timePicker = listener.activity.timePicker;
        // Toggles lunar mode from the wheel's own state. The checkbox's checked flag is not read.
        timePicker.setLunarMode(!timePicker.wheelTime.lunarMode);
    }
}
