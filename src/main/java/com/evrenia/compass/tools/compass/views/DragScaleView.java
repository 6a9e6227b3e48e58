/*
 * Image view the user turns by dragging around its centre. On ACTION_DOWN, onTouchEvent and
 * onTouch record the raw touch point and the current rotation. On each ACTION_MOVE, rotateView
 * measures the angle swept between the previous and current touch points as seen from the view's
 * centre, adds it to the rotation and stores the new point. The cached bounds, last raw point and
 * accumulated rotation are shared between these calls.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DragScaleView extends AppCompatImageView implements View.OnTouchListener {

    public int right;
    public int bottom;
    public int top;
    public int left;
    /**
     * Running rotation in degrees, reset from the view on each touch-down and advanced on every
     * move.
     */
    public float initialRotation = 0.0f;

    public int lastRawY;
    public int lastRawX;

    public DragScaleView(@NonNull Context context) {
        super(context);
    }

    public DragScaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int actionMasked = MotionEvent.ACTION_MASK & action;
        // Masked action 0 is ACTION_DOWN; unlike onTouch, this path does not refresh the cached
        // bounds.
        if (actionMasked == 0) {
            this.lastRawY = (int) motionEvent.getRawY();
            this.lastRawX = (int) motionEvent.getRawX();
            float rotation = getRotation();
            this.initialRotation = rotation;
            Log.d("sxlwof", "ACTION_DOWN: " + this.initialRotation);
        }
        rotateView(this, motionEvent, actionMasked);
        invalidate();
        return super.onTouchEvent(motionEvent);
    }

    public final void rotateView(View view, MotionEvent motionEvent, int i) {
        float sqrt;
        // Only ACTION_MOVE (2) rotates.
        if (i == 2) {
            // Bounds are read only while left is 0, so they are cached on the first move; a view
            // whose left edge is 0 re-reads them on every move.
            if (this.left == 0) {
                this.left = view.getLeft();
                this.right = view.getRight();
                this.top = view.getTop();
                this.bottom = view.getBottom();
            }
            motionEvent.getRawX();
            motionEvent.getRawY();
            // Pivot is the centre of the cached bounds, e.g. left 100 and right 300 give x 200,
            // shifted by the parent's position on screen to match the raw touch coordinates.
            int[] origin = new int[2];
            if (view.getParent() instanceof View) {
                View parent = (View) view.getParent();
                parent.getLocationOnScreen(origin);
                origin[0] -= parent.getScrollX();
                origin[1] -= parent.getScrollY();
            }
            Point point = new Point(origin[0] + this.left + ((this.right - this.left) / 2), origin[1] + this.top + ((this.bottom - this.top) / 2));
            Point point2 = new Point(this.lastRawX, this.lastRawY);
            Point point3 = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            float f = this.initialRotation;
            float x = point2.x - point.x;
            float y = point2.y - point.y;
            float y2 = point3.y - point.y;
            float x2 = point3.x - point.x;
            int x3 = point3.x - point2.x;
            int y3 = point3.y - point2.y;
            float p = y * y + x * x;
            float p2 = y2 * y2 + x2 * x2;
            // The sign of the cross product gives the direction: with screen y pointing down, a
            // positive value is a clockwise turn.
            if ((y2 * x) - (x2 * y) > 0.0f) {
                sqrt = 1;
            } else {
                sqrt = 0;
            }
            // Law of cosines: angle at the center between the previous and the current touch point
            double cos = ((p + p2) - (y3 * y3 + x3 * x3)) / (Math.sqrt(p) * 2.0d * Math.sqrt(p2));
            // Rounding can push the ratio just past ±1, where acos would give NaN.
            if (Double.isNaN(cos) || cos > 1.0d) {
                cos = 1.0d;
            } else if (cos < -1.0d) {
                cos = -1.0d;
            }
            // A touch exactly on the centre makes p or p2 zero and the division gives NaN, which the
            // clamp turns into 1, an angle of 0.
            double degrees = Math.toDegrees(Math.acos(cos));
            // Example: a previous point 100 right of centre and a current point 100 below give p =
            // p2 = 10000 and a squared chord of 20000, so cos is 0 and the angle is 90; the
            // positive cross product keeps it at +90, clockwise.
            if (sqrt == 0) {
                degrees = -degrees;
            }
            // Adding to the running value, and moving the last point below, makes each move count
            // only the step since the previous event.
            this.initialRotation = f + ((float) degrees);
            view.setRotation(this.initialRotation);
            this.lastRawX = (int) motionEvent.getRawX();
            this.lastRawY = (int) motionEvent.getRawY();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int actionMasked = MotionEvent.ACTION_MASK & action;
        if (actionMasked == 0) {
            this.left = view.getLeft();
            this.right = view.getRight();
            this.top = view.getTop();
            this.bottom = view.getBottom();
            this.lastRawY = (int) motionEvent.getRawY();
            this.lastRawX = (int) motionEvent.getRawX();
            this.initialRotation = view.getRotation();
            Log.d("sxlwof", "ACTION_DOWN: " + this.initialRotation);
        }
        rotateView(view, motionEvent, actionMasked);
        invalidate();
        // Returning false lets the touched view's own touch handling still run after this
        // listener.
        return false;
    }
}
