package com.evrenia.compass.tools.lhl;

import android.view.animation.Animation;

class TipsDialog$1 implements Animation.AnimationListener {
    TipsDialog$1() {
    }

    /**
     * Only the end callback does anything; start and repeat are ignored.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
