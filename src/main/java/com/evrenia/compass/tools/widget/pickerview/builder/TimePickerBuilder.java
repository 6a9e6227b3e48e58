/*
 * Collects picker settings in one PickerOptions through chained setters, each of which stores its
 * arguments and returns this. build hands that same object to a new TimePickerView, which reads it
 * in its constructor. Fields left unset keep the PickerOptions defaults, so only the year, month
 * and day wheels show.
 */
package com.evrenia.compass.tools.widget.pickerview.builder;

import android.content.Context;

import com.evrenia.compass.tools.widget.pickerview.configure.PickerOptions;
import com.evrenia.compass.tools.widget.pickerview.listener.CustomListener;
import com.evrenia.compass.tools.widget.pickerview.listener.OnTimeSelectListener;
import com.evrenia.compass.tools.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView: a dialog with date/time wheels in a custom layout.
 */
public class TimePickerBuilder {
    public final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /**
     * Only the YEAR of each calendar is read, by TimePickerView, to bound the year wheel; a null
     * bound falls back to 1900 or 2100.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * Set this before build, because TimePickerView inflates layoutRes in its constructor.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
