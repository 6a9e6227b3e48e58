/*
 * Supplies PointF values to a ValueAnimator; each call allocates a new PointF and reads the start
 * point's x.
 */
package com.evrenia.compass.tools.muyu.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

class BezierEvaluator implements TypeEvaluator<PointF> {

    @Override
    public final PointF evaluate(float mFraction, PointF mPoint1, PointF mPoint2) {

        PointF point = new PointF();
        float x = mPoint1.x;

        throw null;
    }
}
