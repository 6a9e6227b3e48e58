/*
 * Handles the width of the decoded mode 3 ruler bitmap: stores it in the shared static unitWidth,
 * offsets the back and front copies by one width in opposite directions, then posts
 * DinglanRulerRestoreTask to centerMarker.
 */
package com.evrenia.compass.tools.luban;

import com.evrenia.compass.tools.luban.utils.ServerCallback;

class DinglanRulerWidthCallback implements ServerCallback {
    public final LuBanActivity activity;

    public DinglanRulerWidthCallback(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapWidth(int width) {
        LuBanActivity.unitWidth = width;
        this.activity.rulerBack.scrollBy(-width, 0);
        this.activity.rulerFront.scrollBy(LuBanActivity.unitWidth, 0);
        this.activity.centerMarker.post(new DinglanRulerRestoreTask(this));
    }
}
