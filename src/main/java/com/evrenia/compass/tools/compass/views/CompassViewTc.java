/*
 * Single-drawable compass view: onDraw centres the canvas, loads a drawable resource on the first
 * draw and keeps it, sizes it as a narrow vertical strip and draws it rotated by the negated
 * bearing. No dial or guide lines are drawn. Measuring and the bearing rules match CompassView,
 * with the declination added in setBearing only while trueNorth is set.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evrenia.compass.tools.R;

public class CompassViewTc extends View {
    public boolean trueNorth;
    public float bearing;
    public float declination;
    public int radius;
    public Paint textPaint;
    public Drawable compassDrawable;

    public CompassViewTc(Context context) {
        super(context);
        new Paint();
        new Paint();
        new Path();
        new Path();
        initPaints();
    }

    public CompassViewTc(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint();
        new Paint();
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
        // The radius is 95% of the smaller half-size, e.g. 181 for a 400 by 380 view.
        this.radius = Math.round(Math.min(width, height) * 0.95f);
        canvas.translate(width, height);
        // Loaded only once; later draws reuse the same drawable.
        if (this.compassDrawable == null) {
            this.compassDrawable = getResources().getDrawable(R.drawable.img_compass_wireshuixian_152);
        }
        new Rect(-this.radius, -this.radius, this.radius, this.radius);
        // The strip reaches 4% of the radius on each side and spans the full diameter, e.g. 14 by
        // 362 for radius 181.
        this.compassDrawable.setBounds(new Rect((-this.radius) * 10 / 250, -this.radius, this.radius * 10 / 250, this.radius));
        // A positive bearing turns the drawable counter-clockwise by that many degrees.
        canvas.rotate(-this.bearing, 0.0f, 0.0f);
        this.compassDrawable.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int CUSTOM_WIDTH = 200;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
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
        // Text size is a thirtieth of the width, e.g. 20 for 600.
        this.textPaint.setTextSize(sizeWidth / (float) SCALE_FACTOR);
        int size = Math.min(sizeWidth, sizeHeight);
        float scale = 0.95f;
        // The view is square on the smaller side, then cut to 95% in height.
        setMeasuredDimension(size, (int) (size * scale));
    }

    public void setBearing(float bearing) {
        if (this.trueNorth) {
            // The stored value is fixed at call time, so changing trueNorth or the declination
            // needs another setBearing.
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
