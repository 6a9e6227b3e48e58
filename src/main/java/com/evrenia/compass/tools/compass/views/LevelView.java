/*
 * Draws a bubble-level gauge: a base bitmap with a pointer bitmap placed by pitch and roll.
 * updatePointer turns the two angles into a pointer position, pulls it back inside the base
 * circle, picks a tinted paint when the pointer sits near the centre, and invalidates. onDraw then
 * paints both bitmaps with that paint. onMeasure sizes the view to the base bitmap unless it is
 * given an exact size.
 */
package com.evrenia.compass.tools.compass.views;

import app.geometry.TextHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import com.evrenia.compass.tools.R;

public class LevelView extends View {
    public float compassRadius;
    public final Bitmap baseBitmap;
    public final Bitmap pointerBitmap;
    public final float pointerRadius;
    /**
     * Top-left offset at which the pointer bitmap sits centred in the base: the base radius minus
     * the pointer radius on both axes.
     */
    public final PointF center = new PointF();
    public Paint currentPaint = new Paint();
    public final Paint normalPaint = new Paint();
    public final Paint alertPaint = new Paint();
    /**
     * Top-left corner of the pointer bitmap; null until the first updatePointer call, so until
     * then onDraw shows only the base.
     */
    public PointF position;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        compassRadius = 0f;
        baseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_base);
        pointerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_pointer);

        // Both radii come from integer halving of the bitmap widths, so an odd width loses half a
        // pixel. Example: a 200 px base and a 40 px pointer give radii 100 and 20 and a centre
        // offset of (80, 80).
        compassRadius = baseBitmap.getWidth() / 2;
        pointerRadius = pointerBitmap.getWidth() / 2;
        float s = compassRadius - pointerRadius;
        center.set(s, s);

        // MULTIPLY with this translucent red tints whatever alertPaint draws; normalPaint draws
        // untinted.
        alertPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(153, 233, 64, 47), PorterDuff.Mode.MULTIPLY));

    }

    public final void updatePointer(double pitch, double roll) {
        float dist = compassRadius - pointerRadius;

        // An angle of π/2 maps to one full base radius. With radius 100 and pitch 0.5, the offset
        // is about 0.5 × 63.66 ≈ 31.8 px, moving x from 80 to about 111.8; pitch shifts x and roll
        // shifts y.
        double s = this.compassRadius / Math.toRadians(90);
        double t = -(pitch * s);
        double u = -(roll * s);
        double x = this.center.x - t;
        double y = this.center.y - u;
        position = new PointF((float) x, (float) y);

        // keep the pointer inside the circle
        if((position.x - this.center.x) * (position.x - this.center.x) + (position.y - this.center.y) * (position.y - this.center.y) - dist * dist > 0) {
            // Past the allowed radius, x is set on the circle of radius dist at the same angle and
            // y comes from TextHelper.applySineOffset with that angle, radius and centre y; dist
            // keeps the whole pointer bitmap within the base.
            double angle = Math.atan2(position.y - this.center.y, position.x - this.center.x);
            if (angle < 0.0) {
                angle += 2 * Math.PI;
            }

            double x2 = dist * Math.cos(angle) + this.center.x;
            double v = TextHelper.applySineOffset(angle, dist, this.center.y);
            position.set((float) x2, (float) v);
        }

        // Within 3 px of centre on both axes counts as level, and the alert tint then applies to
        // base and pointer alike.
        if(position != null && Math.abs(position.x - center.x) < 3f && Math.abs(position.y - center.y) < 3f)
            currentPaint = alertPaint;
        else
            currentPaint = normalPaint;
        invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(baseBitmap, 0f, 0f, currentPaint);
        if(position != null) {
            canvas.save();
            canvas.translate(position.x, position.y);
            canvas.drawBitmap(pointerBitmap, 0f, 0f, currentPaint);
            canvas.restore();
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        // An exact spec is used as given; any other mode, AT_MOST included, takes the base bitmap
        // size plus padding without checking the limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getPaddingLeft() + baseBitmap.getWidth() + getPaddingRight();
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getPaddingBottom() + baseBitmap.getHeight() + getPaddingTop();
        }

        setMeasuredDimension(width, height);
    }
}
