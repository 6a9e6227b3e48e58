/*
 * Draws a two-axis spirit level: a vertical pitch tube on the left, a horizontal roll tube along
 * the bottom and a round bubble ring, each with a bubble offset by the current pitch and roll.
 * onMeasure derives unit (a tenth of the smaller side) and degreeScale and builds every RectF that
 * onDraw reads, so the bounds stay null until a measure pass has run. Callers push angles with
 * setPitch and setRoll and pick the look with setMode, setColor and setTheme. Before each bubble,
 * updateShadow rewrites bubblePaint's colour, so the order of calls inside onDraw decides which
 * colour each bubble gets.
 */
package com.evrenia.compass.tools.leveler.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrenia.compass.tools.R;

public class LevelView extends View {
    /**
     * Tilt angles in degrees, displayed as-is and clamped to plus or minus 45 only when placing
     * the tube bubbles.
     */
    public float pitch;
    public float roll;

    public Paint strokePaint;
    public Paint tickPaint;
    public Paint bubblePaint;
    public Paint textPaint;
    public Paint bitmapPaint;

    public RectF levelOvalBounds;
    public RectF upperArcBounds;
    public RectF centerBarBounds;
    public RectF lowerArcBounds;
    public RectF sideArcBounds;
    public RectF bottomBarBounds;
    public RectF ovalBounds;
    public RectF leftScaleBounds;
    public RectF rightScaleBounds;
    public RectF bubbleRingBounds;

