package com.evrenia.compass.tools.calendar.util;

public class StringUtils {
    /** Null-safe equality of two strings. */
    public static boolean equals(String a, String b) {
        // Two nulls count as equal; null and a string never do.
        return a == null ? b == null : a.equals(b);
    }
}
