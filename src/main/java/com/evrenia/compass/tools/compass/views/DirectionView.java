/*
 * Direction label view whose onDraw picks the text paint colour from mode and, for mode 3, from
 * nightColorMode. onMeasure sets the text size from the width and makes the view exactly one text
 * size tall. setBearing keeps a bearing that is shifted once into the positive range.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evrenia.compass.tools.R;

public class DirectionView extends View {
    public final Paint textPaint;
    public float bearing = 0.0f;
    public int mode;
    public int nightColorMode;

    public DirectionView(Context context) {
        super(context);
        setFocusable(true);
        Resources resources = getResources();
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        new Paint(Paint.ANTI_ALIAS_FLAG).setColor(resources.getColor(R.color.white));
    }

    public float getBearing() {
        return this.bearing;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Resources resources = getResources();
        getMeasuredWidth();
        Math.round(this.bearing);
        int i = this.mode;
        // Modes 0, 1 and 2 all use the direction colour, mode 3 chooses among five colours, and
        // any other mode leaves the colour as it was.
        if (i != 0) {
            if (i == 1 || i == 2) {
                this.textPaint.setColor(resources.getColor(R.color.pass_compass_direction));
            } else if (i == 3) {
                // A night colour mode outside 0 to 4 also leaves the colour unchanged.
                int i2 = this.nightColorMode;
                if (i2 == 0) {
                    this.textPaint.setColor(resources.getColor(R.color.pass_compass_direction_day));
                } else if (i2 == 1) {
                    this.textPaint.setColor(resources.getColor(R.color.pass_compass_direction_night));
                } else if (i2 == 2) {
                    this.textPaint.setColor(resources.getColor(R.color.pass_compass_direction_wall));
                } else if (i2 == 3) {
                    this.textPaint.setColor(resources.getColor(R.color.pass_compass_direction_transparent));
                } else if (i2 == 4) {
                    this.textPaint.setColor(resources.getColor(R.color.colorBlack));
                }
            }
        } else {
            this.textPaint.setColor(resources.getColor(R.color.pass_compass_direction));
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int CUSTOM_WIDTH = 200;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width falls back to 200 pixels, giving a text size of 13.
        if (modeWidth == MeasureSpec.UNSPECIFIED) {
            sizeWidth = CUSTOM_WIDTH;
        }
        int SCALE_FACTOR = 15;
        // Integer division: a 610-pixel width gives 610 / 15 = 40, and the view measures 610 by
        // 40.
        this.textPaint.setTextSize((float) (sizeWidth / SCALE_FACTOR));
        setMeasuredDimension(sizeWidth, (int) this.textPaint.getTextSize());
    }

    public void setBearing(float bearing) {
        float OFFSET = 0.0f;
        // Only one 360 is added: -30 becomes 330, but -400 becomes -40, and values of 360 or more
        // are kept as they are.
        if (bearing < OFFSET) {
            float MAX_ANGLE = 360.0f;
            bearing += MAX_ANGLE;
        }
        this.bearing = bearing;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeNightColor(int nightColorMode) {
        this.nightColorMode = nightColorMode;
    }
}
