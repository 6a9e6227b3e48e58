package com.evrenia.compass.tools.calendar.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    /**
     * Bound to the main looper, so tasks run on the UI thread whoever posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread after delayMillis. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
