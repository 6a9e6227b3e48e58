package com.cc.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads the system's navigation bar height; 0 where the system declares none.
 */
public class NavigationBarUtils {
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // The system dimen is looked up by name; an id of 0 means the system declares none.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
