package com.evrenia.compass.tools.lhl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Slides the panel right by its own width while fading it out. Does nothing while another panel
 * animation runs.
 */
class LHLTipsActivity$8 implements Runnable {

    public final LHLTipsActivity activity;

    public LHLTipsActivity$8(LHLTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.animating) {
            return;
        }

        final LHLTipsActivity activity = this.activity;
        activity.animating = true;
        activity.panel.animate().translationX((float) activity.panel.getWidth()).alpha(0.0F).setDuration(500L).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // 4 is View.INVISIBLE, so the panel keeps its layout space and can slide back in.
                activity.panel.setVisibility(4);
                activity.animating = false;
            }
        }).start();
    }
}
