package com.evrenia.compass.tools.widget.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The six wheels of a time picker (year, month, day, hour, minute, second). In lunar mode the
 * month and day wheels list the months of the lunar year (leap months included) and its days.
 * Dates are read and written in GMT+8, like the app's DateFormat and the lunar library.
 */
public class WheelTime {
    /**
     * A fixed offset has no daylight saving, so the shown wall time never shifts by season.
     */
    public static final TimeZone ZONE = TimeZone.getTimeZone("GMT+08:00");
    public boolean lunarMode;
    public final NumberPicker year, month, day, hour, minute, second;
    public final int startYear, endYear;
    /** Lunar month numbers (negative for a leap month) shown on the month wheel in lunar mode. */
    private int[] lunarMonths = new int[0];

    /**
     * type must have at least six entries.
     */
    public WheelTime(ViewGroup parent, boolean[] type, int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        year = add(parent, type[0]);
        month = add(parent, type[1]);
        day = add(parent, type[2]);
        hour = add(parent, type[3]);
        minute = add(parent, type[4]);
        second = add(parent, type[5]);
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        // Hour, minute and second keep NumberPicker's default minimum of 0.
        hour.setMaxValue(23);
        minute.setMaxValue(59);
        second.setMaxValue(59);
        // Only year and month changes rebuild the wheels. A year change can change the lunar month
        // list, so refreshDays is told when the year moved.
        NumberPicker.OnValueChangeListener refresh = (picker, oldVal, newVal) -> refreshDays(picker == year);
        year.setOnValueChangedListener(refresh);
        month.setOnValueChangedListener(refresh);
    }

    private static NumberPicker add(ViewGroup parent, boolean shown) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Width 0 with weight 1 splits the row evenly among the visible wheels, and GONE wheels
        // take no share.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static void setRange(NumberPicker picker, int min, int max, String[] labels) {
        // Old labels are cleared first so the range can change without indexing into a label array
        // of another length.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Null labels show plain numbers.
        picker.setDisplayedValues(labels);
    }

    /** Rebuilds the month (after a year change) and day wheels, keeping values where they fit. */
    private void refreshDays(boolean yearChanged) {
        if (lunarMode) {
            // Keeps the lunar month number rather than the wheel position, so the same month can
            // be found in the new year's list.
            int m = lunarMonths.length > 0 ? lunarMonths[month.getValue() - 1] : 1;
            if (yearChanged) {
                setLunarMonths(year.getValue(), m);
            }
            // d is clamped to the chosen month's length. For example, day 30 in a 29-day month
            // becomes 29.
            int count = LunarMonth.fromYm(year.getValue(), lunarMonths[month.getValue() - 1]).getDayCount();
            int d = Math.min(day.getValue(), count);
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                // Labels use LunarUtil.DAY entries 1..count, and index 0 is not read.
                labels[i] = LunarUtil.DAY[i + 1];
            }
            setRange(day, 1, count, labels);
            day.setValue(d);
        } else {
            // For example, moving from 2024 to 2023 in February gives 28 days, so day 29 becomes
            // 28.
            int count = SolarUtil.getDaysOfMonth(year.getValue(), month.getValue());
            int d = Math.min(day.getValue(), count);
            setRange(day, 1, count, null);
            day.setValue(d);
        }
    }

    private void setLunarMonths(int y, int wanted) {
        // The list holds 12 months, or 13 with a leap month, which has a negative number.
        List<LunarMonth> months = LunarYear.fromYear(y).getMonthsInYear();
        lunarMonths = new int[months.size()];
        String[] labels = new String[months.size()];
        // Falls back to the first month when the wanted month is not found.
        int pos = 1;
        for (int i = 0; i < months.size(); i++) {
            int m = months.get(i).getMonth();
            lunarMonths[i] = m;
            // A negative number marks a leap month, which gets a prefix before its regular month
            // name.
            labels[i] = (m < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(m)] + "月";
            // An exact match wins. A leap month wanted in a year without one falls back to the
            // regular month of the same number.
            if (m == wanted || (pos == 1 && m == Math.abs(wanted))) {
                pos = i + 1;
            }
        }
        // The range is set before setValue so the position is inside it.
        setRange(month, 1, months.size(), labels);
        month.setValue(pos);
    }

    /** Shows the given instant on the wheels, as solar or lunar date by the current mode. */
    public void setDate(Date date) {
        // Read in GMT+8, so the wheels show GMT+8 wall time whatever the device zone is.
        Calendar c = Calendar.getInstance(ZONE);
        c.setTime(date);
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
        second.setValue(c.get(Calendar.SECOND));
        if (lunarMode) {
            Lunar lunar = new Solar(date).getLunar();
            year.setValue(lunar.getYear());
            setLunarMonths(lunar.getYear(), lunar.getMonth());
            // The real day is set only after refreshDays has sized the day wheel for this month.
            // Set earlier, it could be cut to the old month's length.
            day.setValue(1);
            refreshDays(false);
            day.setValue(lunar.getDay());
        } else {
            year.setValue(c.get(Calendar.YEAR));
            setRange(month, 1, 12, null);
            month.setValue(c.get(Calendar.MONTH) + 1);
            // The real day is set only after refreshDays has sized the day wheel for this month;
            // set earlier, it could be clamped to the old month.
            day.setValue(1);
            refreshDays(false);
            day.setValue(c.get(Calendar.DAY_OF_MONTH));
        }
    }

    /** The instant the wheels show; a lunar date is turned into its solar day. */
    public Date getDate() {
        Calendar c = Calendar.getInstance(ZONE);
        // clear zeroes milliseconds and every other field, so only the wheel values define the
        // instant.
        c.clear();
        if (lunarMode) {
            // A lunar date is turned into its solar day, and the time wheels carry over unchanged.
            Solar solar = Lunar.fromYmd(year.getValue(), lunarMonths[month.getValue() - 1], day.getValue()).getSolar();
            c.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        } else {
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
        }
        // Hidden wheels still count: hour, minute and second are read even when they are GONE.
        c.set(Calendar.HOUR_OF_DAY, hour.getValue());
        c.set(Calendar.MINUTE, minute.getValue());
        c.set(Calendar.SECOND, second.getValue());
        return c.getTime();
    }

    /** Switches the wheels between solar and lunar dates, keeping the day shown. */
    public void setLunarMode(boolean lunar) {
        if (lunar == lunarMode) {
            return;
        }
        // The date is read in the old mode before switching, then shown again in the new mode.
        Date date = getDate();
        lunarMode = lunar;
        setDate(date);
    }
}
