/*
 * Wraps the private preferences file named "puzzle", using a single editor that is created once
 * and reused for every write. Each save method returns without writing when the key is null or
 * empty. Otherwise it puts the value and commits synchronously. The getters read straight from the
 * preferences.
 */
package com.cc.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesUtil {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SharedPreferencesUtil(Context context) {
        this.preferences = context.getSharedPreferences("puzzle", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public final void saveBoolean(String prefkey, boolean value) {
        if (TextUtils.isEmpty(prefkey)) {
            return;
        }
        this.editor.putBoolean(prefkey, value);
        // commit blocks until the write finishes, so a value read immediately afterwards reflects
        // this save.
        this.editor.commit();
    }

    /**
     * The value comes before the key here, unlike the other save methods. RateUtils calls it in
     * this order.
     */
    public final void saveInt(int value, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public final void saveString(String prefkey, String value) {
        if (TextUtils.isEmpty(prefkey)) {
            return;
        }
        this.editor.putString(prefkey, value);
        this.editor.commit();
    }

    /**
     * Returns "" when the key is absent.
     */
    public final String getString(String prefkey) {
        if (this.preferences != null) {
            return this.preferences.getString(prefkey, "");
        }
        return "";
    }

    public final boolean getBoolean(String prefkey, boolean defaultBool) {
        if (this.preferences != null) {
            return this.preferences.getBoolean(prefkey, defaultBool);
        }
        return defaultBool;
    }

    /**
     * This method returns defaultInt when the key is absent. It falls back to 0 rather than
     * defaultInt only when preferences is null.
     */
    public final int getInt(String prefkey, int defaultInt) {
        if (this.preferences != null) {
            return this.preferences.getInt(prefkey, defaultInt);
        }
        return 0;
    }
}
