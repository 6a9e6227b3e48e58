/*
 * Animation listener that ignores start, end and repeat events; every callback body is empty.
 */
package com.evrenia.compass.tools.luban;

import android.view.animation.Animation;

class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
