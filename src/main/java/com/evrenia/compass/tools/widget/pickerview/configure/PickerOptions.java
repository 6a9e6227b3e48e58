package com.evrenia.compass.tools.widget.pickerview.configure;

import android.content.Context;

import com.evrenia.compass.tools.widget.pickerview.listener.CustomListener;
import com.evrenia.compass.tools.widget.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings of a time picker, filled by TimePickerBuilder.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Shown first. Null means the current time.
     */
    public Calendar date;
    /**
     * Only the year of startDate and endDate is read; null gives 1900 and 2100.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Has no usable default, since the view inflates it directly.
     */
    public int layoutRes;
    public int dividerColor;
    public boolean isCenterLabel = true;
}
