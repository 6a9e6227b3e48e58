package com.evrenia.compass.tools.ljc;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

/**
 * Sends the slider's progress to the background rotation, mirrored back (360 - progress) the
 * way togglePanel shows the angle on the slider.
 */
class BgRotateSeekBarListener implements OnSeekChangeListener {
    public final LjcActivity activity;

    public BgRotateSeekBarListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeeking(SeekParams p) {
        // Example: progress 90 sets a rotation of 270.
        this.activity.wheelView.setBgRotate(360 - p.progress);
    }
}
