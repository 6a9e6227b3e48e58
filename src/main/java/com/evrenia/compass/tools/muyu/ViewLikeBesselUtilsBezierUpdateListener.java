/*
 * Update listener for an animator that produces PointF values. Each frame it casts the current
 * value to PointF, which fails for any other type.
 */
package com.evrenia.compass.tools.muyu;

import android.animation.ValueAnimator;
import android.graphics.PointF;

class ViewLikeBesselUtilsBezierUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            PointF pointF = (PointF) animator.getAnimatedValue();
            float x = pointF.x;
            throw null;
        }
    }
