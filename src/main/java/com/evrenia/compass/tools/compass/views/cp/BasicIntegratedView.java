/*
 * Overrides three layout hooks of BaGuaView: ring widths as fixed fractions of 85% of the radius,
 * vertical text for labels longer than one character, and a point density of "15".
 */
package com.evrenia.compass.tools.compass.views.cp;

import android.content.Context;

import org.json.JSONArray;

/**
 * 基础综合盘
 */
public class BasicIntegratedView extends BaGuaView {

    public BasicIntegratedView(Context context) {
        super(context);
    }

    @Override
    public final float layerWidth(float radius, JSONArray layers, int position) {
        // With radius 200, position 1 gives 170 * 0.11 = 18.7; a position outside 0..12 throws
        // inside the try and falls back to an even split, 170 / layers.length().
        float dim = radius * 0.85f;
        float width;
        try {
            final float[] sizeFactors = new float[]{0.05f, 0.11f, 0.1f, 0.07f, 0.08f, 0.07f, 0.08f, 0.08f, 0.07f, 0.08f, 0.07f, 0.07f, 0.07f};
            width = dim * sizeFactors[position];
        } catch (Exception e) {
            e.printStackTrace();
            width = dim / layers.length();
        }
        return width;
    }

    @Override
    public final boolean isVerticalText(String c) {
        return c.length() > 1;
    }

    @Override
    public String getPointDesity() {
        return "15";
    }
}
