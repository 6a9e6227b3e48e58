/*
 * Draws an interactive overlay: a white fill, an optional background bitmap, a wheel bitmap scaled
 * to the screen width, a dashed square with 24 ticks that turns with the wheel, an optional
 * crosshair, up to three line bitmaps and an angle label. Background and wheel each keep their own
 * rotation, scale and offset, which onDraw folds into matrices that pivot on the bitmap's center
 * and place it at the view center plus the offset. onTouchEvent inverts the matrices left by the
 * last draw to pick, on ACTION_DOWN, a line, the wheel or the background; one finger then rotates
 * that target, two fingers pan the wheel or background, and a pinch scales them. The display
 * setters redraw at once, while the locks only change how later touches are handled.
 */
package com.evrenia.compass.tools.ljc;

import com.evrenia.compass.tools.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import com.cc.common.util.DensityUtil;
import com.evrenia.compass.tools.compass.views.cp.WheelViewConstants;

public class WheelViewLjc extends View {
    /**
     * Rebuilt from the rotate, scale and offset fields on every draw; the background is never
     * hit-tested, so this matrix is only used for drawing.
     */
    public final Matrix backgroundMatrix = new Matrix();
    public Paint backgroundPaint = new Paint();
    public Bitmap backgroundBitmap;
    /**
     * Degrees, grown without bound by single-finger drags and never wrapped here; `getBgRotate`
     * normalizes it.
     */
    public float backgroundRotate = 0;   //背景旋转角度
    public float backgroundScale = 1.0f;
    /**
     * Pixels from the view center, changed by two-finger drags unless the background is locked.
     */
    public float backgroundOffsetX = 0, backgroundOffsetY = 0;


    /**
     * Rebuilt in onDraw and then inverted in onTouchEvent, so wheel hit-testing always uses the
     * transform of the last drawn frame.
     */
    public final Matrix wheelMatrix = new Matrix();
    public Paint wheelPaint = new Paint();
    public Bitmap wheelBitmap;
    /**
     * wheelView : 通过 wheelViewBitmap 创建 wheelBounds
     */
    public RectF wheelBounds;

    // 转盘图片资源
    public int wheelResId = R.drawable.lpp13;

    /**
     * Degrees accumulated from drags or set directly; it rotates the wheel bitmap and the tick
     * frame, and drives `angleText` during drags.
     */
    public float wheelRotate = 0;
    /**
     * Kept within 0.1 to 10 by the pinch handler; it also scales the crosshair and the three line
     * bitmaps.
     */
    public float wheelScale = 1.0f;
    public float wheelOffsetX = 0, wheelOffsetY = 0;   //wheel偏移量
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Anchor for the next move: the last single touch point, or the midpoint of the first two
     * pointers while two are down.
     */
    public float lastTouchX, lastTouchY;
    /**
     * Side length of the square wheel bitmap and width of each line bitmap.
     */
    public int screenWidth;
    public WheelViewListener listener;
    /**
     * Decided at ACTION_DOWN and kept for the whole gesture; it selects wheel rather than
     * background for pinch, pan and rotation.
     */
    public boolean touchingWheel = false; //是否触摸在wheel上

    public String angleText = "";
    /**
     * Sentinel -1 means the label layout is not yet computed; once it is, text position and box
     * stay fixed even when `angleText` later changes width.
     */
    public float textWidth = -1;
    public Paint textPaint;
    public float textX, textY;
    public Paint boxPaint;
    public final float boxPadding = 10;
    public float boxLeft, boxTop, boxRight, boxBottom;
    public Paint.FontMetrics textMetrics;
    /**
     * Toggled by `setTxszShow`; it gates only the crosshair, while the label is drawn on every
     * frame.
     */
    public boolean showText = false;
    public Bitmap crosshairBitmap;
    public final Matrix crosshairMatrix = new Matrix();
    public Paint dashPaint;
    public Paint tickPaint;

    public boolean line0Show = false;
    /**
     * Decoded lazily on the first draw with `line0Show` true and kept from then on.
     */
    public Bitmap line0Bitmap;
    public RectF line0Bounds;
    public final Matrix line0Matrix = new Matrix();
    public float line0Rotate = 30.0f;
    public boolean touchingLine0 = false;

    public boolean line1Show = false;
    public Bitmap line1Bitmap;
    public RectF line1Bounds;
    public boolean touchingLine1 = false;
    public final Matrix line1Matrix = new Matrix();
    public float line1Rotate = 45.0f;

