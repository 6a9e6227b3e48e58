/*
 * Holds one shared set of date and time formatters, all pinned to the GMT+08:00 zone, so formatted
 * output does not depend on the device's time zone. The set is created lazily by getInstance, and
 * every caller receives the same formatter objects. Because SimpleDateFormat keeps mutable state
 * inside each instance, callers on different threads share that state.
 */
package com.cc.common.util;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DateFormat {
    public static DateFormat Instance = null;
    public SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    public SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分");

    /**
     * Builds the instance on first call and sets each formatter's zone before returning it. For
     * example, the instant of UTC midnight formats as "08:00" with hourMinuteFormat.
     */
    public static DateFormat getInstance() {
        if (Instance == null) {
            DateFormat dateFormat = new DateFormat();
            Instance = dateFormat;
            dateFormat.ymdFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Instance.dotDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Instance.hourMinuteFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Instance.dateMinuteFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Instance.dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Instance.chineseDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Instance.chineseDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        }
        return Instance;
    }
}
