package com.evrenia.compass.tools.widget.indicatorview;

import app.geometry.TextHelper;

import android.graphics.PointF;

    class SimpleIndicatorView$1 implements SimpleIndicatorView.InterpolatedTimeCallback {
    public final SimpleIndicatorView $this;
    public final PointF startPoint;
    public final PointF endPoint;
    public final PointF currentPoint;

    /**
     * Keeps references, not copies; setIndex passes the view's own PointF fields, reused for every
     * slide.
     */
    public SimpleIndicatorView$1(SimpleIndicatorView indicatorView, PointF startPoint, PointF endPoint, PointF currentPoint) {
        $this = indicatorView;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.currentPoint = currentPoint;
    }

    @Override
    public final void onInterpolatedTime(float interpolatedTime) {
        // Writes currentPoint in place; invalidate then makes onDraw recentre the bar on it.
        currentPoint.x = TextHelper.scaleAndOffset(endPoint.x, startPoint.x, interpolatedTime, startPoint.x);
        currentPoint.y = TextHelper.scaleAndOffset(endPoint.y, startPoint.y, interpolatedTime, startPoint.y);
        $this.invalidate();
    }
}
