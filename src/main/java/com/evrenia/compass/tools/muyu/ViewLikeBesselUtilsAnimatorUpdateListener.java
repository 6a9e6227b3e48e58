/*
 * Fades a view out and lifts it while its animation runs, driving alpha and top margin from the
 * animated fraction.
 */
package com.evrenia.compass.tools.muyu;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

class ViewLikeBesselUtilsAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewLikeBesselUtils utils;
    public final View view;

    public ViewLikeBesselUtilsAnimatorUpdateListener(ViewLikeBesselUtils utils, View view) {
        this.utils = utils;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        view.setAlpha(1.0f - animator.getAnimatedFraction());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
        // Example: touchY 500, height 60 and fraction 0.5 give 500 - 60 - 50 = 390 with alpha 0.5.
        // Over the whole animation the view rises 100 pixels.
        params.topMargin = (int)(utils.touchY - view.getMeasuredHeight() - animator.getAnimatedFraction() * 100.0f);
        view.setLayoutParams(params);
    }
}
