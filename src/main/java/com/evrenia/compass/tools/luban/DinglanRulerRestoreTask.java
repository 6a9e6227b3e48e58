/*
 * Runs once the mode 3 ruler width is known. It finds the centre of the marker and marks the
 * layout ready. It then either re-applies the text saved in mmInput by scrolling all three ruler
 * images to that length, or draws the labels at the centre when nothing was saved.
 */
package com.evrenia.compass.tools.luban;

import com.evrenia.compass.tools.R;
import android.util.Log;
import android.widget.Toast;

class DinglanRulerRestoreTask implements Runnable {
    public final DinglanRulerWidthCallback owner;

    public DinglanRulerRestoreTask(DinglanRulerWidthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LuBanActivity activity = owner.activity;
        int markerX = (int) activity.centerMarker.getX();
        // The marker's midpoint is the reference point and scrollOffset starts there; setting
        // layoutReady lets RulerDragListener act from now on.
        activity.centerX = activity.centerMarker.getWidth() / 2 + markerX;
        activity.layoutReady = 1;
        activity.scrollOffset = (float) activity.centerX;
        if (activity.mmInput != null) {
            float value;
            if (activity.unit.equals("cm")) {
                value = Float.parseFloat(activity.mmInput);
            } else if (activity.unit.equals("mm")) {
                value = Float.parseFloat(activity.mmInput) / 10.0f;
            } else {
                value = 0.0f;
            }
            if (value > 100000.0f) {
                Toast.makeText(activity, activity.getResources().getString(R.string.luban_value_too_large), 0).show();
                return;
            }
            // Example with unitSize 38.8, unitWidth 1214, value 50, scrollOffset 600 and unitIndex
            // 0: index 1, over 11.2, position about 19.2 cm, so dl is about (11.2 - 19.2) × 31.3 =
            // -250 pixels.
            int current_index = (int) (value / activity.unitSize);
            float over = value - current_index * activity.unitSize;
            float width = (float) LuBanActivity.unitWidth;
            float position = (activity.scrollOffset / (width * 1.0f) + activity.unitIndex) * activity.unitSize;
            activity.lastPosition = position;
            float dl = (over - (position - ((int) (position / activity.unitSize)) * activity.unitSize)) * (width / activity.unitSize);
            Log.d("AAAAA", "" + value);
            activity.unitIndex = current_index;
            activity.rulerMain.scrollBy((int) dl, 0);
            activity.rulerBack.scrollBy((int) dl, 0);
            activity.rulerFront.scrollBy((int) dl, 0);
            // Passing over as z makes the labels use the exact typed remainder instead of one
            // recomputed from the truncated pixel offset.
            activity.updateRuler(activity.scrollOffset += dl, over, activity.mmInput);
            return;
        }
        activity.updateRuler((float) activity.centerX, -1.0f, "");
    }
}
