package com.evrenia.compass.tools.widget.pickerview.listener;

import java.util.Date;

/**
 * Receives the date and time confirmed on a TimePickerView.
 */
public interface OnTimeSelectListener {
    /**
     * Called only from returnData, and only when a listener is set.
     */
    void onTimeSelect(Date date);
}
