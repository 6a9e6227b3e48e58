/*
 * Lets the user finger-paint strokes onto an ARGB bitmap that is sized in onMeasure and kept
 * across size changes. onDraw draws the stroke in progress live from path over the bitmap; when
 * the finger lifts, the stroke is painted into the bitmap through canvas and the path is cleared.
 * onMeasure must run before onDraw or any touch, because it creates bmpImage and canvas. It also
 * stores the measured size in the default shared preferences.
 */
package com.evrenia.compass.tools.roulette.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

public class FingerDrawView extends View {

	/**
	 * bmpPending holds a mutable copy of a caller's image and becomes bmpImage on every measure
	 * while it is set.
	 */
	public Bitmap bmpImage, bmpPending;
    public final Paint paintBmp, strokePaint;
    public Canvas	canvas;
    public final Path	path;
    public final BlurMaskFilter blurFilter;

    // Size of the image the user draws
    public int width = 200;
    public int height = 240;

    // Use to draw the image
    public float startX;
    public float startY;
    /**
     * lastX and lastY hold the last accepted touch point; startX and startY hold the point where
     * the stroke began.
     */
    public float lastX;
    public float lastY;
    
    public final Context context;

    public FingerDrawView(Context context) {
        super(context);

        this.context 	= context;
        blurFilter 		= new BlurMaskFilter(2, BlurMaskFilter.Blur.NORMAL);
        path 			= new Path();
        paintBmp 		= new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paintBmp.setAntiAlias(true);
        paintBmp.setDither(true);

        strokePaint 	= new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setMaskFilter(blurFilter);
    }

    public Bitmap getBmpImage() {
        return bmpImage;
    }

    public void setBmpImage(Bitmap bmpImage) {
        // Copies into a mutable ARGB_8888 bitmap so strokes can be drawn into it; a null argument
        // throws.
        this.bmpPending = bmpImage.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setDrawColor(int color) {
        strokePaint.setColor(color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawBitmap(bmpImage, 0, 0, paintBmp);
        canvas.drawPath(path, strokePaint);
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int w = 200, h = 200;
    	
    	int modeW 	= MeasureSpec.getMode(widthMeasureSpec);
        int nSizeW	= MeasureSpec.getSize(widthMeasureSpec);
        w 			= (modeW == MeasureSpec.UNSPECIFIED) ? w : nSizeW;

        int modeH 	= MeasureSpec.getMode(heightMeasureSpec);
        int nSizeH 	= MeasureSpec.getSize(heightMeasureSpec);
        h 			= (modeH == MeasureSpec.UNSPECIFIED) ? h : nSizeH;
        
        float ratio = (float)h / (float)w;
        // Height is capped at 1.2 times the width, e.g. 500 by 800 becomes 500 by 600; a smaller
        // height is kept.
        if (ratio >= 1.2f) h = (int)(1.2f * w);
        
        width 	= w;
        height  = h;
        
        // Stroke width scales with the view, e.g. a width of 600 px gives 20 px strokes.
        strokePaint.setStrokeWidth(width / 30.0f);
        // Without a pending image, the current bitmap is kept; a size change copies it into a
        // new bitmap so earlier strokes stay.
        if (bmpPending != null) bmpImage = bmpPending;
        else if (bmpImage == null || bmpImage.getWidth() != width || bmpImage.getHeight() != height) {
            Bitmap old = bmpImage;
            bmpImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (old != null) new Canvas(bmpImage).drawBitmap(old, 0, 0, paintBmp);
        }
        // The drawing canvas is rebuilt on every measure, so touch strokes always land on the
        // current bitmap.
        canvas = new Canvas(bmpImage);
        
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("pref_roulette_img_width", width);
        editor.putInt("pref_roulette_img_height", height);
		editor.commit();
        
        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            path.reset();
            path.moveTo(x, y);
            startX = x;
            startY = y;
            lastX = x;
            lastY = y;

            invalidate();
            break;
        case MotionEvent.ACTION_MOVE:
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);
            // Moves under 2 px on both axes are skipped, so jitter does not add to the curve.
            if (dx >= 2 || dy >= 2) {
                // Curves to the midpoint of the previous and current points, with the previous
                // point as control, which smooths the line; e.g. last (10,10) and now (20,14) ends
                // the segment at (15,12).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
            }

            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            // A tap without movement still leaves a dot
            if (startX == lastX && startY == lastY) lastX++;
            path.lineTo(lastX, lastY);
            // Commits the finished stroke into the bitmap; the path is then emptied, so onDraw
            // shows only the bitmap.
            canvas.drawPath(path, strokePaint);

            path.reset();
            invalidate();
            break;
        }

        // Consuming every event keeps the move and up events coming after a down.
        return true;
    }
}
