/*
 * Draws a thin track along the top or bottom edge and a filled bar that slides between equal-width
 * slots, one per indicator. onSizeChanged sizes the bar and track from the view size and puts the
 * bar at slot 0. setIndex then animates the bar's centre from where it is to the centre of the
 * chosen slot. An Animation subclass forwards each interpolated time to a SlideCallback, which
 * rewrites the shared currentPoint and invalidates, so onDraw repositions the bar.
 */
package com.evrenia.compass.tools.widget.indicatorview;

import app.geometry.TextHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Minimal indicator that slides a bar to the selected index.
 */
public class SimpleIndicatorView extends View {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Number of equal slots the width is divided into; setIndex accepts 0 to indicatorCount - 1.
     */
    public final int indicatorCount = 2;
    public final int animationDuration = 200;
    public int indicatorColor = 0xff3388ff;
    /**
     * Fraction of one slot's width that the selected bar covers; onSizeChanged also derives the
     * track inset from it.
     */
    public float scale = 1f;
    public final boolean showInactive = true;
    /**
     * Thickness in pixels of the unselected track.
     */
    public final int indicatorHeight = 1;
    /**
     * 0 puts the track along the top edge; any other value puts it along the bottom.
     */
    public final int gravity = 1;

    public final Paint selectedPaint = new Paint();
    public final Paint unselectedPaint = new Paint();

    /**
     * One animation instance reused by every setIndex call; each call cancels it, resets it and
     * installs a fresh callback.
     */
    public final ValueGeneratorAnim animator = new ValueGeneratorAnim();

    public float viewWidth = DEFAULT_VALUE;
    public float viewHeight = DEFAULT_VALUE;
    public final RectF bounds = new RectF();
    public final RectF selectedRect = new RectF();
    public final RectF unselectedRect = new RectF();
    /**
     * startPoint and destPoint are the ends of the slide in progress, and currentPoint is the bar
     * centre that onDraw reads. SlideCallback holds these same objects, so its writes show up here
     * directly.
     */
    public final PointF destPoint = new PointF();
    public final PointF startPoint = new PointF();
    public final PointF currentPoint = new PointF();

    public SimpleIndicatorView(Context context) {
        super(context);


        if (scale > 1f || scale == 0f) {
            scale = 1f;
        }

        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(indicatorColor);
        selectedPaint.setStyle(Paint.Style.FILL);

        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setColor(0xffAAAAAA);
        unselectedPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bar's size is fixed in onSizeChanged; here only its position changes, centred on
        // currentPoint.
        selectedRect.offsetTo(currentPoint.x - selectedRect.width() / 2, currentPoint.y - selectedRect.height() / 2);

        RectF rect = selectedRect;
        // Reapplying the colour each frame picks up direct writes to the public indicatorColor
        // field.
        selectedPaint.setColor(indicatorColor);
        canvas.drawRect(rect, selectedPaint);

        if (showInactive) {
            canvas.drawRect(unselectedRect, unselectedPaint);
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        bounds.left = 0;
        bounds.top = 0;
        bounds.right = w;
        bounds.bottom = h;

        // horizontal inset of the track when the bar is narrower than a slot
        float inset = (1f - scale) * w / (indicatorCount * 2);

        // The bar spans scale of one slot and the full height. With w = 400 and scale 1 it is 200
        // wide and the inset is 0; with scale 0.5 it is 100 wide and the inset is 0.5 * 400 / 4 =
        // 50.
        selectedRect.left = 0 ;
        selectedRect.top = 0;
        selectedRect.right = w * scale  / indicatorCount;
        selectedRect.bottom = h;

        // Every size change puts the bar back at the centre of slot 0, using the same (index +
        // 0.5) * w / count formula as setIndex, whatever index was set before.
        currentPoint.x = (0 + 0.5f) * w / indicatorCount;
        currentPoint.y = h / 2f;

        if (gravity == 0) {
            unselectedRect.left = inset ;
            unselectedRect.top = 0;
            unselectedRect.right = w - inset ;
            unselectedRect.bottom = indicatorHeight;
        } else {
            unselectedRect.left = inset ;
            unselectedRect.top = h - indicatorHeight;
            unselectedRect.right = w - inset ;
            unselectedRect.bottom = h;
        }

    }

    public void setIndex(int indexDest) {
        // Indices outside 0 to indicatorCount - 1 throw before any state changes.
        if (indexDest < 0 || indexDest > indicatorCount - 1) {
            throw new IllegalArgumentException(TextHelper.prefixIntToString(indexDest, "indexDest should less than (mIndicatorCount) and larger than -1, now indexDest is "));
        }

        // The target is the centre of the chosen slot: with viewWidth 400 and two slots, index 1
        // gives x = 1.5 * 400 / 2 = 300 and index 0 gives 100. Before onSizeChanged runs,
        // viewWidth is 0, so every target x is 0.
        float destX = (indexDest + 0.5f) * viewWidth / indicatorCount;
        float destY = viewHeight / 2f;
        // Cancelling first freezes any running slide, so copying currentPoint next starts the new
        // slide from wherever the bar is now.
        animator.cancel();
        startPoint.set(currentPoint);
        destPoint.set(destX, destY);
        // If the bar is already at the target, no animation starts; any earlier slide has already
        // been stopped by the cancel above.
        if (startPoint.x == destPoint.x && startPoint.y == destPoint.y) {
            return;
        }
        animator.reset();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(animationDuration);
        // The callback gets the view's own point objects, so it moves currentPoint in place.
        animator.callback = new SlideCallback(this, startPoint, destPoint, currentPoint);
        startAnimation(animator);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        selectedPaint.setColor(indicatorColor);
        invalidate();
    }

    public interface InterpolatedTimeCallback {
        void onInterpolatedTime(float interpolatedTime);
    }

    /**
     * Applies no transformation itself; it only feeds the callback interpolated time from 0 to 1
     * over animationDuration.
     */
    public class ValueGeneratorAnim extends Animation {

        public InterpolatedTimeCallback callback;

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            if (callback != null) {
                callback.onInterpolatedTime(interpolatedTime);
            }
        }
    }

    static class SlideCallback implements SimpleIndicatorView.InterpolatedTimeCallback {
        public final SimpleIndicatorView indicatorView;
        public final PointF startPoint;
        public final PointF endPoint;
        public final PointF currentPoint;

        public SlideCallback(SimpleIndicatorView indicatorView, PointF startPoint, PointF endPoint, PointF currentPoint) {
            this.indicatorView = indicatorView;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
            this.currentPoint = currentPoint;
        }

        @Override
        public final void onInterpolatedTime(float interpolatedTime) {
            // Each frame recomputes x and y from the fixed start and end points and the
            // interpolated time through TextHelper.scaleAndOffset, then invalidates so onDraw
            // draws the bar at the new centre.
            currentPoint.x = TextHelper.scaleAndOffset(endPoint.x, startPoint.x, interpolatedTime, startPoint.x);
            currentPoint.y = TextHelper.scaleAndOffset(endPoint.y, startPoint.y, interpolatedTime, startPoint.y);
            indicatorView.invalidate();
        }
    }
}
