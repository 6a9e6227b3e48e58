/*
 * Stand-in for com.haibin.calendarview.Calendar (haibin CalendarView library, not served by any
 * registry): one day, month 1-12.
 */
package com.haibin.calendarview;

public class Calendar {
    private final int year, month, day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
