package com.evrenia.compass.tools.lhl;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch only restarts the delayed task. Returning false leaves the event to normal handling.
 */
class LHLTipsActivity$5 implements View.OnTouchListener {

    public final LHLTipsActivity activity;

    public LHLTipsActivity$5(LHLTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int step = LHLTipsActivity.scrollStep;
        this.activity.resetDelayedTask();
        return false;
    }
}
