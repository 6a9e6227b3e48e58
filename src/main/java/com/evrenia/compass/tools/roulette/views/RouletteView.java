/*
 * Draws a wheel of count colored segments, each marked with its index or a quarter-size image,
 * under a fixed pointer, and reports the segment the user taps. onMeasure derives the center, the
 * radius and a unit of one fifth of the radius. updateLayout turns these and the count into the
 * arc and image rectangles, so onMeasure must run before onDraw, and setCount reruns the layout.
 * Callers animate the wheel by setting spinAngle; with spinning off, the segment under the pointer
 * gets a thick outline. onTouchEvent picks a segment with the same angle convention the drawing
 * uses.
 */
package com.evrenia.compass.tools.roulette.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrenia.compass.R;

public class RouletteView extends View {
	
    public Paint 		bitmapPaint, fillPaint, strokePaint;
    public Paint 		textPaint, outerRingPaint, innerRingPaint;
    
    public Drawable	pointer;
    /**
     * Per-segment images kept at a quarter of their source size; a null slot shows the index
     * number instead.
     */
    public Bitmap[]	segmentImages;
    public OnRouletteSelectListener selectListener;
    
    /**
     * The segment under the last touch down, or -1 when no press is active.
     */
    public int			pressedIndex = -1;
    public float 		spinAngle;
    public int			count, unit;
    public float		sweepAngle, strokeWidth, imageScale;
    
    public int 		centerX, centerY, radius;
    public RectF		arcBounds, imageBounds;
    public boolean 	spinning = true;
    
    /**
     * Sixteen entries each, so count must not exceed 16; textColors is indexed without wrapping.
     */
    public final int segmentColors[] = new int[16];
    public final int textColors[] = new int[16];

    public interface OnRouletteSelectListener {
        void onRouletteSelected(int selectedIndex);
    }
    
    public RouletteView(Context context) {
        super(context);
        segmentImages = new Bitmap[16];
        initPaints();
    }

