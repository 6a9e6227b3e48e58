package com.evrenia.compass.tools.lhl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch slides the panel in over 500 ms and restarts the delayed task. Returning false lets
 * the touch go on to normal handling.
 */
class LHLTipsActivity$4 implements View.OnTouchListener {

    public final LHLTipsActivity activity;

    public LHLTipsActivity$4(LHLTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The flag stops a second show or hide animation from starting while one is running.
        if (!this.activity.animating) {
            final LHLTipsActivity activity = this.activity;
            activity.animating = true;
            // 0 is View.VISIBLE.
            activity.panel.setVisibility(0);
            activity.panel.animate().translationX(0.0F).alpha(1.0F).setDuration(500L).setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    activity.animating = false;
                }
            }).start();
        }

        this.activity.resetDelayedTask();
        return false;
    }
}
