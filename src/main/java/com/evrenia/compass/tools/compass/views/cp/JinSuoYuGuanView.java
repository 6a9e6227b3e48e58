/*
 * A BaGuaView variant that sizes twelve ring layers from fixed shares of 85% of the available
 * width.
 */
package com.evrenia.compass.tools.compass.views.cp;

import android.content.Context;

import org.json.JSONArray;

public class JinSuoYuGuanView extends BaGuaView {

    public JinSuoYuGuanView(Context context) {
        super(context);
    }

    @Override
    public String getPointDesity() {
        return "15";
    }

    @Override
    public final float layerWidth(float maxWidth, JSONArray layer, int i) {
        float temp = maxWidth * 0.85f;
        try {
            // The shares sum to 0.93; with maxWidth 400 and i=1 the result is 340*0.11=37.4, and
            // an index past 11 falls back to 340 split evenly by layer count.
            return temp * new float[]{0.05f, 0.11f, 0.10f, 0.07f, 0.08f, 0.07f, 0.08f, 0.08f, 0.07f, 0.08f, 0.07f, 0.07f}[i];
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return temp / layer.length();
    }


}
