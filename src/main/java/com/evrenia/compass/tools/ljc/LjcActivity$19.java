package com.evrenia.compass.tools.ljc;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

/**
 * Sends the slider's progress to the background rotation, in the 0..360 range.
 */
class LjcActivity$19 implements OnSeekChangeListener {
    public final LjcActivity activity;

    public LjcActivity$19(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(SeekParams p) {
        this.activity.wheelView.setBgRotate(p.a);
    }
}
