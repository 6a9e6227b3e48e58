package com.evrenia.compass.tools.fs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class DateUtil {

    /**
     * Difference from one "yyyy-MM-dd HH:mm:ss" time to another, split into whole days, hours,
     * minutes and seconds (Long values under those keys).
     */
    public static HashMap dateDiff(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        HashMap<String, Long> result = new HashMap<>();
        try {
            // The division truncates, and a to earlier than from gives negative parts. Example:
            // 90061 s is 1 day, 1 hour, 1 minute and 1 second.
            long diff = (format.parse(to).getTime() - format.parse(from).getTime()) / 1000;
            result.put("days", diff / 86400);
            result.put("hours", diff % 86400 / 3600);
            result.put("minutes", diff % 3600 / 60);
            result.put("seconds", diff % 60);
        } catch (ParseException e) {
            // Bad input surfaces as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return result;
    }
}
