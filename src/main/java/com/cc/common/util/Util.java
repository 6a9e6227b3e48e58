/*
 * Resolves resources by name at runtime and reads a channel entry from the app manifest's
 * meta-data. The drawable lookup throws when the name is unknown. The other two methods fall back
 * to empty or zero values.
 */
package com.cc.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.geometry.TextHelper;

public class Util {
    /**
     * getIdentifier returns 0 for an unknown name, and that case becomes a RuntimeException whose
     * message includes the name.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(name, "drawable", context.getPackageName());
        if (resId == 0) {
            throw new RuntimeException(TextHelper.appendString("Can't find drawable with name: ", name));
        }
        return context.getResources().getDrawable(resId);
    }

    /**
     * Returns "" when the package info cannot be read, when there is no meta-data, or when the
     * channel key is absent. A non-string value is returned through toString.
     */
    public static String getChannel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object value = null;
        if (!(applicationInfo == null || applicationInfo.metaData == null)) {
            value = applicationInfo.metaData.get("UMENG_CHANNEL");
        }
        return value == null ? "" : value.toString();
    }

    /**
     * Returns 0 when no raw resource has that name. Otherwise it returns the resolved id.
     */
    public static int getRawResourceId(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        return resId == 0 ? 0 : resId;
    }
}