    public RouletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        segmentImages = new Bitmap[16];
        initPaints();
    }
    
    public final void initPaints() {
        setFocusable(true);
        
        Resources res = getResources();
        for (int i = 0; i < segmentColors.length; i++) {
        	// Reads 16 colors from consecutive resource ids starting at faded_yellow; each
        	// segment's label uses the RGB inverse of its color.
        	int color = res.getColor(R.color.faded_yellow + i);
        	segmentColors[i] = color;
        	textColors[i] = Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
		}
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(res.getColor(R.color.text_yellow));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setColor(res.getColor(R.color.orange));
        strokePaint.setStyle(Paint.Style.STROKE);

        outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerRingPaint.setColor(res.getColor(R.color.light_gold));
        outerRingPaint.setStyle(Paint.Style.STROKE);

        innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerRingPaint.setColor(res.getColor(R.color.dark_gold));
        innerRingPaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        pointer 	= res.getDrawable(R.drawable.pointer);        
    }

    public final void setSegmentImage(Bitmap bmp, int nIndex) {
    	segmentImages[nIndex] = bmp;
    	// The stored bitmap is replaced by a copy scaled to a quarter of each side, e.g. 200 by
    	// 240 becomes 50 by 60.
    	if (bmp != null)
    		segmentImages[nIndex] = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 4, bmp.getHeight() / 4, true);
    	invalidate();
    }

    public final void updateLayout() {
    	// Image scale depends on the segment count
    	switch (count) {
		case 2: 	imageScale = 1.0f; break;
		case 3: 	imageScale = 1.0f; break;
		case 4: 	imageScale = 0.880f; break;
		case 5: 	imageScale = 0.790f; break;
		case 6: 	imageScale = 0.725f; break;
		case 7: 	imageScale = 0.670f; break;
		case 8: 	imageScale = 0.620f; break;
		case 9: 	imageScale = 0.580f; break;
		case 10: 	imageScale = 0.540f; break;
		case 11: 	imageScale = 0.500f; break;
		case 12: 	imageScale = 0.480f; break;
		case 13: 	imageScale = 0.450f; break;
		case 14: 	imageScale = 0.420f; break;
		case 15: 	imageScale = 0.400f; break;
		case 16: 	imageScale = 0.380f; break;
		}
    	
    	// The arc is inset a quarter unit inside the ring circles drawn at radius; e.g. radius 475
    	// and unit 95 give an inset of 23 (integer division) and an arc radius of 452.
    	arcBounds = new RectF(-radius + unit / 4, -radius + unit / 4,  radius - unit / 4,  radius - unit / 4);
    	// The image rectangle lies toward the segment's upward direction, from 4.5 units above the
    	// center, 3·unit·imageScale wide and 1.2 times that tall; unit 95 with scale 0.88 spans x
    	// ±125.4 and y from -427.5 to about -126.5.
    	imageBounds = new RectF(-1.5f * unit * imageScale, -4.5f * unit, 1.5f * unit * imageScale, (-4.5f * unit) + 3 * unit * 1.2f * imageScale);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeW = 200, sizeH = 200;
        
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int nSizeW = MeasureSpec.getSize(widthMeasureSpec);
        sizeW = (modeW == MeasureSpec.UNSPECIFIED) ? sizeW : nSizeW;
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int nSizeH = MeasureSpec.getSize(heightMeasureSpec);
        sizeH = (modeH == MeasureSpec.UNSPECIFIED) ? sizeH : nSizeH;
        
        // Text size follows the requested width before the square is taken, e.g. 1000 px gives 100
        // px text.
        textPaint.setTextSize(sizeW / 10.0f);
        
        int minLength = Math.min(sizeW, sizeH);
        sizeW = minLength;
        sizeH = (int)(minLength * 1.1f);

        // E.g. a request of 1000 by 1600 measures 1000 by 1100, with center (500, 550), radius
        // round(475) = 475, unit 95 and strokeWidth 9.5.
        centerY 	= sizeH / 2;
        centerX 	= minLength / 2;
        radius 		= (int)Math.round(Math.min(centerX, centerY) * 0.95);
        unit        = radius / 5;
        strokeWidth = (float)unit / 10;
        
        // Bounds are relative to the wheel center: half a unit on each side, from three quarters
        // of a unit above the rim to half a unit inside it.
        pointer.setBounds(-unit / 2, -radius - 3 * unit / 4,
                unit / 2, -radius + unit / 2);
        
        outerRingPaint.setStrokeWidth((float)unit / 4);
        innerRingPaint.setStrokeWidth((float)unit / 8);
        updateLayout();
        setMeasuredDimension(sizeW, sizeH);
    }
    
    public void setOnRouletteSelectListener(OnRouletteSelectListener listener) {
    	selectListener = listener;
    }

    public void setIsSpin(boolean bSpin) {
        spinning = bSpin;
    }

    public void setCount(int count) {
        this.count = count;
		// Each segment covers 360/count degrees, e.g. 45 for 8; count must be positive.
		sweepAngle 	= 360.0f / count;
    	updateLayout();
        invalidate();
    }

    public void setSpinAngle(float angle) {
        this.spinAngle = angle;
        invalidate();
    }

    public void setBmpImage(Bitmap[] subImages) {
    	// The caller's array becomes the view's storage, and its non-null entries are replaced by
    	// quarter-size copies.
    	segmentImages = subImages;
    	for (int i = 0; i < subImages.length; i++) {
    		if (subImages[i] != null)
    			segmentImages[i] = Bitmap.createScaledBitmap(subImages[i], subImages[i].getWidth() / 4, subImages[i].getHeight() / 4, true);
		}
    	invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The origin moves to the wheel center, half a unit below the middle of the view;
        // onTouchEvent subtracts the same offset.
        canvas.translate(centerX, centerY + unit / 2);

        canvas.rotate(spinAngle, 0, 0);
        for (int i = 0; i < count; i++) {
        	fillPaint.setColor(segmentColors[i % 16]);
        	// Arc i starts at sweepAngle·i, measured clockwise from the positive x axis as drawArc
        	// does; the thin outline drawn next marks the segment edges.
        	canvas.drawArc(arcBounds, sweepAngle * i, sweepAngle, true, fillPaint);
        	
        	strokePaint.setStrokeWidth(strokeWidth / 4);
        	canvas.drawArc(arcBounds, sweepAngle * i, sweepAngle, true, strokePaint);
		}
        
        if (!spinning) {
        	strokePaint.setStrokeWidth(strokeWidth);
        	
        	float ang = spinAngle + 90;
        	ang = (ang > 360) ? (ang - 360) : ang;
        	
        	// ang wraps only once; for count 4 and spinAngle 10, ang is 100 and index is (int)(4 −
        	// 1.11) = 2, whose arc of 180 to 270 turned by 10 covers 270 degrees, straight up at
        	// the pointer.
        	int index = (int)(count - ang / sweepAngle);
        	canvas.drawArc(arcBounds, sweepAngle * index, sweepAngle, true, strokePaint);
        }

        float startAngle = 90 - sweepAngle / 2;
        // After this turn and the first turn in the loop, label i points at the middle of arc i;
        // for count 4, label 0 is turned 135 degrees, carrying the upward direction to 45, the
        // middle of arc 0 to 90.
        canvas.rotate(startAngle, 0, 0);

        for (int i = 0; i < count; i++) {
        	canvas.rotate(sweepAngle, 0, 0);
        	Bitmap img = (Bitmap)segmentImages[i];
        	if (img == null) {
                textPaint.setColor(textColors[i]);
                canvas.drawText(String.valueOf(i), 0, -radius + 2 * unit, textPaint);
            } else {
                canvas.drawBitmap(img, null, imageBounds, bitmapPaint);
            }
			
		}

        canvas.drawCircle(0, 0, radius, outerRingPaint);
        canvas.drawCircle(0, 0, radius, innerRingPaint);

        // Undoes every turn, since spinAngle, 90 − sweep/2, count·sweep = 360 and this turn add up
        // to a full circle, so the pointer stays at the top whatever the spin.
        canvas.rotate(sweepAngle / 2 - 90 - spinAngle, 0, 0);
        pointer.draw(canvas);
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Angle of the touch point around the wheel center
        float x = event.getX() - centerX, y = event.getY() - (centerY + unit / 2);
        double distance = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        float degree = (float)Math.toDegrees(Math.asin(y / distance));
        
        // asin gives −90 to 90; on the right half the angle maps to 0–90 below the axis and
        // 270–360 above it, and on the left half 180 − degree gives 90–270, matching drawArc's
        // clockwise angles; e.g. a touch straight below the center gives 90.
        if (x >= 0) {
        	if (y < 0.0f) degree += 360.0f;
        } else {
        	degree = 180.0f - degree;
        }
        
        // Removes the wheel's turn, wrapping once into 0–360, so the index counts unrotated
        // segments; with count 4 and spinAngle 0, an angle of 90 gives segment 1.
        degree -= spinAngle;
        degree = (degree >= 0) ? degree : degree + 360.0f;
        int index = (int)(degree / sweepAngle);
        
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	pressedIndex = index;
        	break;
        	
        case MotionEvent.ACTION_UP:
        	// Selection fires only when the press and the release land on the same segment; moves
        	// do nothing, and pressedIndex is cleared either way.
        	if (pressedIndex == index) {
        		selectListener.onRouletteSelected(pressedIndex);
        	}
        	pressedIndex = -1;
        	break;
        }
    	
        return true;
    }
}
