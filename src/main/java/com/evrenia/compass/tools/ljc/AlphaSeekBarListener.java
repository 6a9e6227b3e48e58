/*
 * Passes each slider position during seeking straight to the wheel view as its alpha, unscaled, so
 * the slider's range sets the alpha's range.
 */
package com.evrenia.compass.tools.ljc;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

class AlphaSeekBarListener implements OnSeekChangeListener {
    public final LjcActivity activity;

    public AlphaSeekBarListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeeking(SeekParams p) {
        this.activity.wheelView.setWheelAlpha(p.progress);
    }
}
