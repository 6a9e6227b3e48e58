/*
 * Wraps a title-less Dialog whose content is inflated once, in the constructor, from
 * options.layoutRes, with WheelTime adding its wheels into that layout. Afterwards the caller
 * shows and dismisses the dialog and may switch to lunar dates with setLunarMode. returnData reads
 * the wheels' current date and passes it to the select listener.
 */
package com.evrenia.compass.tools.widget.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.widget.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A bottom dialog holding the picker's custom layout with the date/time wheels in its
 * R.id.timepicker container. The custom listener wires the layout's confirm and cancel buttons,
 * which call returnData() and dismiss().
 */
public class TimePickerView {
    public final PickerOptions options;
    public final Dialog dialog;
    public final View contentView;
    public final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        ViewGroup wheels = contentView.findViewById(R.id.timepicker);
        // A layout without R.id.timepicker gets the wheels added to its root, so that root must be
        // a ViewGroup or the cast fails.
        if (wheels == null) {
            wheels = (ViewGroup) contentView;
        }
        // Only the years of the range bound the year wheel; a missing bound falls back to 1900 or
        // 2100.
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        wheelTime = new WheelTime(wheels, options.type, startYear, endYear);
        // With no date set, the wheels open on the current time.
        setDate(options.date != null ? options.date : Calendar.getInstance());
        // Runs after the wheels exist and hold their date, so the custom listener can wire buttons
        // that call returnData or dismiss.
        if (options.customListener != null) {
            options.customListener.onCustomLayout(contentView);
        }
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom at full width; this step is skipped when getWindow
            // returns null.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDate(Calendar date) {
        wheelTime.setDate(date.getTime());
    }

    public void setLunarMode(boolean lunar) {
        wheelTime.setLunarMode(lunar);
    }

    public boolean isLunarCalendar() {
        return wheelTime.lunarMode;
    }

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(wheelTime.getDate());
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
