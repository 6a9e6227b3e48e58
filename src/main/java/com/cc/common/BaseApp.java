package com.cc.common;

import android.app.Application;
import android.content.SharedPreferences;

import com.cc.common.util.SharedPreferencesUtil;

/**
 * The application: it keeps the time of the last interstitial ad, and records the first launch
 * time and the number of launches that BaseHelperManager.isAdAllowed reads.
 */
public class BaseApp extends Application {
    public long lastAdShowTime;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences preferences = new SharedPreferencesUtil(this).preferences;
        SharedPreferences.Editor editor = preferences.edit();
        // firstInitTime is written only while it is still 0, so it keeps the time of the very
        // first launch.
        if (preferences.getLong("firstInitTime", 0) == 0) {
            editor.putLong("firstInitTime", System.currentTimeMillis());
        }
        // useCount rises by one each time the process starts, and commit writes it before onCreate
        // goes on.
        editor.putInt("useCount", preferences.getInt("useCount", 0) + 1).commit();
    }
}
