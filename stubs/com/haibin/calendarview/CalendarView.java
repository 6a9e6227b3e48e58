/*
 * Stand-in for com.haibin.calendarview.CalendarView (haibin CalendarView library, not served by any
 * registry): a plain month grid (title row, then one cell per day). A tap selects the day; pages
 * move one month; no week or year pager. Has only the members the app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

public class CalendarView extends GridLayout {
    private final java.util.Calendar shown = new GregorianCalendar();
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        scrollToCurrent();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Shows and selects today. */
    public void scrollToCurrent() {
        java.util.Calendar now = new GregorianCalendar();
        shown.setTimeInMillis(now.getTimeInMillis());
        select(new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH)), false);
    }

    /**
     * The smoothScroll argument is ignored and the month changes with no animation.
     */
    public void scrollToPre(boolean smoothScroll) {
        shown.add(java.util.Calendar.MONTH, -1);
        build();
    }

    public void scrollToNext(boolean smoothScroll) {
        shown.add(java.util.Calendar.MONTH, 1);
        build();
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        build();
        if (listener != null) {
            listener.onCalendarSelect(day, isClick);
        }
    }

    /**
     * Unlike the library's views, this is a rebuilt grid. After the title row, the days start in
     * the column of the first day's weekday, Sunday first: a month starting on a Wednesday puts
     * day 1 in column 3.
     */
    private void build() {
        removeAllViews();
        int year = shown.get(java.util.Calendar.YEAR), month = shown.get(java.util.Calendar.MONTH) + 1;
        TextView title = new TextView(getContext());
        title.setText(year + "-" + month);
        addView(title, new LayoutParams(spec(0), spec(0, 7)));
        java.util.Calendar first = new GregorianCalendar(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int d = 1; d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            final Calendar day = new Calendar(year, month, d);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(d));
            cell.setSelected(selected != null && selected.getYear() == year && selected.getMonth() == month
                    && selected.getDay() == d);
            cell.setBackgroundColor(cell.isSelected() ? 0xFFFFD54F : 0);
            cell.setOnClickListener(v -> select(day, true));
            int i = offset + d - 1;
            addView(cell, new LayoutParams(spec(1 + i / 7), spec(i % 7, 1f)));
        }
    }

    public interface OnCalendarSelectListener {
        /** Never called here: the stand-in has no range limits. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