    public boolean line2Show = false;
    public Bitmap line2Bitmap;
    public RectF line2Bounds;
    public boolean touchingLine2 = false;
    public final Matrix line2Matrix = new Matrix();
    public float line2Rotate = 60.0f;
    /**
     * Integer division: screenWidth / 512 truncates first, so a 1080 px screen gives 2 * 40 = 80,
     * and any width under 512 gives 40.
     */
    public int lineSize = 0;   //线条图片高度
    /**
     * Half the line bitmap height, used to put each line's vertical center on the pivot.
     */
    public int lineHalfSize = 0;
    
    /**
     * Checked only in the ACTION_DOWN hit test, so a locked wheel lets the touch fall through to
     * the background.
     */
    public boolean wheelLock = false;
    /**
     * Blocks background rotation, panning and pinch scaling.
     */
    public boolean backgroundLock = false;

    public WheelViewLjc(Context context) {
        super(context);
        initView();
    }

    public WheelViewLjc(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Sets up the paints, reads the screen width, loads the default wheel, creates the gesture
     * detectors and the label paints, and derives the line size from the screen width.
     */
    public final void initView() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        wheelPaint.setFilterBitmap(true);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.RED);
        dashPaint.setStrokeWidth(4);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));

        tickPaint = new Paint();
        tickPaint.setColor(Color.BLACK);
        tickPaint.setStrokeWidth(2);
        tickPaint.setStyle(Paint.Style.STROKE);

        // 获取屏幕大小
        screenWidth = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        // Must follow the read of `screenWidth`, because the wheel is scaled to `screenWidth`
        // square, and `createScaledBitmap` rejects a zero size.
        setWheelBitmapResId(wheelResId);

        // `onScroll` only returns true and changes no state; dragging is handled directly in
        // onTouchEvent.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 可以在此处添加滚动效果
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch scales the wheel only if the gesture began on it; otherwise it scales the
                // background unless that is locked, clamped to 0.1..10 either way.
                if (touchingWheel) {
                    wheelScale *= detector.getScaleFactor();
                    wheelScale = Math.max(0.1f, Math.min(wheelScale, 10.0f));
                } else if (!backgroundLock) {
                    backgroundScale *= detector.getScaleFactor();
                    backgroundScale = Math.max(0.1f, Math.min(backgroundScale, 10.0f));
                }

                invalidate();
                return true;
            }
        });

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(50); // 增大文字大小，例如50像素

        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(Color.parseColor("#99e9402f"));

        // The label starts at the text for 0 degrees to match the initial `wheelRotate`.
        angleText = WheelViewConstants.getMountainDirection(0) + "  " + WheelViewConstants.formatCardinalDegree(0);


        lineSize = Math.max(1, screenWidth / 512) * 40;
        // For example, a `lineSize` of 80 gives 40.
        lineHalfSize = lineSize / 2;
    }

    /**
     * Converts the stored clockwise angle to 0..360 the other way round, e.g. backgroundRotate 30
     * gives 330 and 0 gives 360; values below -360 also stay within 0..360.
     */
    public int getBgRotate() {
        return (int) (360 - (backgroundRotate % 360 + 360) % 360);
    }

    /**
     * Same mapping as `getBgRotate`; for example, `wheelRotate` -90 gives -90 % 360 = -90, +360 =
     * 270, and 360 - 270 = 90, while the cast drops any fraction.
     */
    public int getWheelRotate() {
        return (int) (360 - (wheelRotate % 360 + 360) % 360);
    }

    /**
     * Renders the current frame into a new bitmap the size of the view; the view must be laid out,
     * since `createBitmap` rejects a zero width or height.
     */
    public Bitmap getBitmapFromView() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 将View绘制到Canvas中，从而获取Bitmap
        draw(canvas);
        return bitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        //背景色
        canvas.drawColor(Color.WHITE);

        // Every layer is placed relative to the view center; the offsets are added on top of it.
        final float skyOffsetX = getWidth() / 2f;
        final float skyDiskOffsetY = getHeight() / 2f;

        // 绘制背景
        if(backgroundBitmap!=null) {
            backgroundMatrix.reset();
            // The steps run in post order: move the bitmap center to the origin, rotate, scale,
            // then move to the view center plus offset, so rotation and scale pivot on the
            // bitmap's center; for example, in a 1080x1920 view with zero offset, the bitmap
            // center lands at (540, 960).
            backgroundMatrix.postTranslate(-backgroundBitmap.getWidth() / 2f, -backgroundBitmap.getHeight() / 2f);
            backgroundMatrix.postRotate(backgroundRotate);
            backgroundMatrix.postScale(backgroundScale, backgroundScale);
            backgroundMatrix.postTranslate(
                    backgroundOffsetX + skyOffsetX,
                    backgroundOffsetY + skyDiskOffsetY
            );

            canvas.drawBitmap(backgroundBitmap, backgroundMatrix, backgroundPaint);
        }

        // 绘制转盘
        wheelMatrix.reset();
        // `wheelBitmap` is never null here, because initView always loads one through
        // `setWheelBitmapResId`.
        wheelMatrix.postTranslate(-wheelBitmap.getWidth()/2f, -wheelBitmap.getHeight()/2f);
        wheelMatrix.postRotate(wheelRotate);
        wheelMatrix.postScale(wheelScale, wheelScale);
        wheelMatrix.postTranslate(
                wheelOffsetX + skyOffsetX,
                wheelOffsetY + skyDiskOffsetY
        );

        canvas.drawBitmap(wheelBitmap, wheelMatrix, wheelPaint);

        //画刻度
        {
            canvas.save();
            // Moving the canvas to the wheel center and rotating it makes the frame turn with the
            // wheel; scale is applied through `rectSize` instead of the canvas.
            canvas.translate(skyOffsetX+ wheelOffsetX, skyDiskOffsetY+wheelOffsetY);
            canvas.rotate(wheelRotate);

            // With a 1080 px wheel at scale 1, `rectSize` is 1120 and `halfRectSize` is 560,
            // leaving 20 px between the wheel edge and the frame.
            float rectSize = wheelBitmap.getWidth() * wheelScale + 40;  //  矩形宽高
            float halfRectSize = rectSize / 2;

            // 把矩形移动到中心点
            float left = -halfRectSize;
            float top = -halfRectSize;
            float right = halfRectSize;
            float bottom = halfRectSize;

            // 绘制虚线边框
            canvas.drawRect(left, top, right, bottom, dashPaint);

            // 绘制内部线条
            float lineLength = halfRectSize * 0.95f; // 短线起点到中心的距离
            float angleStep = 15f; // 每个短线的角度（360度 / 24个线条）
            for (int i = 0; i < 24; i++) {
                // Angles run 7.5, 22.5, ... 352.5 degrees, so no tick falls on an axis.
                float angle = (i * angleStep + angleStep / 2);
                float radians = (float) Math.toRadians(angle);
                float cosAngle = (float) Math.cos(radians);
                float sinAngle = (float) Math.sin(radians);
                float startX = cosAngle * lineLength;
                float startY = sinAngle * lineLength;

                // 计算线条的终点
                float endX;
                float endY;
                // Extends the ray to the first square edge it meets, which is top or bottom when
                // the sine dominates; for example, at 52.5 degrees with half size 560, the tick
                // starts at about (324, 422) and ends at (430, 560).
                if (Math.abs(sinAngle) > Math.abs(cosAngle)) {
                    endY = Math.signum(sinAngle) * halfRectSize;
                    endX = cosAngle / sinAngle * endY;
                } else {
                    endX = Math.signum(cosAngle) * halfRectSize;
                    endY = sinAngle / cosAngle * endX;
                }

                canvas.drawLine(startX, startY, endX, endY, tickPaint);
            }
            canvas.restore();
        }

        // 绘制辅助线
        if (showText) {
            if (crosshairBitmap == null) {
                // Rebuilt only if missing; `setWheelBitmapResId` normally creates it up front.
                crosshairBitmap = createCrosshair(wheelBitmap.getWidth());
            }
            crosshairMatrix.reset();
            // The crosshair matrix has no rotate step, so it stays axis-aligned while following
            // the wheel's center and scale.
            crosshairMatrix.postTranslate(-wheelBitmap.getWidth() / 2f, -wheelBitmap.getHeight() / 2f);
            crosshairMatrix.postScale(wheelScale, wheelScale);
            crosshairMatrix.postTranslate(
                    wheelOffsetX + skyOffsetX,
                    wheelOffsetY + skyDiskOffsetY
            );
            canvas.drawBitmap(crosshairBitmap, crosshairMatrix, wheelPaint);
        }

        {
            if (line0Show) {
                if (line0Bitmap == null) {
                    Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ljc_0_line0);
                    // Scaled to screen width by `lineSize` without filtering; since the wheel is
                    // also `screenWidth` wide, the translate below centers the line on the pivot.
                    line0Bitmap = Bitmap.createScaledBitmap(tempBitmap, screenWidth, lineSize, false);
                    line0Bounds = new RectF(0, 0, line0Bitmap.getWidth(), line0Bitmap.getHeight());
                }
                line0Matrix.reset();
                // Lines share the wheel's center, scale and offset but use their own angle instead
                // of `wheelRotate`, so they turn independently of the wheel.
                line0Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -lineHalfSize);
                line0Matrix.postRotate(line0Rotate);
                line0Matrix.postScale(wheelScale, wheelScale);
                line0Matrix.postTranslate(
                        wheelOffsetX + skyOffsetX,
                        wheelOffsetY + skyDiskOffsetY
                );
                canvas.drawBitmap(line0Bitmap, line0Matrix, wheelPaint);
                line0Matrix.mapRect(line0Bounds);
            }
            if (line1Show) {
                if (line1Bitmap == null) {
                    Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ljc_0_line1);
                    line1Bitmap = Bitmap.createScaledBitmap(tempBitmap, screenWidth, lineSize, false);
                    line1Bounds = new RectF(0, 0, line1Bitmap.getWidth(), line1Bitmap.getHeight());
                }
                line1Matrix.reset();
                line1Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -lineHalfSize);
                line1Matrix.postRotate(line1Rotate);
                line1Matrix.postScale(wheelScale, wheelScale);
                line1Matrix.postTranslate(
                        wheelOffsetX + skyOffsetX,
                        wheelOffsetY + skyDiskOffsetY
                );
                canvas.drawBitmap(line1Bitmap, line1Matrix, wheelPaint);
                line1Matrix.mapRect(line1Bounds);
            }
            if (line2Show) {
                if (line2Bitmap == null) {
                    Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ljc_0_line2);
                    line2Bitmap = Bitmap.createScaledBitmap(tempBitmap, screenWidth, lineSize, false);
                    line2Bounds = new RectF(0, 0, line2Bitmap.getWidth(), line2Bitmap.getHeight());
                }
                line2Matrix.reset();
                line2Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -lineHalfSize);
                line2Matrix.postRotate(line2Rotate);
                line2Matrix.postScale(wheelScale, wheelScale);
                line2Matrix.postTranslate(
                        wheelOffsetX + skyOffsetX,
                        wheelOffsetY + skyDiskOffsetY
                );
                canvas.drawBitmap(line2Bitmap, line2Matrix, wheelPaint);
                line2Matrix.mapRect(line2Bounds);
            }

            wheelMatrix.mapRect(wheelBounds);
        }


        // Runs once, on the first draw, using the view width and `angleText` as they are at that
        // moment.
        if (textWidth == -1) {
            // 测量文本的宽度
            textWidth = textPaint.measureText(angleText);
            // 获取文本的度量信息
            textMetrics = textPaint.getFontMetrics();
            float textHeight = textMetrics.bottom - textMetrics.top;
            // 计算文本在水平和垂直方向上的位置
            textX = (getWidth() - textWidth) / 2f;
            // `-top` puts the top of the text at y = 0, and the baseline is then pushed down a
            // further 60 dp.
            textY = -textMetrics.top + DensityUtil.dip2px(getContext(), 60);
            // The box wraps the text's full font extent plus `boxPadding` on every side.
            boxLeft = textX - boxPadding;
            boxTop = textY + textMetrics.top - boxPadding;
            boxRight = textX + textWidth + boxPadding;
            boxBottom = textY + textMetrics.bottom + boxPadding;
        }
        canvas.drawRect(boxLeft, boxTop, boxRight, boxBottom, boxPaint);
        // 绘制文本
        canvas.drawText(angleText, textX, textY, textPaint);

        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
       // Both detectors see each event before the switch, so `isInProgress` is current when
       // ACTION_MOVE is handled; the method always returns true so the view keeps receiving the
       // gesture.
       scaleDetector.onTouchEvent(event);
       gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                float[] point = new float[]{event.getX(), event.getY()};
                Matrix inverseMatrix0 = new Matrix();
                line0Matrix.invert(inverseMatrix0);
                inverseMatrix0.mapPoints(point);
                float x0 = point[0];
                float y0 = point[1];
                // A line only counts as hit when it is shown and its bitmap has been decoded.
                if (line0Show && line0Bitmap != null && x0 >= 0 && x0 < line0Bitmap.getWidth() && y0 >= 0 && y0 < line0Bitmap.getHeight()) {
                    touchingLine0 = true;
                    touchingLine1 = false;
                    touchingLine2 = false;
                } else {
                    float[] point1 = new float[]{event.getX(), event.getY()};
                    Matrix inverseMatrix1 = new Matrix();
                    line1Matrix.invert(inverseMatrix1);
                    inverseMatrix1.mapPoints(point1);
                    float x1 = point1[0];
                    float y1 = point1[1];
                    if (line1Show && line1Bitmap != null && x1 >= 0 && x1 < line1Bitmap.getWidth() && y1 >= 0 && y1 < line1Bitmap.getHeight()) {
                        touchingLine0 = false;
                        touchingLine1 = true;
                        touchingLine2 = false;
                    } else {
                        float[] point2 = new float[]{event.getX(), event.getY()};
                        Matrix inverseMatrix2 = new Matrix();
                        line2Matrix.invert(inverseMatrix2);
                        inverseMatrix2.mapPoints(point2);
                        float x2 = point2[0];
                        float y2 = point2[1];
                        if (line2Show && line2Bitmap != null && x2 >= 0 && x2 < line2Bitmap.getWidth() && y2 >= 0 && y2 < line2Bitmap.getHeight()) {
                            touchingLine0 = false;
                            touchingLine1 = false;
                            touchingLine2 = true;
                        } else {
                            float[] point3 = new float[]{event.getX(), event.getY()};
                            Matrix inverseMatrix = new Matrix();
                            wheelMatrix.invert(inverseMatrix);
                            inverseMatrix.mapPoints(point3);
                            float x = point3[0];
                            float y = point3[1];
                            // A hit on a locked wheel is treated like a miss, so the gesture goes
                            // to the background instead.
                            if (x >= 0 && x < wheelBitmap.getWidth() && y >= 0 && y < wheelBitmap.getHeight() && !wheelLock) {
                                touchingWheel = true;
                                touchingLine0 = false;
                                touchingLine1 = false;
                                touchingLine2 = false;
                            } else {
                                touchingWheel = false;
                                touchingLine0 = false;
                                touchingLine1 = false;
                                touchingLine2 = false;
                            }
                        }
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Single-finger drags rotate the target by the change in angle around its pivot;
                // for example, with pivot (540, 960), moving from (640, 960) at 0 degrees to (540,
                // 1060) at 90 degrees adds 90 degrees.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float x = event.getX();
                    float y = event.getY();

                    if (touchingWheel || touchingLine0 || touchingLine1 || touchingLine2) {
                        // Lines use the wheel center as pivot, the same point their matrices
                        // rotate about in onDraw.
                        float centerX = getWidth() / 2f + wheelOffsetX;
                        float centerY = getHeight() / 2f + wheelOffsetY;

                        float startAngle = (float) Math.toDegrees(Math.atan2(lastTouchY - centerY, lastTouchX - centerX));
                        float endAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));

                        // A step across the ±180 degree seam gives about ±358 degrees, which draws
                        // the same as ±2 degrees.
                        float rotation = endAngle - startAngle;
                        if (touchingLine0) {
                            line0Rotate += rotation;
                        } else if (touchingLine1) {
                            line1Rotate += rotation;
                        } else if (touchingLine2) {
                            line2Rotate += rotation;
                        } else if (touchingWheel) {
                            //对应旋转罗盘
                            wheelRotate += rotation;

                            // Only wheel drags refresh the label text; line drags leave it as it
                            // is.
                            angleText = WheelViewConstants.getMountainDirection(wheelRotate) + "  " + WheelViewConstants.formatCardinalDegree(wheelRotate);
                        }


                    } else {
                        if(backgroundLock){
                            return true;
                        }
                        // The background pivots on its own center, which is the view center plus
                        // its offset.
                        float centerX = getWidth() / 2f + backgroundOffsetX;
                        float centerY = getHeight() / 2f + backgroundOffsetY;

                        float startAngle = (float) Math.toDegrees(Math.atan2(lastTouchY - centerY, lastTouchX - centerX));
                        float endAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));

                        float rotation = endAngle - startAngle;
                        backgroundRotate += rotation;
                    }

                    lastTouchX = x;
                    lastTouchY = y;
                    invalidate();
                } else if (event.getPointerCount() == 2) {
                    // Two fingers pan by the movement of their midpoint; the lines follow the
                    // wheel offset, so panning the wheel moves them too.
                    float x = (event.getX(0) + event.getX(1)) / 2;
                    float y = (event.getY(0) + event.getY(1)) / 2;

                    if (touchingWheel) {
                        wheelOffsetX += x - lastTouchX;
                        wheelOffsetY += y - lastTouchY;
                    } else if (!backgroundLock) {
                        backgroundOffsetX += x - lastTouchX;
                        backgroundOffsetY += y - lastTouchY;
                    }

                    lastTouchX = x;
                    lastTouchY = y;
                    invalidate();
                }
                break;
            }
            // Re-anchoring on the midpoint when a second finger lands keeps the first two-finger
            // move from jumping by the distance between the fingers.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastTouchX = (event.getX(0) + event.getX(1)) / 2;
                lastTouchY = (event.getY(0) + event.getY(1)) / 2;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting pointer is still counted in this event, so a count of 2 means one
                // finger remains, and the anchor moves to it so rotation resumes without a jump.
                if (event.getPointerCount() == 2) {
                    int upIndex = event.getActionIndex();
                    int remainingIndex = (upIndex == 0) ? 1 : 0;

                    lastTouchX = event.getX(remainingIndex);
                    lastTouchY = event.getY(remainingIndex);
                }
                break;
        }
        return true;
    }

    /**
     * 画背景盘
     */
    public void setBgBitmap(Bitmap bm) {
        // Passing null just stops the background from being drawn, because onDraw skips it.
        backgroundBitmap = bm;
        invalidate();
    }

    /**
     * 设置背景旋转角度
     */
    public void setBgRotate(float rotation) {
        // Replaces the accumulated angle instead of adding to it.
        backgroundRotate = rotation;
        invalidate();
    }

    /**
     * 画轮盘
     */
    public void setWheelBitmapResId(int resId) {
        // Decodes the resource, scales it to a `screenWidth` square with filtering, resets
        // `wheelBounds` and rebuilds the crosshair to match; already decoded line bitmaps are left
        // unchanged.
        wheelResId = resId;
        Bitmap bitmap0 = BitmapFactory.decodeResource(getResources(), wheelResId);
        wheelBitmap = Bitmap.createScaledBitmap(bitmap0, screenWidth, screenWidth, true);
        wheelBounds = new RectF(0, 0, wheelBitmap.getWidth(), wheelBitmap.getHeight());

        crosshairBitmap = createCrosshair(wheelBitmap.getWidth());

        invalidate();
    }

    /**
     * 画十字
     */
    public final Bitmap createCrosshair(int size) {
        // The size argument is replaced by the wheel width whenever a wheel exists, so the
        // crosshair always matches the wheel; each stroke spans the full bitmap through its
        // center.
        if (wheelBitmap != null) size = wheelBitmap.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        float centerX = size / 2f;
        float centerY = size / 2f;
        float radius = Math.min(size, size) / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        // Draw horizontal line
        canvas.drawLine(centerX - radius, centerY, centerX + radius, centerY, paint);

        // Draw vertical line
        canvas.drawLine(centerX, centerY - radius, centerX, centerY + radius, paint);

        return bitmap;
    }

    public void setWheelViewListener(WheelViewListener listener) {
        this.listener = listener;
    }

    public interface WheelViewListener {
    }

    /**
     * Controls the crosshair only; the angle label is drawn whether this is on or off.
     */
    public void setTxszShow(boolean b) {
        showText = b;
        invalidate();
    }

    public void setLjcLine0Show(boolean b) {
        line0Show = b;
        invalidate();
    }
    public void setLjcLine1Show(boolean b) {
        line1Show = b;
        invalidate();
    }
    public void setLjcLine2Show(boolean b) {
        line2Show = b;
        invalidate();
    }

    public void setWheelRotate(float rotation) {
        wheelRotate = rotation;
        invalidate();
    }
    /**
     * `wheelPaint` also draws the crosshair and the line bitmaps, so this alpha fades all of them
     * together.
     */
    public void setWheelAlpha(int alpha) {
        wheelPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * The wheel lock takes effect on the next ACTION_DOWN, so a gesture already on the wheel
     * continues; the background lock stops the background at once.
     */
    public void setWheelLock(boolean b) {
        wheelLock = b;
    }
    public void setBgLock(boolean b) {
        backgroundLock = b;
    }
}
