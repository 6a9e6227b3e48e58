/*
 * Receives the measured width of the main mode 2 ruler bitmap and stores it as the shared static
 * unitWidth. It then shifts the back and front copies and posts LubanRulerRestoreTask to
 * centerMarker's queue.
 */
package com.evrenia.compass.tools.luban;

import com.evrenia.compass.tools.luban.utils.ServerCallback;

class LubanRulerWidthCallback implements ServerCallback {
    public final LuBanActivity activity;

    public LubanRulerWidthCallback(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapWidth(int width) {
        LuBanActivity.unitWidth = width;
        // offset the neighbouring ruler images by one bitmap width
        this.activity.rulerBack.scrollBy(-width, 0);
        this.activity.rulerFront.scrollBy(LuBanActivity.unitWidth, 0);

        this.activity.centerMarker.post(new LubanRulerRestoreTask(this));
    }
}
