/*
 * Holds one lazily created SharedPreferencesUtil wrapper from which BaseHelperManager.isAdAllowed
 * reads the first-init time and the use count. getInstance builds it from the first Context it
 * receives and ignores later ones.
 */
package com.cc.common;

import android.content.Context;

import com.cc.common.util.SharedPreferencesUtil;

public class SharePrefInstance {
    public static SharePrefInstance instance;

    public final SharedPreferencesUtil prefs;

    public SharePrefInstance(Context context) {
        this.prefs = new SharedPreferencesUtil(context);
        // The constructor registers the new object itself, so a direct new call replaces the
        // shared instance.
        instance = this;
    }

    public static SharePrefInstance getInstance(Context context) {
        if (instance == null) {
            instance = new SharePrefInstance(context);
        }
        return instance;
    }
}
