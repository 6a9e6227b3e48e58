/*
 * Draws a wheel with one equal slice per option; each slice is filled with a palette colour,
 * outlined in black and labelled along its arc. The wheel spins by animation to land on a chosen
 * slice. setOptions sets the slice count and a start angle that centres slice 0 at the top, and
 * onMeasure sets the radii that onDraw uses. rotateToPosition animates the view's rotation
 * property and stores the chosen index for PieViewAnimatorListener, which reports the matching
 * option to the RotateListener when the spin ends.
 */
package com.evrenia.compass.tools.roulette2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class PieView extends View {
	/**
	 * Slice count; it stays 0 until setOptions is called.
	 */
	public int count;
	public final Paint backgroundPaint;
	public ObjectAnimator animator;
	/**
	 * Angle in degrees where the next slice starts. Each onDraw pass moves it on by one full turn,
	 * which leaves the drawing where it was.
	 */
	public float startAngle;
	public float sweepAngle;
	public PieView.RotateListener listener;
	public final Paint strokePaint;
	public final Paint fillPaint;
	public final Paint textPaint;
	public int[] sliceValues;
	public int spareValue;
	/**
	 * Radius of the slice bounds with padding excluded; labels are laid out from arcs of this
	 * radius.
	 */
	public int textRadius;
	public int selectedIndex;
	public int radius;
	public RectF bounds;
	public String[] options;
	public final int[] sliceColors;

	public PieView(Context context) {
		this(context, null);
	}

	public PieView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// count is still 0 here, so this starts as an empty array.
		this.sliceValues = new int[this.count];
		// One empty label, so options is not null before setOptions.
		this.options = new String[]{""};
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// 14sp converted to pixels for the current display density.
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, dm);
		this.sliceColors = new int[]{Color.parseColor("#fb6e74"),
				Color.parseColor("#fbe05d"),
				Color.parseColor("#8aecb3"),
				Color.parseColor("#80e2fb"),
				Color.parseColor("#b48ced"),
				Color.parseColor("#f784bb"),
				Color.parseColor("#f9bd4f"),
				Color.parseColor("#52bc7a"),
				Color.parseColor("#7b9ce9"),
				Color.parseColor("#b473c3"),
				Color.parseColor("#f66e78"),
				Color.parseColor("#faa94e"),
				Color.parseColor("#87e0a0"),
				Color.parseColor("#81ebf9"),
				Color.parseColor("#b087cb"),
				Color.parseColor("#f95e7d"),
				Color.parseColor("#f2e45d"),
				Color.parseColor("#74ce98"),
				Color.parseColor("#1ee2de"),
				Color.parseColor("#a680bb"),
				Color.parseColor("#f5515a"),
				Color.parseColor("#e8d26c"),
				Color.parseColor("#000e00"),
				Color.parseColor("#7bdbd7"),
				Color.parseColor("#a06fa7"),
				Color.parseColor("#f47f9c")};
		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint.setColor(Color.parseColor("#ffffff"));
		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setColor(Color.BLACK);
		this.textPaint.setTextSize(textSize);
		this.textPaint.setLetterSpacing(0.2f);
	}

	public void onDraw(Canvas canvas) {
		// The white backing circle is centred in the square view, with its radius half the left
		// padding in from the edge.
		canvas.drawCircle((float) this.radius, (float) this.radius, (float) (this.radius

				- this.getPaddingLeft() / 2), this.backgroundPaint);
		// With count 0 this is Infinity and the loop below draws nothing.
		this.sweepAngle = (float) 360 / (float) this.count;
		// The square is inset by the left padding on every side, so only the left padding decides
		// the inset.
		this.bounds = new RectF((float) this.getPaddingLeft(),
				(float) this.getPaddingLeft(),
				(float) (this.radius * 2 - this.getPaddingLeft()),
				(float) (this.radius * 2 - this.getPaddingLeft()));

		for (int i = 0; i < this.count; ++i) {
			this.strokePaint.setColor(Color.parseColor("#000000"));
			this.strokePaint.setStyle(Paint.Style.STROKE);
			this.strokePaint.setStrokeWidth(6.0f);
			// Colours repeat every 20 slices.
			this.fillPaint.setColor(this.sliceColors[i % 20]);
			this.fillPaint.setStrokeWidth(6.0f);
			canvas.drawArc((RectF) this.bounds,
					(float) this.startAngle,
					(float) this.sweepAngle,
					true,
					(Paint) this.fillPaint);
			// The outline is drawn after the fill so the black border sits on top.
			canvas.drawArc((RectF) this.bounds,
					(float) this.startAngle,
					(float) this.sweepAngle,
					true,
					(Paint) this.strokePaint);
			String option = this.options[i];
			Path arcPath = new Path();
			// The label path is this slice's outer arc, running clockwise from startAngle.
			arcPath.addArc((RectF) this.bounds,
					(float) this.startAngle,
					(float) this.sweepAngle);
			float textWidth = this.textPaint.measureText(option);
			// Half the slice's arc length minus half the label width, used as the offset that
			// centres the label. With textRadius 300 and count 4 this is about 235.6 -
			// textWidth/2.
			int arcLength = (int) (this.textRadius * 2 * Math.PI / this.count / 2.0D - textWidth / 2.0F);
			// Labels wider than the slice are split over two lines
			if (textWidth > (int) (360 / this.count * Math.PI * this.textRadius / 180.0D) * 4 / 5) {
				// Example threshold: for count 4 and textRadius 300, 90·π·300/180 ≈ 471, and 4/5
				// of that is 376, so a wider label is cut at half its character count.
				int midChar = option.length() / 2;
				String firstHalf = option.substring(0, midChar);
				String secondHalf = option.substring(midChar, option.length());
				float firstHalfWidth = this.textPaint.measureText(firstHalf);
				float secondHalfWidth = this.textPaint.measureText(secondHalf);
				double halfArcLength = this.textRadius * 2 * Math.PI / this.count / 2.0D;
				float ascent = this.textPaint.ascent();
				float descent = this.textPaint.descent();
				// ascent is negative, so when the ascent outweighs the descent this is negative.
				// Subtracting it puts the second half about one and a half lines farther toward
				// the centre than the first.
				int totalHeight = (int) ((descent + ascent) * 1.5D);
				canvas.drawTextOnPath(firstHalf,
						arcPath,
						(int) (halfArcLength - firstHalfWidth / 2.0F),
						this.textRadius / 6,
						this.textPaint);
				canvas.drawTextOnPath(secondHalf,
						arcPath,
						(int) (halfArcLength - secondHalfWidth / 2.0F),
						this.textRadius / 6 - totalHeight,
						this.textPaint);
			} else {
				canvas.drawTextOnPath(option,
						(Path) arcPath,
						(int) ((float) arcLength),
						this.textRadius / 6,
						this.textPaint);
			}

			Log.d("PieView", "onDraw: " + this.sliceValues[i] + "   " + i);
			this.startAngle += this.sweepAngle;
		}

		super.onDraw(canvas);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// The view is made square at the smaller of the two offered sizes; the spec modes are not
		// consulted.
		int size = Math.min(widthSize, heightSize);
		this.radius = size / 2;
		this.textRadius = (size - this.getPaddingLeft() * 2) / 2;
		this.setMeasuredDimension(size, size);
	}

	public void setListener(PieView.RotateListener listener) {
		this.listener = listener;
	}

	public void setOptions(String[] items) {
		this.options = items;
		this.count = items.length;
		this.sliceValues = new int[this.count];
		if (this.count != 0) {
			// Integer division: for count 4 this is -90 - 45 = -135, so slice 0 spans -135° to
			// -45°, centred on the top at -90°. For count 7 it is -90 - 25 = -115 against a true
			// half-slice of about 25.7°, so the centre is off the top by under 1°.
			this.startAngle = -90 - 360 / this.count / 2;
		} else {
			this.startAngle = -270.0F;
		}
	}

	/**
	 * Spins clockwise for a few full turns and stops with slice pos under the pointer at the top.
	 * Slice 0 is centred at the top and slices follow clockwise, so the wheel ends at
	 * -pos * 360 / count degrees. The listener reports the slice when the spin ends.
	 */
	public void rotateToPosition(int pos) {
		this.selectedIndex = pos;
		// Normalises the current rotation into [0, 360) so the spin starts from the angle shown,
		// e.g. -30 becomes 330.
		float from = ((this.getRotation() % 360) + 360) % 360;
		// Five turns less the target slice's offset: with count 4 and pos 1 this is 1800 - 90 =
		// 1710, which is 270° mod 360 and brings slice 1 from 3 o'clock to the top.
		float to = 360 * 5 - (this.count == 0 ? 0 : pos * 360f / this.count);
		this.animator = ObjectAnimator.ofFloat(this, "rotation", from, to);
		this.animator.setDuration(3000);
		// Decelerates so the wheel slows gradually to a stop.
		this.animator.setInterpolator(new DecelerateInterpolator());
		this.animator.addListener(new PieViewAnimatorListener(this));
		this.animator.start();
	}

	public interface RotateListener {
		void onSliceSelected(String value);
	}
}
