/*
 * Resizes a view by changing width and height on the LayoutParams it already has and setting them
 * back, which requests a new layout. setViewSize only forwards to setSize.
 */
package com.evrenia.compass.tools.helper.view.setting;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout width and height in pixels.
 */
public class ViewSetting {
    public static void setSize(View view, int width, int height) {
        // The view must already have layout params, as it does once it is inflated into or added
        // to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewSize(View view, int width, int height) {
        setSize(view, width, height);
    }
}
