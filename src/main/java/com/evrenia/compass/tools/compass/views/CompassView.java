/*
 * Compass face view: onDraw centres the canvas, draws dialDrawable in a square of the computed
 * radius and crosses it with two red lines, then rotates by the negated bearing and draws the
 * narrow needleDrawable. Both drawables must be assigned before the first draw. setBearing adds
 * the declination only when trueNorth is set, and only at the moment it is called, so setTrueNorth
 * and setDeclination take effect from the next setBearing on.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class CompassView extends View {
    public final Paint horizontalPaint = new Paint();
    public final Paint verticalPaint = new Paint();
    public float bearing;
    public float declination;
    public Paint textPaint;
    public int radius;
    public boolean trueNorth;
    public Drawable needleDrawable;
    public Drawable dialDrawable;

    public CompassView(Context context) {
        super(context);
        new Path();
        new Path();
        initPaints();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Path();
        new Path();
        initPaints();
    }

    public final void initPaints() {
        setFocusable(true);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStyle(Paint.Style.STROKE);
        new Paint(Paint.ANTI_ALIAS_FLAG).setStyle(Paint.Style.FILL);
    }


    public float getBearing() {
        return this.bearing;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getMeasuredWidth() / 2;
        int height = getMeasuredHeight() / 2;
        // For a 400 by 380 measured size the halves are 200 and 190, and the radius is round(190 ×
        // 0.95) = 181.
        this.radius = Math.round(Math.min(width, height) * 0.95f);
        canvas.translate(width, height);
        Rect dialRect = new Rect(-this.radius, -this.radius, this.radius, this.radius);
        // The needle reaches 4% of the radius on each side of centre: with radius 181, 1810 / 250
        // truncates to 7, giving a 14 by 362 strip.
        Rect needleRect = new Rect((-this.radius) * 10 / 250, -this.radius, this.radius * 10 / 250, this.radius);
        this.needleDrawable.setBounds(needleRect);
        this.dialDrawable.setBounds(dialRect);
        this.dialDrawable.draw(canvas);
        Paint horizontalPaint = this.horizontalPaint;
        Paint.Style style = Paint.Style.FILL;
        horizontalPaint.setStyle(style);
        this.horizontalPaint.setColor(Color.RED);
        this.horizontalPaint.setStrokeWidth(2.0f);
        // The lines run from minus to plus the full width around the translated origin, twice that
        // for the vertical one.
        canvas.drawLine(-getWidth(), 0.0f, getWidth(), 0.0f, this.horizontalPaint);
        this.verticalPaint.setStyle(style);
        this.verticalPaint.setColor(Color.RED);
        this.verticalPaint.setStrokeWidth(2.0f);
        canvas.drawLine(0.0f, -(getWidth() * 2), 0.0f, getWidth() * 2, this.verticalPaint);
        // Rotating after the lines turns only the needle; a bearing of 90 turns it 90 degrees
        // counter-clockwise.
        canvas.rotate(-this.bearing, 0.0f, 0.0f);
        this.needleDrawable.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int CUSTOM_WIDTH = 200;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified spec falls back to 200 pixels.
        if (modeWidth == MeasureSpec.UNSPECIFIED) {
            sizeWidth = CUSTOM_WIDTH;
        }
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int CUSTOM_HEIGHT = 200;
        if (modeHeight == MeasureSpec.UNSPECIFIED) {
            sizeHeight = CUSTOM_HEIGHT;
        }
        int SCALE_FACTOR = 30;
        this.textPaint.setTextSize(sizeWidth / (float) SCALE_FACTOR);
        int size = Math.min(sizeWidth, sizeHeight);
        float scale = 0.95f;
        // A 600 by 800 spec gives size 600 and a measured 600 by 570.
        setMeasuredDimension(size, (int) (size * scale));
    }

    public void setBearing(float bearing) {
        // For example, a reading of 10 with declination -5 is stored as 5.
        if (this.trueNorth) {
            this.bearing = bearing + this.declination;
        } else {
            this.bearing = bearing;
        }
    }

    public void setDeclination(float declination) {
        this.declination = declination;
    }

    public void setMode(int mode) {
    }

    public void setModeNightColor(int i) {
    }

    public void setTrueNorth(boolean trueNorth) {
        this.trueNorth = trueNorth;
    }
}
