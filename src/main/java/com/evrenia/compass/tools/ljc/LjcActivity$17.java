package com.evrenia.compass.tools.ljc;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

/**
 * Sends the slider's progress to the wheel rotation, in the 0..360 range.
 */
class LjcActivity$17 implements OnSeekChangeListener {
    public final LjcActivity activity;

    public LjcActivity$17(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(SeekParams p) {
        this.activity.wheelView.setWheelRotate(p.a);
    }
}
