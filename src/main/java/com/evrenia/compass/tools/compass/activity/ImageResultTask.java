/*
 * Runs on the UI thread with the path produced by ImageLoadTask: loads it into the compass view as
 * the wheel at the given index, then hides the loading view and re-enables the compass view.
 */
package com.evrenia.compass.tools.compass.activity;

import android.view.View;

import java.io.File;

public final class ImageResultTask implements Runnable {
    public final CompassActNew2 activity;
    public final String imagePath;
    public final int index;

    public ImageResultTask(CompassActNew2 activity, String imagePath, int index) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.index = index;
    }

    @Override
    public final void run() {
        CompassActNew2 activity = this.activity;
        if (activity.compassView != null && imagePath != null && activity.baGuaView != null) {
            File file = new File(imagePath);
            // Missing or zero-length files are not loaded, but the two steps below still run.
            if (file.exists() && file.length() > 0) {
                activity.compassView.loadWheel(imagePath, activity.baGuaView.getPointDesity(), index);
            }
        }
        activity.loadingView.setVisibility(View.GONE);
        activity.compassView.setEnabled(true);
    }
}
