/*
 * Compass panel that stacks a full-size compass image and a smaller centred dial image, both
 * spring-animated rotating views, and adds thin cross lines after the first layout. Bearings enter
 * through setBearing, which animates the dial always and the compass image only in mode 0. One
 * onTouch handler does two jobs: with two fingers it zooms the whole layout between 1× and 5× and
 * pans its pivot while zoomed; in mode 1 one finger turns the compass image by the angle swept
 * round the centre. Touch turning and bearing changes outside mode 1 feed accumulateRotation,
 * which notifies the listener after more than 15° of movement.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.cc.common.util.DensityUtil;
import com.evrenia.compass.tools.R;

public class ScaleLayout extends RelativeLayout implements View.OnTouchListener {
    public RotateListener listener;
    /**
     * View bounds captured at first layout; the touch-rotation centre is computed from them.
     */
    public int baseLeft, baseRight, baseBottom, baseTop;
    public final RoateImageC compassImage;
    public final RoateImageC dialImage;
    public ImageView verticalLine;
    public ImageView horizontalLine;
    public int centerX;
    public int centerY;

    public static final int ANIM_MODE = 0;
    /**
     * 0 (ANIM_MODE, the default) animates the compass image from bearings; 1 hands its rotation to
     * touch instead.
     */
    public int mode;
    public int lastX;
    public int lastY;

    /**
     * Finger spread at the previous two-finger event, the baseline for each zoom step.
     */
    public double mPrimaryDist = 0.0D;
    /**
     * Finger positions at the previous two-finger event; the pan uses the change from these.
     */
    public float touchX0 = 0.0F;
    public float touchX1 = 0.0F;
    public float touchY0 = 0.0F;
    public float touchY1 = 0.0F;
    /**
     * Summed touch rotation in degrees applied to the compass image; it is not wrapped to 360.
     */
    public float FullRotation = 0.0F;
    public float mRotation = 0.0F;
    /**
     * While true, the cross lines are added at first layout.
     */
    public boolean defaultTxszDraw = true;
    public boolean canScaleAndMove = true;

    public ScaleLayout(Context context) {
        this(context, null);
    }

    public ScaleLayout(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(this);

        compassImage = new RoateImageC(context);
        compassImage.setImageResource(R.drawable.compass_needle3);
        // -1 is MATCH_PARENT and rule 13 is CENTER_IN_PARENT; the compass image fills the layout
        // until first layout makes it a square of the layout width.
        RelativeLayout.LayoutParams compassParam = new RelativeLayout.LayoutParams(-1, -1);
        compassParam.addRule(13);
        compassImage.setId(R.id.scale_compass_panel);
        compassImage.setLayoutParams(compassParam);
        this.addView(compassImage);

        dialImage = new RoateImageC(context);
        dialImage.setImageResource(R.drawable.arrow);
        // The dial starts as a square of DensityUtil.dip2px(80), centred the same way; setWp may
        // resize it later.
        int bw = DensityUtil.dip2px(context, 80.0f);
        RelativeLayout.LayoutParams dialParam = new RelativeLayout.LayoutParams(bw, bw);
        dialParam.addRule(13);
        dialImage.setId(R.id.scale_dial_panel);
        dialImage.setLayoutParams(dialParam);
        this.addView(dialImage);


        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removed on its first call, so this setup runs once, after the width is known.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = getWidth();
                int lineWidth = DensityUtil.dip2px(context, 1.0F);
                ViewGroup.LayoutParams compassParam = compassImage.getLayoutParams();
                DensityUtil.dip2px(getContext(), w);
                compassParam.height = compassParam.width = w;
                // Added only once: a vertical and a horizontal bar crossing at the centre, each as
                // long as the layout width and DensityUtil.dip2px(1) thick.
                if (defaultTxszDraw && verticalLine == null) {
                    verticalLine = new ImageView(context);
                    verticalLine.setBackgroundColor(getResources().getColor(R.color.white40));
                    RelativeLayout.LayoutParams vLineParam = new RelativeLayout.LayoutParams(lineWidth, w);
                    vLineParam.addRule(13);
                    verticalLine.setId(R.id.scale_vertical_line);
                    verticalLine.setLayoutParams(vLineParam);
                    addView(verticalLine);
                    horizontalLine = new ImageView(context);
                    horizontalLine.setBackgroundColor(getResources().getColor(R.color.white40));
                    RelativeLayout.LayoutParams hLineParam = new RelativeLayout.LayoutParams(w, lineWidth);
                    hLineParam.addRule(13);
                    horizontalLine.setId(R.id.scale_horizontal_line);
                    horizontalLine.setLayoutParams(hLineParam);
                    addView(horizontalLine);
                }

                // Bounds are recorded only while baseLeft is still 0.
                if (baseLeft == 0) {
                    baseLeft = getLeft();
                    baseRight = getRight();
                    baseTop = getTop();
                    baseBottom = getBottom();
                }

                // The centre is in view-local coordinates, matching touch X and Y.
                centerX = (baseRight - baseLeft) / 2;
                centerY = (baseBottom - baseTop) / 2;
            }
        });
    }

    /**
     * Distance in pixels between the first two pointers, or 0 when the event does not have exactly
     * two.
     */
    public static double getFingerDistance(MotionEvent event) {
        double result = 0.0D;
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            result = Math.sqrt((double)(x * x + y * y));
        }

        return result;
    }

    private static final float ACCUMULATION_THRESHOLD = 15.0F;
    public float accumulatedDegree = 0.0F;

    /**
     * Adds each step's size regardless of direction, checking the total before adding. Example:
     * steps of 10° and 10° give 20°; the next call sees 20 > 15, resets to 0, notifies, then adds
     * its own step. Without a listener the total only grows.
     */
    public final void accumulateRotation(float rotation) {
        if(listener != null) {
            if(accumulatedDegree > ACCUMULATION_THRESHOLD) {
                accumulatedDegree = 0.0F;
                listener.onRotated();
            }
        }
        accumulatedDegree += Math.abs(rotation);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int used = Math.min(width, height);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent even) {
        int count = even.getPointerCount();
        switch(even.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // In mode 1 the first touch point becomes the start of the rotation drag.
                if (1 == mode) {
                    lastX = (int)even.getX();
                    lastY = (int)even.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (canScaleAndMove && count == 2) {
                    touchX0 = 0.0F;
                    touchY0 = 0.0F;
                    touchX1 = 0.0F;
                    touchY1 = 0.0F;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (count == 2) {
                    if (canScaleAndMove) {
                        float x0 = even.getX(0);
                        float x1 = even.getX(1);
                        float y0 = even.getY(0);
                        float y1 = even.getY(1);
                        float movedX0 = x0 - touchX0;
                        float movedX1 = x1 - touchX1;
                        float movedY0 = y0 - touchY0;
                        float movedY1 = y1 - touchY1;
                        // Pan only while zoomed in. The pivot moves opposite to the mean finger
                        // motion since the previous event, and is clamped to the view
                        // bounds.
                        if (getScaleX() > 1.0F) {
                            // Example: if both fingers move 10 px right, the pivot moves 10 px
                            // left.
                            float offsetX = -((float)(movedX0 / 2.0 + movedX1 / 2.0));
                            float offsetY = -((float)(movedY0 / 2.0 + movedY1 / 2.0));
                            float newGetPX = getPivotX() + offsetX;
                            float newGetPY = getPivotY() + offsetY;
                            float newGetY = 0.0F;
                            float newGetX = 0.0F;
                            // Both coordinates start at 0, so a negative coordinate ends at 0 and
                            // one past the width or height ends at that edge; in the two mixed
                            // cases, passing the edge on one axis leaves the other at 0.
                            if (newGetPX < 0.0F && newGetPY < 0.0F) {
                                newGetY = 0.0F;
                            } else if (newGetPX > 0.0F && newGetPY < 0.0F) {
                                if (newGetPX > (float)this.getWidth()) {
                                    newGetX = (float)this.getWidth();
                                } else {
                                    newGetY = 0.0F;
                                    newGetX = newGetPX;
                                }
                            } else if (newGetPX < 0.0F && newGetPY > 0.0F) {
                                if (newGetPY > (float)this.getHeight()) {
                                    newGetY = (float)this.getHeight();
                                } else {
                                    newGetX = 0.0F;
                                    newGetY = newGetPY;
                                }
                            } else {
                                newGetX = newGetPX > (float)this.getWidth() ? (float)this.getWidth() : newGetPX;
                                newGetY = newGetPY > (float)this.getHeight() ? (float)this.getHeight() : newGetPY;
                            }

                            this.setPivotX(newGetX);
                            this.setPivotY(newGetY);
                        }
                        // These positions become the baseline for the next move event.
                        touchX0 = x0;
                        touchX1 = x1;
                        touchY0 = y0;
                        touchY1 = y1;

                        double distanceStep2 = getFingerDistance(even);
                        // Scale grows by the change in finger spread divided by the view width.
                        // Example: in a 1000 px wide view, a spread going from 200 to 300 px adds
                        // 0.1.
                        float changedScaleX = (float)(getScaleX() + (distanceStep2 - mPrimaryDist) / view.getWidth());
                        mPrimaryDist = distanceStep2;
                        // Shrinking below 1× resets to exactly 1× and recentres the pivot, undoing
                        // any pan.
                        if (changedScaleX < 1.0F) {
                            this.setScaleX(1.0F);
                            this.setScaleY(1.0F);
                            int w = this.getWidth();
                            int h = this.getHeight();
                            int pivotX = w / 2;
                            int pivotY = h / 2;
                            this.setPivotX((float)pivotX);
                            this.setPivotY((float)pivotY);
                        } else if (changedScaleX > 5.0F) {
                            // The baseline distance is reset on each move event, so each step
                            // measures from the previous spread.
                            this.setScale(5.0F);
                        } else {
                            this.setScale(changedScaleX);
                        }
                    }
                } else if (1 == mode) {
                    // One-finger rotation: the angle between the vectors from the centre to the
                    // previous and the current touch points.
                    float pivotX = this.getPivotX();
                    float pivotY = this.getPivotY();
                    Point cp = new Point(centerX, centerY);
                    Point lp = new Point(lastX, lastY);
                    Point np = new Point((int)even.getX(), (int)even.getY());
                    float xl = (float)(lp.x - cp.x);
                    float yl = (float)(lp.y - cp.y);
                    float xn = (float)(np.x - cp.x);
                    float yn = (float)(np.y - cp.y);
                    float xd = (float)(np.x - lp.x);
                    float yd = (float)(np.y - lp.y);
                    float rl2 = xl * xl + yl * yl;
                    float rn2 = xn * xn + yn * yn;
                    float rd2 = xd * xd + yd * yd;
                    // The sign of this cross product gives the turn direction in screen
                    // coordinates, where y grows downward. Example: centre (100, 100), last (200,
                    // 100), new (100, 200) give prod 10000, so clockwise, and cos = (10000 + 10000
                    // − 20000) / 20000 = 0, a 90° turn.
                    float prod = yn * xl - xn * yl;
                    boolean clockWise = prod > 0.0F;
                    // law of cosines, clamped to the valid acos range
                    double cos = (double)(rl2 + rn2 - rd2) / (2.0D * Math.sqrt(rl2) * Math.sqrt(rn2));
                    // A touch exactly at the centre makes the division 0/0; NaN is treated as no
                    // turn.
                    if (Double.isNaN(cos) || cos > 1.0D) {
                        cos = 1.0D;
                    } else if (cos < -1.0D) {
                        cos = -1.0D;
                    }
                    double angle = Math.toDegrees(Math.acos(cos));
                    if (!clockWise) {
                        angle = -angle;
                    }

                    float delta = (float)angle;
                    // Applied straight to the compass image, bypassing its spring; that image is
                    // in touch mode while mode is 1, so its onDraw keeps this value.
                    this.FullRotation += delta;
                    accumulateRotation(delta);
                    compassImage.setRotation(this.FullRotation);
                    // The current point starts the next step, so the angles add up along the drag.
                    lastX = (int)even.getX();
                    lastY = (int)even.getY();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // When the second finger lands, positions and spread are recorded so the first
                // two-finger move measures from here, not from stale values.
                if (canScaleAndMove && count == 2) {
                    touchX0 = even.getX(0);
                    touchY0 = even.getY(0);
                    touchX1 = even.getX(1);
                    touchY1 = even.getY(1);
                    mPrimaryDist = getFingerDistance(even);
                }
        }

        return true;
    }


    /**
     * Outside mode 1 the change from the previous bearing counts toward the rotation total; going
     * from 10° to 4° adds 6°. Images turn to the negated bearing; the dial does so in every mode,
     * the compass image only in mode 0.
     */
    public void setBearing(float rotationDegree) {
        if(mode != 1) {
            accumulateRotation(this.mRotation - rotationDegree);
        }
        mRotation = rotationDegree;
        if(mode == ANIM_MODE)
            compassImage.setTargetRotation(-rotationDegree, true);
        dialImage.setTargetRotation(-mRotation, true);
    }

    public float getBearing() {
        return this.mRotation;
    }


    public void setMode(int mode) {
        if (1 == mode) {
            this.compassImage.setTouchMode(true);
        } else {
            this.compassImage.setTouchMode(false);
        }

        this.mode = mode;
    }

    public void setCanScaleAndMove(boolean canScaleAndMove) {
        this.canScaleAndMove = canScaleAndMove;
    }

    public void setIsCanTouch(boolean isCanTouch) {

    }

    public void setDefaultTxszDraw(boolean draw) {
        defaultTxszDraw = draw;
    }

    /**
     * Scales both axes equally about the current pivot.
     */
    public void setScale(float scale){
        this.setScaleX(scale);
        this.setScaleY(scale);
    }

    /**
     * Swaps the compass image and picks a dial size in dp from the table below. Example: if the
     * characters after the third are 17, the dial becomes a DensityUtil.dip2px(65) square.
     */
    public void setWp(int resId){
        compassImage.setImageResource(resId);
        String resourceName = this.getResources().getResourceEntryName(resId);
        if(!TextUtils.isEmpty(resourceName)){
            // Uses the number after the first three characters of the resource entry name; a name
            // without a number there keeps the current dial size.
            String suffix = resourceName.substring(3);
            int index = suffix.matches("\\d+") ? Integer.parseInt(suffix) : -1;
            int dialSize = 0;
            switch (index){
                case 0:
                case 1:
                case 2:
                    dialSize = 55;
                    break;
                case 3:
                case 4:
                case 5:
                case 16:
                    dialSize = 45;
                    break;
                case 6:
                case 7:
                case 8:
                case 11:
                case 23:
                case 26:
                    dialSize = 40;
                    break;
                case 9:
                case 10:
                    dialSize = 35;
                    break;
                case 12:
                case 13:
                case 18:
                    dialSize = 70;
                    break;
                case 14:
                case 15:
                case 30:
                    dialSize = 60;
                    break;
                case 17:
                    dialSize = 65;
                    break;
                case 19:
                case 25:
                case 29:
                    dialSize = 90;
                    break;
                case 20:
                    dialSize = 42;
                    break;
                case 21:
                    dialSize = 110;
                    break;
                case 22:
                case 28:
                    dialSize = 80;
                    break;
                case 24:
                    dialSize = 36;
                    break;
                case 27:
                    dialSize = 50;
                    break;
            }
            if(dialSize>0){
                ViewGroup.LayoutParams compassParam = dialImage.getLayoutParams();
                compassParam.height = compassParam.width= DensityUtil.dip2px(getContext(), dialSize);
            }

        }
    }

    /**
     * Notified by accumulateRotation once more than 15° of movement has built up.
     */
    public interface RotateListener {
        void onRotated();
    }

    public void setListener(RotateListener listener) {
        this.listener = listener;
    }
}
