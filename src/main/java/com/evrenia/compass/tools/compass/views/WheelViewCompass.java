/*
 * Draws a compass wheel bitmap, centred in the view, over an optional background bitmap, with a
 * pointer bitmap, an optional txsz overlay, up to three line overlays that can be turned, and a
 * label box. onDraw rebuilds every layer's matrix on each frame, and the ACTION_DOWN hit tests
 * invert those same matrices, so touches are judged against the last drawn frame. The first touch
 * picks a target: a line, the wheel or the background. Later moves then turn, pan or scale that
 * target. setWheelRotate drives a spring whose frames move the pointer, update the label and, in
 * MODE_WHEEL, the wheel itself.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.cc.common.util.DensityUtil;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.views.cp.WheelViewConstants;

public class WheelViewCompass extends View {

    /**
     * Pixel margin added on every side of the label text to size its backing box.
     */
    public final float padding = 10f;
    public String label = "";
    public Paint textPaint;
    /**
     * A value of -1 tells onDraw to measure the label and lay out the box on the next frame; any
     * other value reuses the stored layout.
     */
    public float textWidth = -1;
    public Paint.FontMetrics fontMetrics;
    public float textX, textY;
    public Paint boxPaint;
    public float boxLeft, boxTop, boxRight, boxBottom;

    public WheelViewListener listener;
    /**
     * Degrees passed to Matrix.postRotate. One-finger drags change it in mode 1, and spring frames
     * change it in MODE_WHEEL. It is never wrapped, so it can grow past 360.
     */
    public float wheelRotation = 0f;
    /**
     * Rebuilt on every draw, and inverted on ACTION_DOWN to map a touch back into wheel bitmap
     * pixels.
     */
    public final Matrix wheelMatrix = new Matrix();
    public final Matrix pointerMatrix = new Matrix();
    public Paint bgPaint = new Paint();
    public Paint wheelPaint = new Paint();
    public Bitmap wheelBitmap;
    public Bitmap pointerBitmap;
    public RectF wheelBounds;
    /**
     * Set on ACTION_DOWN when the touch falls inside the unlocked wheel's bitmap rectangle. It
     * decides whether pinch and two-finger pan act on the wheel or on the background.
     */
    public boolean draggingWheel = false;

    /**
     * onScale keeps this between 0.1 and 10. The pointer, txsz overlay and lines all share it with
     * the wheel.
     */
    public float wheelScale = 1f;
    /**
     * Pixel shift of the wheel's centre from the view centre. The lines and overlays are placed at
     * this centre too.
     */
    public float wheelOffsetX = 0f, wheelOffsetY = 0f;

    public Bitmap bgBitmap;
    // 背景位图及其变换参数
    public float bgRotation = 0f;
    public float bgScale = 1f;
    public float bgOffsetX = 0f, bgOffsetY = 0f;
    /**
     * Used once from initialize; setWheelBitmapResId also derives the pointer size from this
     * resource's entry name.
     */
    public int wheelResId = R.drawable.switch_xz_f_06;
    public final Matrix bgMatrix = new Matrix();

    public static final int MODE_WHEEL = 0;
    /**
     * Only the value 1 enables one-finger rotation in onTouchEvent. Only MODE_WHEEL lets spring
     * frames write wheelRotation.
     */
    public int mode = MODE_WHEEL;

    /**
     * Wheel, txsz and line bitmaps are all scaled to this width, so the wheel and txsz bitmaps are
     * squares of this size.
     */
    public int screenWidth;

    public boolean txszVisible = false;
    public Bitmap txszBitmap;
    public final Matrix txszMatrix = new Matrix();

    public boolean ljcLine0Visible = false;
    public Bitmap ljcLine0Bitmap;
    public final Matrix ljcLine0Matrix = new Matrix();
    public float ljcLine0Angle = 30f;
    public RectF ljcLine0Bounds;
    public boolean touchingLine0 = false;

    public boolean ljcLine1Visible = false;
    public Bitmap ljcLine1Bitmap;
    public final Matrix ljcLine1Matrix = new Matrix();
    public float ljcLine1Angle = 45f;
    public RectF ljcLine1Bounds;
    public boolean touchingLine1 = false;

    public boolean ljcLine2Visible = false;
    public Bitmap ljcLine2Bitmap;
    public final Matrix ljcLine2Matrix = new Matrix();
    public float ljcLine2Angle = 60f;
    public RectF ljcLine2Bounds;
    public boolean touchingLine2 = false;
    /**
     * Pixel height every line bitmap is scaled to; set in initialize.
     */
    public int ljcLineHeight = 0;
    public int ljcLineOffsetY = 0;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Anchor for the next move delta. It is reset on ACTION_DOWN, on ACTION_POINTER_DOWN (to the
     * two-finger midpoint) and on ACTION_POINTER_UP (to the remaining finger).
     */
    public float lastTouchX, lastTouchY;

    public SpringAnimation rotationAnimation;
    /**
     * Current spring value in degrees; the pointer is always drawn at this angle, whatever the
     * mode.
     */
    public float animatedRotation = 0f;
    /**
     * Read only on ACTION_DOWN, so locking does not stop a wheel drag that has already started.
     */
    public boolean wheelLocked = false;
    public boolean bgLocked = false;

    /**
     * Wraps bgRotation into [0, 360) and returns its reverse, truncated to int. For -90: -90 % 360
     * = -90, +360 = 270, so the result is 90. A rotation of 0 gives 360, not 0.
     */
    public int getBgRotate() {
        float offset = (bgRotation % 360 + 360) % 360;
        return (int) (360 - offset);
    }

    /**
     * Renders the current frame, label included, into a new ARGB_8888 bitmap the size of the view.
     * Call it only after layout, since Bitmap.createBitmap rejects a zero width or height.
     */
    public Bitmap getBitmapFromView() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    /**
     * Same reversal as getBgRotate, applied to wheelRotation; for example, 30 gives 330.
     */
    public int getWheelRotate() {
        float offset = (wheelRotation % 360 + 360) % 360;
        return (int) (360 - offset);
    }

    /**
     * Both constructors run initialize, so the wheel and pointer bitmaps exist before the first
     * draw or touch.
     */
    public WheelViewCompass(Context context) {
        super(context);
        initialize();
    }

    public WheelViewCompass(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public final void initialize() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        wheelPaint.setFilterBitmap(true);

        // screenWidth must be set before setWheelBitmapResId runs below, because that call scales
        // the wheel to this width.
        screenWidth = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        setWheelBitmapResId(wheelResId);

        // 手势检测
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Scrolls are only consumed here; all movement is worked out from raw events in
            // onTouchEvent.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }
        });

        // 缩放检测
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale is clamped to 0.1 to 10 for whichever layer was grabbed on ACTION_DOWN; a
                // locked background keeps its scale.
                if (draggingWheel) {
                    float scaleFactor = detector.getScaleFactor();
                    wheelScale *= scaleFactor;
                    wheelScale = Math.max(0.1f, Math.min(wheelScale, 10.0f));
                } else if (!bgLocked) {
                    float scaleFactor = detector.getScaleFactor();
                    bgScale *= scaleFactor;
                    bgScale = Math.max(0.1f, Math.min(bgScale, 10.0f));
                }

                invalidate();
                return true;
            }
        });

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(50f);
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(Color.parseColor("#99e9402f"));
        // Starting label for an angle of 0, matching animatedRotation before any spring frame
        // arrives.
        label = WheelViewConstants.getMountainDirection(0f) + "  " + WheelViewConstants.formatCardinalDegree(0f);

        // Integer division runs first, so the height steps in multiples of 40. For a 1080 px
        // screen, 1080 / 512 = 2, giving 80 px and an offset of 40 px. Screens narrower than 512
        // px get the smallest step of 40 px.
        ljcLineHeight = Math.max(1, screenWidth / 512) * 40;
        // Half the line height, used as the vertical pivot so each line turns about its own centre
        // line.
        ljcLineOffsetY = ljcLineHeight / 2;

        // setWheelRotate uses rotationAnimation, so the spring is built here before any caller can
        // reach it.
        initSpringAnimation();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the switch, so a pinch updates the scale in the
        // same pass. isInProgress then keeps one-finger rotation out during a pinch.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        int pointerCount = event.getPointerCount();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                // 在逆矩阵副本上做命中测试，绘制用的矩阵保持不变
                Matrix inverse = new Matrix();

                float[] pt = new float[]{
                        event.getX(),
                        event.getY()
                };
                ljcLine0Matrix.invert(inverse);
                inverse.mapPoints(pt);
                float lineX = pt[0];
                float lineY = pt[1];

                if (ljcLine0Visible && ljcLine0Bitmap != null && lineX >= 0 && lineX < ljcLine0Bitmap.getWidth() &&
                        lineY >= 0 && lineY < ljcLine0Bitmap.getHeight()) {
                    touchingLine0 = true;
                    touchingLine1 = false;
                    touchingLine2 = false;
                    break;
                }

                pt = new float[]{
                        event.getX(),
                        event.getY()
                };
                ljcLine1Matrix.invert(inverse);
                inverse.mapPoints(pt);
                lineX = pt[0];
                lineY = pt[1];

                if (ljcLine1Visible && ljcLine1Bitmap != null && lineX >= 0 && lineX < ljcLine1Bitmap.getWidth() &&
                        lineY >= 0 && lineY < ljcLine1Bitmap.getHeight()) {
                    touchingLine0 = false;
                    touchingLine1 = true;
                    touchingLine2 = false;
                    break;
                }

                pt = new float[]{
                        event.getX(),
                        event.getY()
                };
                ljcLine2Matrix.invert(inverse);
                inverse.mapPoints(pt);
                lineX = pt[0];
                lineY = pt[1];

                if (ljcLine2Visible && ljcLine2Bitmap != null && lineX >= 0 && lineX < ljcLine2Bitmap.getWidth() &&
                        lineY >= 0 && lineY < ljcLine2Bitmap.getHeight()) {
                    touchingLine0 = false;
                    touchingLine1 = false;
                    touchingLine2 = true;
                    break;
                }

                float[] transformedPt = new float[]{
                        event.getX(),
                        event.getY()
                };
                wheelMatrix.invert(inverse);
                inverse.mapPoints(transformedPt);
                float bitmapX = transformedPt[0];
                float bitmapY = transformedPt[1];

                // The hit test covers the whole square bitmap, transparent corners included. A
                // locked wheel falls through to the else branch, which leaves the background as
                // the gesture's target.
                if (bitmapX >= 0 && bitmapX < wheelBitmap.getWidth() &&
                        bitmapY >= 0 && bitmapY < wheelBitmap.getHeight() && !wheelLocked) {
                    draggingWheel = true;
                    touchingLine0 = false;
                    touchingLine1 = false;
                    touchingLine2 = false;
                } else {
                    draggingWheel = false;
                    touchingLine0 = false;
                    touchingLine1 = false;
                    touchingLine2 = false;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // With more than two fingers down, only the first two set the midpoint anchor;
                // this stops the first two-finger move from jumping.
                float x1 = event.getX(0);
                float y1 = event.getY(0);
                float x2 = event.getX(1);
                float y2 = event.getY(1);
                lastTouchX = (x1 + x2) / 2;
                lastTouchY = (y1 + y2) / 2;
                break;

            case MotionEvent.ACTION_MOVE:
                // One-finger turning needs exactly one pointer, no pinch in progress and mode
                // equal to 1.
                if (pointerCount == 1 && !scaleDetector.isInProgress() && 1 == mode) {
                    float x = event.getX();
                    float y = event.getY();

                    if (draggingWheel || touchingLine0 || touchingLine1 || touchingLine2) {
                        float centerX = getWidth() / 2f + wheelOffsetX;
                        float centerY = getHeight() / 2f + wheelOffsetY;
                        // The turn is the change in angle of the touch about the wheel centre,
                        // since the line matrices pivot there as well. With the centre at
                        // (500,500), moving from (600,500) at 0° to (500,600) at 90° adds 90.
                        // Crossing the ±180° line adds a whole turn (179° to -179° gives -358°),
                        // which draws the same as +2°.
                        float startAngle = (float) Math.toDegrees(Math.atan2(lastTouchY - centerY, lastTouchX - centerX));
                        float endAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                        float rotationDelta = endAngle - startAngle;
                        if (touchingLine0) {
                            ljcLine0Angle += rotationDelta;
                        } else if (touchingLine1) {
                            ljcLine1Angle += rotationDelta;
                        } else if (touchingLine2) {
                            ljcLine2Angle += rotationDelta;
                        } else if (draggingWheel) {
                            wheelRotation += rotationDelta;
                            if (listener != null) {
                                listener.onRotationChanged(wheelRotation);
                            }
                        }
                    } else {
                        // Returning early also skips updating the anchor and redrawing.
                        if (bgLocked) return true;
                        // The background turns about its own centre, which may be offset from the
                        // wheel's.
                        float centerX = getWidth() / 2f + bgOffsetX;
                        float centerY = getHeight() / 2f + bgOffsetY;
                        float startAngle = (float) Math.toDegrees(Math.atan2(lastTouchY - centerY, lastTouchX - centerX));
                        float endAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                        float rotationDelta = endAngle - startAngle;
                        bgRotation += rotationDelta;
                    }

                    lastTouchX = x;
                    lastTouchY = y;
                    invalidate();
                } else if (pointerCount == 2) {
                    // Panning moves the target by the change of the two-finger midpoint, in any
                    // mode.
                    float x = (event.getX(0) + event.getX(1)) / 2;
                    float y = (event.getY(0) + event.getY(1)) / 2;
                    // Whether the wheel or the background pans and scales is fixed by the hit test
                    // on ACTION_DOWN; a locked background stays put.
                    if (draggingWheel) {
                        wheelOffsetX += (x - lastTouchX);
                        wheelOffsetY += (y - lastTouchY);
                    } else if (!bgLocked) {
                        bgOffsetX += (x - lastTouchX);
                        bgOffsetY += (y - lastTouchY);
                    }
                    lastTouchX = x;
                    lastTouchY = y;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (pointerCount == 2) {
                    // getActionIndex is the finger being lifted, so the other index gives the
                    // finger that stays down. Anchoring to it keeps the next one-finger move from
                    // jumping.
                    int remainingPointerIndex = event.getActionIndex() == 0 ? 1 : 0;
                    lastTouchX = event.getX(remainingPointerIndex);
                    lastTouchY = event.getY(remainingPointerIndex);
                }
                break;
        }
        // Every event is consumed, so this view keeps the whole gesture stream once it is touched.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawColor(Color.TRANSPARENT);
        float centerX = (float) getWidth() / 2;
        float centerY = (float) getHeight() / 2;

        // 绘制背景位图
        if (bgBitmap != null) {
            // Each layer is placed the same way: move the bitmap's centre to the origin, rotate,
            // scale, then move to the view centre plus the layer's offset. A 1080-pixel wheel in a
            // 1080×1920 view, at scale 1 with no offset, has its centre (540,540) moved to (0,0)
            // and then to (540,960).
            bgMatrix.reset();
            bgMatrix.postTranslate(-bgBitmap.getWidth() / 2f, -bgBitmap.getHeight() / 2f);
            bgMatrix.postRotate(bgRotation);
            bgMatrix.postScale(bgScale, bgScale);
            bgMatrix.postTranslate(centerX + bgOffsetX, centerY + bgOffsetY);
            canvas.drawBitmap(bgBitmap, bgMatrix, bgPaint);
        }

        // 绘制罗盘位图
        wheelMatrix.reset();
        wheelMatrix.postTranslate(-wheelBitmap.getWidth() / 2f, -wheelBitmap.getHeight() / 2f);
        wheelMatrix.postRotate(wheelRotation);
        wheelMatrix.postScale(wheelScale, wheelScale);
        wheelMatrix.postTranslate(centerX + wheelOffsetX, centerY + wheelOffsetY);
        canvas.drawBitmap(wheelBitmap, wheelMatrix, wheelPaint);

        // The pointer follows animatedRotation rather than wheelRotation, but shares the wheel's
        // scale and centre.
        pointerMatrix.reset();
        pointerMatrix.postTranslate(-pointerBitmap.getWidth() / 2f, -pointerBitmap.getHeight() / 2f);
        pointerMatrix.postRotate(animatedRotation);
        pointerMatrix.postScale(wheelScale, wheelScale);
        pointerMatrix.postTranslate(centerX + wheelOffsetX, centerY + wheelOffsetY);
        canvas.drawBitmap(pointerBitmap, pointerMatrix, wheelPaint);

        // 绘制 txsz 图层
        if (txszVisible) {
            // The txsz overlay is decoded on the first visible frame and kept afterwards. It is
            // never rotated, so it stays still while the wheel turns.
            if (txszBitmap == null) {
                Bitmap orig = BitmapFactory.decodeResource(getResources(), R.drawable.txsz_90);
                txszBitmap = Bitmap.createScaledBitmap(orig, screenWidth, screenWidth, true);
            }
            txszMatrix.reset();
            // The wheel's size is used to centre txsz; both bitmaps are screenWidth squares, so
            // the centres match.
            txszMatrix.postTranslate(-wheelBitmap.getWidth() / 2f, -wheelBitmap.getHeight() / 2f);
            txszMatrix.postScale(wheelScale, wheelScale);
            txszMatrix.postTranslate(centerX + wheelOffsetX, centerY + wheelOffsetY);
            canvas.drawBitmap(txszBitmap, txszMatrix, wheelPaint);
        }

        // 绘制立极尺
        if (ljcLine0Visible) {
            // Decoded when first shown, at screenWidth by ljcLineHeight. Hiding the line keeps the
            // bitmap and its angle for when it is shown again.
            if (ljcLine0Bitmap == null) {
                Bitmap orig = BitmapFactory.decodeResource(getResources(), R.drawable.ljcline0);
                ljcLine0Bitmap = Bitmap.createScaledBitmap(orig, screenWidth, ljcLineHeight, false);
                ljcLine0Bounds = new RectF(0, 0, ljcLine0Bitmap.getWidth(), ljcLine0Bitmap.getHeight());
            }
            ljcLine0Matrix.reset();
            // The bitmap point (screenWidth/2, ljcLineOffsetY), which is the line's centre, lands
            // on the wheel centre. The line therefore spans the wheel's width through its centre,
            // and lies horizontal at an angle of 0.
            ljcLine0Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -ljcLineOffsetY);
            ljcLine0Matrix.postRotate(ljcLine0Angle);
            ljcLine0Matrix.postScale(wheelScale, wheelScale);
            ljcLine0Matrix.postTranslate(centerX + wheelOffsetX, centerY + wheelOffsetY);
            canvas.drawBitmap(ljcLine0Bitmap, ljcLine0Matrix, wheelPaint);

            ljcLine0Matrix.mapRect(ljcLine0Bounds);
        }

        // 绘制立极尺
        if (ljcLine1Visible) {
            if (ljcLine1Bitmap == null) {
                Bitmap orig = BitmapFactory.decodeResource(getResources(), R.drawable.ljcline1);
                ljcLine1Bitmap = Bitmap.createScaledBitmap(orig, screenWidth, ljcLineHeight, false);
                ljcLine1Bounds = new RectF(0, 0, ljcLine1Bitmap.getWidth(), ljcLine1Bitmap.getHeight());
            }
            ljcLine1Matrix.reset();
            ljcLine1Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -ljcLineOffsetY);
            ljcLine1Matrix.postRotate(ljcLine1Angle);
            ljcLine1Matrix.postScale(wheelScale, wheelScale);
            ljcLine1Matrix.postTranslate(centerX + wheelOffsetX, centerY + wheelOffsetY);
            canvas.drawBitmap(ljcLine1Bitmap, ljcLine1Matrix, wheelPaint);

            ljcLine1Matrix.mapRect(ljcLine1Bounds);
        }

        // 绘制立极尺
        if (ljcLine2Visible) {
            if (ljcLine2Bitmap == null) {
                Bitmap orig = BitmapFactory.decodeResource(getResources(), R.drawable.ljcline2);
                ljcLine2Bitmap = Bitmap.createScaledBitmap(orig, screenWidth, ljcLineHeight, false);
                ljcLine2Bounds = new RectF(0, 0, ljcLine2Bitmap.getWidth(), ljcLine2Bitmap.getHeight());
            }
            ljcLine2Matrix.reset();
            ljcLine2Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -ljcLineOffsetY);
            ljcLine2Matrix.postRotate(ljcLine2Angle);
            ljcLine2Matrix.postScale(wheelScale, wheelScale);
            ljcLine2Matrix.postTranslate(centerX + wheelOffsetX, centerY + wheelOffsetY);
            canvas.drawBitmap(ljcLine2Bitmap, ljcLine2Matrix, wheelPaint);

            ljcLine2Matrix.mapRect(ljcLine2Bounds);
        }

        wheelMatrix.mapRect(wheelBounds);

        //绘制度数和山向
        if (textWidth == -1) {
            textWidth = textPaint.measureText(label);
            fontMetrics = textPaint.getFontMetrics();
            float height = fontMetrics.bottom - fontMetrics.top;

            textX = (getWidth() - textWidth) / 2f;
            textY = -fontMetrics.top + DensityUtil.dip2px(getContext(), 60f);

            // The box is the text's font-metric bounds grown by padding on each side.
            boxLeft = textX - padding;
            boxTop = textY + fontMetrics.top - padding;
            boxRight = textX + textWidth + padding;
            boxBottom = textY + fontMetrics.bottom + padding;
        }
        canvas.drawRect(
                boxLeft,
                boxTop,
                boxRight,
                boxBottom,
                boxPaint
        );
        canvas.drawText(label, textX, textY, textPaint);
        canvas.restore();
    }

    /**
     * Keeps the caller's bitmap reference and redraws with the current background transform.
     */
    public void setBgBitmap(Bitmap bitmap) {
        bgBitmap = bitmap;
        invalidate(); // 立即重绘
    }

    /**
     * Sets an absolute angle, replacing any rotation that drags have added.
     */
    public void setBgRotate(float angle) {
        bgRotation = angle;
        invalidate();
    }

    /**
     * Replaces the wheel with the decoded resource, scaled to a screenWidth square, and then
     * rebuilds the pointer at a size chosen from the resource's entry name.
     */
    public void setWheelBitmapResId(int resId) {
        wheelResId = resId;
        wheelBitmap = BitmapFactory.decodeResource(getResources(), wheelResId);
        wheelBitmap = Bitmap.createScaledBitmap(wheelBitmap, screenWidth, screenWidth, true);
        wheelBounds = new RectF(0, 0, wheelBitmap.getWidth(), wheelBitmap.getHeight());
        //指针的尺寸
        String resourceName = getResources().getResourceEntryName(wheelResId);
        int dp = 45;
        if (TextUtils.isEmpty(resourceName)) {
            int px = DensityUtil.dip2px(getContext(), dp);
            pointerBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(getResources(), R.drawable.plate_zhizhen),
                    px, px, true);
        } else {
            // Drops the first three characters of the entry name, so the name must be at least
            // three characters long. If the remainder contains an underscore, the size stays 45
            // dp; the default name switch_xz_f_06 leaves tch_xz_f_06, so it gets 45 dp. Otherwise
            // the remainder must parse as an integer: abc12 gives 12, which maps to 90 dp. Numbers
            // with no case, like 3 to 5, keep 45 dp.
            String resIdStr = resourceName.substring(3, resourceName.length());
            if (resIdStr.contains("_")) {
                dp = 45;
            } else {
                switch (Integer.parseInt(resIdStr)) {
                    case 0:
                    case 1:
                    case 2:
                    case 14:
                    case 15:
                    case 20:
                    case 21:
                    case 22:
                    case 25:
                    case 27:
                    case 29:
                    case 30:
                        dp = 80;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        break;
                    case 6:
                    case 7:
                    case 8:
                        dp = 40;
                        break;
                    case 9:
                    case 10:
                    case 11:
                        dp = 35;
                        break;
                    case 12:
                    case 13:
                    case 19:
                        dp = 90;
                        break;
                    case 16:
                        dp = 60;
                        break;
                    case 17:
                    case 18:
                    case 28:
                        dp = 70;
                        break;
                    case 23:
                        dp = 46;
                        break;
                    case 24:
                        dp = 36;
                        break;
                    case 26:
                        dp = 42;
                        break;
                }
            }
            // The dp variable is reused to hold the pixel size of the square pointer bitmap.
            dp = DensityUtil.dip2px(getContext(), dp);
            pointerBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(getResources(), R.drawable.plate_zhizhen),
                    dp, dp, true);
        }
        invalidate();
    }

    /**
     * wheelPaint draws the wheel, pointer, txsz and lines, so the alpha fades all of them
     * together.
     */
    public void setWheelAlpha(int alpha) {
        wheelPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Wraps the target into [-180, 180], then moves it by a whole turn if that brings it nearer
     * the current spring value, so the pointer takes the short way round. With the current value
     * at 170 and a target of -170, the difference of -340 makes the target 190, a 20° swing
     * forward.
     */
    public void setWheelRotate(float angle) {
        // 限制角度范围在-180到180之间
        while (angle > 180) angle -= 360;
        while (angle < -180) angle += 360;

        float currentRotation = animatedRotation;
        float diff = angle - currentRotation;

        // 优化旋转方向
        if (diff > 180) angle -= 360;
        else if (diff < -180) angle += 360;

        // Starting from animatedRotation lets a new target carry on from where the pointer is,
        // even in mid-flight. The dynamicanimation library requires this to be called on the main
        // thread.
        rotationAnimation.setStartValue(currentRotation);
        rotationAnimation.animateToFinalPosition(angle);
    }

    private void initSpringAnimation() {
        // Each spring frame stores the value as the pointer angle. In MODE_WHEEL it also turns the
        // wheel and notifies the listener. It then rebuilds the label from the angle normalised by
        // WheelViewConstants, and redraws.
        rotationAnimation = new SpringAnimation(this, new FloatPropertyCompat<WheelViewCompass>("rotation") {
            @Override
            public float getValue(WheelViewCompass object) {
                return object.animatedRotation;
            }

            @Override
            public void setValue(WheelViewCompass object, float value) {
                object.animatedRotation = value;
                if (mode == MODE_WHEEL) {
                    wheelRotation = value;
                    if (listener != null) {
                        listener.onRotationChanged(value);
                    }
                }
                float angle = WheelViewConstants.normalizeAngle(animatedRotation);
                // textWidth is not reset here, so the box keeps the size measured for the label
                // shown at the first draw.
                label = WheelViewConstants.getMountainDirection(angle) + "  " + WheelViewConstants.formatCardinalDegree(angle);
                invalidate();
            }
        });

        SpringForce spring = new SpringForce();
        // A medium-bouncy damping ratio and low stiffness give a slow settle with a visible
        // overshoot.
        spring.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        spring.setStiffness(SpringForce.STIFFNESS_LOW);
        rotationAnimation.setSpring(spring);
    }

    public void setWheelViewListener(WheelViewListener wheelViewListener) {
        listener = wheelViewListener;
    }

    public void setMode(int mode) {
        // No redraw is needed, since the mode is only read by later touch events and spring
        // frames.
        this.mode = mode;
    }

    public void setTxszShow(boolean show) {
        txszVisible = show;
        invalidate();
    }

    public void setWheelLock(boolean lock) {
        this.wheelLocked = lock;
    }

    public void setBgLock(boolean lock) {
        // Checked on every move and pinch, so it takes effect at once, even mid-gesture.
        this.bgLocked = lock;
    }

    public void setLjcLine0Show(boolean show) {
        // Only a visible line can be hit on ACTION_DOWN, so hiding it also makes it untouchable.
        ljcLine0Visible = show;
        invalidate();
    }

    public void setLjcLine1Show(boolean show) {
        ljcLine1Visible = show;
        invalidate();
    }

    public void setLjcLine2Show(boolean show) {
        ljcLine2Visible = show;
        invalidate();
    }

    public interface WheelViewListener {
        /**
         * Receives wheelRotation in degrees, from drags or spring frames. The value is not wrapped
         * to one turn.
         */
        void onRotationChanged(float rotation);
    }
}
