/*
 * Reads the width from the display metrics; the dp form divides pixels by density, e.g. 1080 px at
 * density 3 gives 360 dp.
 */
package com.cc.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's width, in pixels or in dp.
 */
public class UIUtils {
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }
}