    /**
     * Decoded as each instance is constructed; field initialisers run after the View superclass
     * constructor, so getResources already works here.
     */
    public final Bitmap leftScaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.left_scale);
    public final Bitmap rightScaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.right_scale);
    public final Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame);
    public final Bitmap bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble);

    /**
     * Pixels per degree, set in onMeasure so that 45 degrees spans 2.25 units; with unit 100 it is
     * 5, so a 20 degree tilt moves a bubble 100 px.
     */
    public float degreeScale;
    /**
     * One tenth of the view's smaller measured side; every coordinate in onDraw and onMeasure is a
     * multiple of it on a 10 by 10 grid.
     */
    public float unit;
    public int textHeight;

    /**
     * 0 draws bitmap bubbles and image overlays, 1 draws plain circles with tick marks; any other
     * value makes onDraw draw nothing.
     */
    public int mode;
    public String theme;

    /**
     * Called from both constructors so the paints exist before onMeasure sets text size and stroke
     * width on them. bubblePaint starts transparent, and updateShadow overwrites its colour before
     * every bubble is drawn.
     */
    public final void initPaints() {
        setFocusable(true);

        Resources resources = this.getResources();

        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(resources.getColor(R.color.colorTransparent));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(resources.getColor(R.color.white2_0));

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(resources.getColor(R.color.white0_2));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(resources.getColor(R.color.white0_1));

        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    public LevelView(Context ctx) {
        super(ctx);
        initPaints();
    }

    public LevelView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initPaints();
    }

    public final void updateShadow(float x, float y) {
        // Distance of the tilt from level, in the same units as pitch and roll.
        double posDiff = Math.sqrt(
                Math.pow(x, 2) + Math.pow(y, 2));

        // Ramps linearly from 0 at level to 255 at unit/4 and stays at 255 beyond. With unit 100
        // the threshold is 25, so a distance of 10 gives round(255 / 25 * 10) = 102.
        int shadowAlpha = (posDiff < unit / 4) ?
                (int)Math.round(255.0 / (unit / 4) * posDiff) :
                255;

        switch (mode) {
            case 0:
                // Mode 0 fades the bubble out as it leaves centre: level gives alpha 153 with pure
                // red, distance 10 (unit 100) gives alpha 91 with RGB 255,102,102, and anything at
                // or past the threshold gives alpha 0.
                bubblePaint.setARGB((int)((255 - shadowAlpha) * 0.6f),
                        255,
                        shadowAlpha,
                        shadowAlpha);
                break;
            case 1:
                // Mode 1 keeps a fixed alpha of 150, so the bubble shifts from red at level
                // towards white once the threshold is reached.
                bubblePaint.setARGB(150,
                        255,
                        shadowAlpha,
                        shadowAlpha);
                break;
        }
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Resources resources = getResources();
        switch (mode) {
            case 0:
                // strokePaint keeps Paint's default fill style, so these calls draw solid shapes:
                // circle, bar and lower half circle form the vertical pitch tube, and side arc,
                // bar and oval form the horizontal roll tube.
                canvas.drawArc(upperArcBounds, 180, 360, false, strokePaint);
                canvas.drawRect(centerBarBounds, strokePaint);
                canvas.drawArc(lowerArcBounds, 0, 180, false, strokePaint);
                canvas.drawArc(sideArcBounds, 90, 270, false, strokePaint);
                canvas.drawRect(bottomBarBounds, strokePaint);
                canvas.drawOval(ovalBounds, strokePaint);
                canvas.drawOval(levelOvalBounds, strokePaint);

                // pitch
                // shadow
                this.updateShadow(pitch, 0);

                // draw bubble
                RectF pitchBubbleBounds;
                // Clamps the bubble to the tube: the centre y is 4.25u plus pitch times
                // degreeScale, so with unit 100 pitch -45 puts it at 200 and +45 at 650, the ends
                // of the centre bar.
                if (pitch <= -45) {
                    canvas.drawCircle(1.5f * unit,
                            4.25f * unit - 45 * degreeScale,
                            0.9f * unit,
                            bubblePaint);

                    // The bitmap square spans 1.9u around the same centre as the 0.9u-radius
                    // circle, so the image slightly overlaps the drawn circle's edge.
                    pitchBubbleBounds = new RectF(0.55f * unit,
                            3.3f * unit - 45 * degreeScale,
                            2.45f * unit,
                            5.2f * unit - 45 * degreeScale);
                } else if (pitch >= 45) {
                    canvas.drawCircle(1.5f * unit,
                            4.25f * unit + 45 * degreeScale,
                            0.9f * unit,
                            bubblePaint);

                    pitchBubbleBounds = new RectF(0.55f * unit,
                            3.3f * unit + 45 * degreeScale,
                            2.45f * unit,
                            5.2f * unit + 45 * degreeScale);
                } else {
                    canvas.drawCircle(1.5f * unit,
                            4.25f * unit + pitch * degreeScale,
                            0.9f * unit,
                            bubblePaint);

                    pitchBubbleBounds = new RectF(0.55f * unit,
                            3.3f * unit + pitch * degreeScale,
                            2.45f * unit,
                            5.2f * unit + pitch * degreeScale);
                }

                canvas.drawBitmap(bubbleBitmap, null, pitchBubbleBounds, bitmapPaint);

                // roll
                // shadow
                this.updateShadow(0, roll);

                // draw bubble
                RectF rollBubbleBounds;
                // Roll moves the bubble the opposite way to its sign: with unit 100, roll -45
                // gives x = 625 + 225 = 850 and +45 gives 400, the two ends of the bottom bar.
                if (roll <= -45) {
                    canvas.drawCircle(6.25f * unit + 45 * degreeScale, 9 * unit, 0.9f * unit, bubblePaint);
                    rollBubbleBounds = new RectF(5.3f * unit + 45 * degreeScale,
                            8.05f * unit,
                            7.2f * unit + 45 * degreeScale,
                            9.95f * unit);
                } else if (roll >= 45) {
                    canvas.drawCircle(6.25f * unit - 45 * degreeScale, 9 * unit, 0.9f * unit, bubblePaint);
                    rollBubbleBounds = new RectF(5.3f * unit - 45 * degreeScale,
                            8.05f * unit,
                            7.2f * unit - 45 * degreeScale,
                            9.95f * unit);
                } else {
                    canvas.drawCircle(6.25f * unit - roll * degreeScale, 9 * unit, 0.9f * unit, bubblePaint);
                    rollBubbleBounds = new RectF(5.3f * unit - roll * degreeScale,
                            8.05f * unit,
                            7.2f * unit - roll * degreeScale,
                            9.95f * unit);
                }
                canvas.drawBitmap(bubbleBitmap, null, rollBubbleBounds, bitmapPaint);

                // draw ring bubble
                this.updateShadow(pitch, roll);
                RectF bubbleRingBubbleBounds;
                // Compares the squared pixel offset against the squared ring radius of 2.25u,
                // centred at (6.25u, 4.25u) in the middle of levelOvalBounds, to keep the bubble
                // within the ring.
                if (Math.pow(roll * degreeScale, 2) + Math.pow(pitch * degreeScale, 2) <=
                        Math.pow(2.25 * unit, 2)) {
                    canvas.drawCircle(6.25f * unit - roll * degreeScale,
                            4.25f * unit + pitch * degreeScale,
                            0.9f * unit,
                            bubblePaint);

                    bubbleRingBubbleBounds = new RectF(5.3f * unit - roll * degreeScale,
                            3.3f * unit + pitch * degreeScale,
                            7.2f * unit - roll * degreeScale,
                            5.2f * unit + pitch * degreeScale);
                } else {
                    // Above the radius, both offsets are divided by the ratio of their length to
                    // the radius, pinning the bubble to the ring edge in the same direction. With
                    // unit 100, pitch 30 and roll 40 give offsets 150 and 200, length 250, ratio
                    // 1.111, so offsets become 135 and 180.
                    float lengthRatio = (float)(Math.pow(Math.pow(roll * degreeScale, 2) + Math.pow(pitch * degreeScale, 2), 0.5) /
                            (2.25 * unit));

                    canvas.drawCircle(6.25f * unit - roll * degreeScale / lengthRatio,
                            4.25f * unit + pitch * degreeScale / lengthRatio,
                            0.9f * unit,
                            bubblePaint);

                    bubbleRingBubbleBounds = new RectF(5.3f * unit - roll * degreeScale / lengthRatio,
                            3.3f * unit + pitch * degreeScale / lengthRatio,
                            7.2f * unit - roll * degreeScale / lengthRatio,
                            5.2f * unit + pitch * degreeScale / lengthRatio);
                }
                canvas.drawBitmap(bubbleBitmap, null, bubbleRingBubbleBounds, bitmapPaint);

                // Restores the same transparent colour initPaints set once all bubbles are drawn.
                bubblePaint.setColor(resources.getColor(R.color.colorTransparent));

                // scale overlays
                canvas.drawBitmap(leftScaleBitmap, null, leftScaleBounds, bitmapPaint);
                canvas.drawBitmap(rightScaleBitmap, null, rightScaleBounds, bitmapPaint);
                canvas.drawBitmap(frameBitmap, null, bubbleRingBounds, bitmapPaint);

                textPaint.setTextAlign(Paint.Align.LEFT);
                // Text baseline sits half a text height above the 9u row line; with viewSize 1000
                // the text height is 57, so y = 900 - 28.5 = 871.5.
                canvas.drawText(resources.getString(R.string.title_level_ui_pitch),
                        0.5f * unit,
                        9 * unit - textHeight / 2f,
                        textPaint);
                canvas.drawText(resources.getString(R.string.title_level_ui_roll),
                        0.5f * unit,
                        10 * unit - textHeight / 2f,
                        textPaint);

                textPaint.setTextAlign(Paint.Align.RIGHT);
                // Rounds to one decimal place: 12.345 becomes round(123.45) = 123, shown as 12.3.
                canvas.drawText(Math.round(pitch * 10) / 10f + "˚",
                        2.7f * unit,
                        9 * unit - textHeight / 2f,
                        textPaint);
                canvas.drawText(Math.round(roll * 10) / 10f + "˚",
                        2.7f * unit,
                        10 * unit - textHeight / 2f,
                        textPaint);
                break;

            case 1:
                canvas.drawArc(upperArcBounds, 180, 360, false, strokePaint);
                canvas.drawRect(centerBarBounds, strokePaint);
                canvas.drawArc(lowerArcBounds, 0, 180, false, strokePaint);
                canvas.drawArc(sideArcBounds, 90, 270, false, strokePaint);
                canvas.drawRect(bottomBarBounds, strokePaint);
                canvas.drawOval(ovalBounds, strokePaint);
                canvas.drawOval(bubbleRingBounds, strokePaint);
                // Horizontal ticks at 3.25u and 5.25u mark a 1u band around the pitch centre at
                // 4.25u, and the vertical ticks at 5.25u and 7.25u do the same around the roll
                // centre at 6.25u.
                canvas.drawLine(unit / 2, 3.25f * unit, 2.5f * unit, 3.25f * unit, tickPaint);
                canvas.drawLine(unit / 2, 5.25f * unit, 2.5f * unit, 5.25f * unit, tickPaint);
                canvas.drawLine(5.25f * unit, 8f * unit, 5.25f * unit, 10 * unit, tickPaint);
                canvas.drawLine(7.25f * unit, 8f * unit, 7.25f * unit, 10 * unit, tickPaint);
                // Set on every draw and kept on the paint, so the two target circles around the
                // ring centre are drawn as outlines.
                tickPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(6.25f * unit, 4.25f * unit, unit, tickPaint);
                canvas.drawCircle(6.25f * unit, 4.25f * unit, 0.3f * unit, tickPaint);

                // pitch
                // shadow
                updateShadow(pitch, 0);

                // draw bubble
                if (pitch <= -45) {
                    canvas.drawCircle(1.5f * unit,
                            4.25f * unit - 45 * degreeScale,
                            0.9f * unit,
                            bubblePaint);
                } else if (pitch >= 45) {
                    canvas.drawCircle(1.5f * unit,
                            4.25f * unit + 45 * degreeScale,
                            0.9f * unit,
                            bubblePaint);
                } else {
                    canvas.drawCircle(1.5f * unit,
                            4.25f * unit + pitch * degreeScale,
                            0.9f * unit,
                            bubblePaint);
                }

                // roll
                // shadow
                updateShadow(0, roll);

                // draw bubble
                if (roll <= -45) {
                    canvas.drawCircle(6.25f * unit + 45 * degreeScale, 9 * unit, 0.9f * unit, bubblePaint);
                } else if (roll >= 45) {
                    canvas.drawCircle(6.25f * unit - 45 * degreeScale, 9 * unit, 0.9f * unit, bubblePaint);
                } else {
                    canvas.drawCircle(6.25f * unit - roll * degreeScale, 9 * unit, 0.9f * unit, bubblePaint);
                }

                // draw ring bubble
                updateShadow(pitch, roll);
                if (Math.pow(roll * degreeScale, 2) + Math.pow(pitch * degreeScale, 2) <=
                        Math.pow(2.25 * unit, 2)) {
                    canvas.drawCircle(6.25f * unit - roll * degreeScale,
                            4.25f * unit + pitch * degreeScale,
                            0.9f * unit,
                            bubblePaint);
                } else {
                    float lengthRatio = (float)(Math.pow(Math.pow(roll * degreeScale, 2) + Math.pow(pitch * degreeScale, 2), 0.5) /
                            (2.25 * unit));
                    canvas.drawCircle(6.25f * unit - roll * degreeScale / lengthRatio,
                            4.25f * unit + pitch * degreeScale / lengthRatio,
                            0.9f * unit,
                            bubblePaint);
                }

                bubblePaint.setColor(resources.getColor(R.color.colorTransparent));

                textPaint.setTextAlign(Paint.Align.LEFT);
                // textHeight / 2 is integer division here, so a text height of 57 shifts the
                // baseline by 28, not 28.5 as in mode 0.
                canvas.drawText(getResources().getString(R.string.title_level_ui_pitch),
                        (int)(0.5 * unit),
                        9 * unit - textHeight / 2,
                        textPaint);
                canvas.drawText(getResources().getString(R.string.title_level_ui_roll),
                        (int)(0.5 * unit),
                        10 * unit - textHeight / 2,
                        textPaint);

                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(Math.round(pitch * 10) / 10f + "˚",
                        (int)(2.7 * unit),
                        9 * unit - textHeight / 2,
                        textPaint);
                canvas.drawText(Math.round(roll * 10) / 10f + "˚",
                        (int)(2.7 * unit),
                        10 * unit - textHeight / 2,
                        textPaint);
                break;
        }
    }

    @Override
    public final void onMeasure(int width, int height) {
        // Uses the smaller of the two spec sizes and ignores the spec modes.
        int viewSize = Math.min(MeasureSpec.getSize(width), MeasureSpec.getSize(height));

        // Text size is 1/17.5 of the side and tick width 1/230; with a side of 1000 that is about
        // 57.1 and 4.35 px.
        textPaint.setTextSize(viewSize / 17.5f);
        tickPaint.setStrokeWidth(viewSize / 230f);
        // Truncated to an int and used only to offset text baselines in onDraw.
        textHeight = (int) textPaint.getTextSize();
        unit = viewSize / 10f;
        degreeScale = 2.25f * unit / 45f;

        // Margin by which the overlay image bounds extend past the drawn outlines they cover.
        float bitmapScaleDiff = 0.12f * unit;

        // upper arc
        upperArcBounds =
                new RectF(0.5f * unit,
                        unit,
                        2.5f * unit,
                        3 * unit);

        // center bar
        centerBarBounds =
                new RectF(0.5f * unit,
                        2 * unit,
                        2.5f * unit,
                        6.5f * unit);

        // lower arc
        lowerArcBounds =
                new RectF(0.5f * unit,
                        5.5f * unit,
                        2.5f * unit,
                        7.5f * unit);

        // side arc
        sideArcBounds =
                new RectF(3 * unit, 8 * unit, 5 * unit, 10 * unit);

        // bottom center bar
        bottomBarBounds =
                new RectF(4 * unit, 8 * unit, 8.5f * unit, 10 * unit);

        // bottom right oval
        ovalBounds =
                new RectF(7.5f * unit, 8 * unit, 9.5f * unit, 10 * unit);

        // level ui ring bubble
        levelOvalBounds =
                new RectF(3 * unit, unit, 9.5f * unit, 7.5f * unit);

        // Surrounds the pitch tube (0.5u to 2.5u wide, 1u to 7.5u tall), grown by the margin.
        leftScaleBounds =
                new RectF(0.5f * unit - bitmapScaleDiff,
                        1 * unit - bitmapScaleDiff,
                        2.5f * unit + bitmapScaleDiff,
                        7.5f * unit + bitmapScaleDiff);

        // Surrounds the roll tube (3u to 9.5u wide, 8u to 10u tall), grown by the margin.
        rightScaleBounds =
                new RectF(3f * unit - bitmapScaleDiff,
                        8 * unit - bitmapScaleDiff,
                        9.5f * unit + bitmapScaleDiff,
                        10 * unit + bitmapScaleDiff);

        // Surrounds the ring of levelOvalBounds grown by the margin; mode 0 draws the frame image
        // into it and mode 1 strokes it as the ring outline.
        bubbleRingBounds =
                new RectF(3 * unit - bitmapScaleDiff,
                        1 * unit - bitmapScaleDiff,
                        9.5f * unit + bitmapScaleDiff,
                        7.5f * unit + bitmapScaleDiff);

        // Reports a height 5% larger than the width; a side of 1000 measures 1000 by 1050.
        setMeasuredDimension(viewSize, (int) (viewSize * 1.05));
    }

    /**
     * "dark" picks one text colour and any other value the other; theme must not be null, since
     * equals is called on it.
     */
    public void setTheme(String theme) {
        this.theme = theme;

        Resources resources = this.getResources();
        if (this.theme.equals("dark")) {
            textPaint.setColor(resources.getColor(R.color.white1_9));
        } else {
            textPaint.setColor(resources.getColor(R.color.white2_5));
        }
    }

    /**
     * None of the setters calls invalidate, so a new value shows only on the next redraw the
     * caller triggers.
     */
    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setColor(int color) {
        Resources resources = this.getResources();

        // Maps 0, 1 and 2 to white, red and green stroke colours; any other value leaves the
        // current colour unchanged.
        switch (color) {
            case 0:
                strokePaint.setColor(resources.getColor(R.color.white2_0));
                break;
            case 1:
                strokePaint.setColor(resources.getColor(R.color.red2_0));
                break;
            case 2:
                strokePaint.setColor(resources.getColor(R.color.green2_0));
                break;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
