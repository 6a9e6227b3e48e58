/*
 * A BaGuaView variant that splits three quarters of the available width among four ring layers by
 * fixed shares, and draws any label longer than one character vertically.
 */
package com.evrenia.compass.tools.compass.views.cp;

import android.content.Context;

import org.json.JSONArray;

public class ErshisiView extends BaGuaView {
    public ErshisiView(Context context) {
        super(context);
    }

    @Override
    public String getPointDesity() {
        return "25";
    }

    @Override
    public final float layerWidth(float maxWidth, JSONArray layer, int i) {
        float temp = maxWidth * 0.75f;
        try {
            // With maxWidth 400 and i=2 this gives 300*0.4=120; an index past 3 throws, and the
            // method falls back to an even split, such as 300/6=50 for six layers.
            return temp * new float[]{0.2f, 0.2f, 0.4f, 0.2f}[i];
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return temp / layer.length();
    }

    @Override
    public final boolean isVerticalText(String text) {
        return text.length() > 1;
    }
}
