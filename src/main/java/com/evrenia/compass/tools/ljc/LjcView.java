/*
 * Shows a dial bitmap, scaled to a square as wide as the screen, with two handle icons on its rim,
 * and lets two fingers zoom and move it. onDraw rebuilds matrix each frame from translateX,
 * translateY and scale, draws the bitmap with it, and maps the handle rim points through the same
 * matrix so the icons follow. onTouchEvent keeps a touchMode state: a first finger sets the rotate
 * mode, and a second finger more than 10 px away starts the zoom mode. Zoom sets scale from the
 * ratio of finger spacing and translation from the movement of the finger midpoint. During zoom,
 * GestureListener moves offsetX and offsetY, the centre shift used by getTouchAngle.
 */
package com.evrenia.compass.tools.ljc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cc.common.util.DensityUtil;
import com.evrenia.compass.tools.R;

public class LjcView extends View {
    // 拨盘图片
    public final Bitmap wheelBitmap;
    /**
     * Field initialisers run before the constructor body, so the constructor decodes this initial
     * drawable.
     */
    public int wheelBitmapResId = R.drawable.ljc_right;
    // 旋转手柄图片
    public final Bitmap firstHandleBitmap; // 第一个手柄
    public final Bitmap secondHandleBitmap; // 第二个手柄
    public final float[] matrixValues = new float[9];
    /**
     * These are the full display size in pixels, not the view's size; the wheel size and the
     * centre used by getTouchAngle come from them.
     */
    public final int screenWidth, screenHeight;

    public LjcView(Context context) {
        super(context);
        screenWidth = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        // Scales without filtering to a square with side screenWidth, e.g. 1080 by 1080.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), wheelBitmapResId);
        wheelBitmap = Bitmap.createScaledBitmap(sourceBitmap, screenWidth, screenWidth, false);
        // Handles are 40 passed through DensityUtil.dip2px. They are drawn at that fixed size
        // whatever the wheel's scale.
        int handSize = DensityUtil.dip2px(getContext(), 40);
        firstHandleBitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.n45),
                handSize,
                handSize,
                false);
        secondHandleBitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.top),
                handSize,
                handSize,
                false);

        // The field is final, so it must be assigned here; onTouchEvent feeds it every event.
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.wheelBitmap == null) return;

        // matrix maps a bitmap point p to (translateX, translateY) + scale × p, so the bitmap's
        // top-left corner stays at the translation and the bitmap grows from there. For example,
        // scale 2 and translateX 100 put the right edge of a 1080 px bitmap at 100 + 2160 = 2260.
        canvas.save();

        // 重置matrix
        this.matrix.reset();

        // 按双指平移量移动
        this.matrix.postTranslate(translateX, translateY);

        // 应用缩放
        this.matrix.postScale(this.scale, this.scale, this.translateX, this.translateY);

        // 使用抗锯齿画笔绘制
        canvas.drawBitmap(this.wheelBitmap, this.matrix, this.bitmapPaint);

        canvas.restore();

        // 计算并绘制手柄位置 - 需要考虑相同的变换
        float wheelCenterX = this.wheelBitmap.getWidth() / 2f;
        float wheelCenterY = this.wheelBitmap.getHeight() / 2f;
        int handleDistanceX = this.wheelBitmap.getWidth() / 2;
        // The bitmap is square, so both distances equal screenWidth / 2 and the handle points lie
        // on the circle inscribed in it.
        int handleDistanceY = this.wheelBitmap.getHeight() / 2;
        // The handles sit on the rim of the bitmap at 320 and 270 degrees, measured clockwise from
        // screen right; 270 is straight up. The centre used is the bitmap centre, in the same
        // coordinates the bitmap is drawn in.
        float handle1X = wheelCenterX + (float) (handleDistanceX * Math.cos(Math.toRadians(320)));
        // For a 1080 px wheel, 320 degrees gives about (540 + 540 × 0.766, 540 − 540 × 0.643) ≈
        // (954, 193), toward the upper right.
        float handle1Y = wheelCenterY + (float) (handleDistanceY * Math.sin(Math.toRadians(320)));

        // 应用相同的矩阵变换到手柄1位置
        float[] handlePos1 = new float[]{handle1X, handle1Y};
        // mapPoints overwrites the array with screen coordinates under the current zoom and pan,
        // so the handle stays on the rim as the wheel moves.
        this.matrix.mapPoints(handlePos1);

        float handle2X = wheelCenterX + (float) (handleDistanceX * Math.cos(Math.toRadians(270)));
        // For a 1080 px wheel, 270 degrees gives (540, 0), the top centre of the bitmap.
        float handle2Y = wheelCenterY + (float) (handleDistanceY * Math.sin(Math.toRadians(270)));

        // 应用相同的矩阵变换到手柄2位置
        float[] handlePos2 = new float[]{handle2X, handle2Y};
        this.matrix.mapPoints(handlePos2);

        // 绘制手柄
        canvas.drawBitmap(this.firstHandleBitmap,
                handlePos1[0] - this.firstHandleBitmap.getWidth() / 2,
                handlePos1[1] - this.firstHandleBitmap.getHeight() / 2,
                null);
        // Subtracting half the icon size centres each icon on its rim point; the icons keep their
        // size while the wheel scales. A null paint draws with default settings.
        canvas.drawBitmap(this.secondHandleBitmap,
                handlePos2[0] - this.secondHandleBitmap.getWidth() / 2,
                handlePos2[1] - this.secondHandleBitmap.getHeight() / 2,
                null);

    }

    /**
     * These are the values for touchMode. ACTION_DOWN sets TOUCH_MODE_ROTATE and a valid second
     * finger sets MODE_ZOOM. Lifting back to one finger, cancel, or the last finger up sets
     * MODE_NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 3;
    private static final int MODE_ZOOM = 4;
    private static final int TOUCH_MODE_ROTATE = 1;
    private static final int TOUCH_MODE_PINCH = 2;
    public int touchMode = MODE_NONE; // 初始状态为无操作
    public float lastTouchX = 0f, lastTouchY = 0f;
    public final PointF startPoint = new PointF();
    /**
     * Scales the bitmap about its top-left corner at (translateX, translateY); GestureListener
     * divides scroll distances by it.
     */
    public float scale = 1;
    // 缩放手势状态
    public float startSpacing = 0f;
    /**
     * True while a two-finger zoom has a starting spacing; cleared when a finger lifts from two
     * fingers or the gesture is cancelled.
     */
    public boolean pinchActive = false;
    public final PointF midPoint = new PointF();
    /**
     * A copy of matrix taken when a gesture starts; zoom moves reset matrix to it before each
     * step.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Records scale at the moment the second finger lands. Zoom steps compute from it, so scale
     * does not compound over successive moves.
     */
    public float startScale = 1f;

    // 设置拨盘图片资源ID（图片只在构造时加载）
    public void setWheelBitmapResId(int resId) {
        this.wheelBitmapResId = resId;
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1, or 0 with fewer than two
     * pointers; e.g. fingers at (100, 100) and (400, 500) are 500 px apart.
     */
    public static float getPointerSpacing(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0;
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 手势检测器
    public final GestureDetector gestureDetector;

    /**
     * Returns true for every event, which Android requires on ACTION_DOWN for the rest of the
     * gesture to arrive here. The detector sees each event first, so onScroll runs with the mode
     * set by earlier events.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 首先让GestureDetector处理事件
        gestureDetector.onTouchEvent(event);

        final int pointerCount = event.getPointerCount();
        final int action = event.getActionMasked();

        switch (action) {
            // A single finger enters the rotate mode and snapshots matrix.
            case MotionEvent.ACTION_DOWN:
                // 保存初始触摸位置
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                startPoint.set(event.getX(), event.getY());

                // 单指操作默认为旋转模式
                touchMode = TOUCH_MODE_ROTATE;
                this.getTouchAngle(lastTouchX, lastTouchY);
                savedMatrix.set(matrix); // 保存当前变换矩阵
                Log.d("MOVE TOUCH_MODE_ROTATE>>", "lastTouchX=" + lastTouchX + ", lastTouchY=" + lastTouchY);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // 第二根手指按下时切换到缩放模式
                if (pointerCount == 2) {
                    // Only the second finger starts a zoom, and only when the fingers are over 10
                    // px apart, which also keeps startSpacing well above 0 for the later division.
                    // Closer fingers leave the previous mode in place.
                    float spacing = getPointerSpacing(event);
                    if (spacing > 10f) { // 最小触摸距离
                        startSpacing = spacing;
                        pinchActive = true;
                        startScale = scale;

                        // 计算初始两点中心
                        midPoint.set(
                                (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2
                        );

                        // lastTouchX and lastTouchY below hold the midpoint minus the current
                        // translation. During moves, midpoint − lastTouch then equals the starting
                        // translation plus how far the midpoint has shifted.
                        touchMode = MODE_ZOOM;
                        savedMatrix.set(matrix);

                        // 记录当前触摸中心点（减去已有平移量）作为变换基准
                        lastTouchX = (event.getX(0) + event.getX(1)) / 2 - translateX;
                        lastTouchY = (event.getY(0) + event.getY(1)) / 2 - translateY;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 根据当前模式处理移动事件
                Log.d("mode TOUCH_MODE_ROTATE>>", "touch_mode=" + this.touchMode);
                if (touchMode == TOUCH_MODE_ROTATE) {
                    // 旋转模式：恢复保存的矩阵并计算触摸角度
                    matrix.set(savedMatrix);
                    this.getTouchAngle(event.getX(), event.getY());
                    invalidate();
                } else if (touchMode == TOUCH_MODE_PINCH) {
                    // 缩放模式：根据手指移动距离缩放
                    float x = event.getX();
                    float y = event.getY();
                    float dx = x - lastTouchX;
                    float dy = y - lastTouchY;
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);

                    if (pinchActive) {
                        // 计算相对于初始间距的缩放比例
                        float deltaScale = (distance - startSpacing) / 200f;
                        scale = startScale + deltaScale;

                        // 限制缩放范围
                        scale = Math.min(Math.max(scale, 0.1f), 5.0f);

                        invalidate();
                    } else {
                        pinchActive = true;
                        startSpacing = distance;
                    }

                    lastTouchX = x;
                    lastTouchY = y;
                } else if (touchMode == MODE_DRAG) {
                    // 单点拖拽模式：更新位置
                    float transX = event.getX() - lastTouchX;
                    float transY = event.getY() - lastTouchY;
                    // 应用平移变换
                    matrix.postTranslate(transX, transY);
                    invalidate();
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                } else if (touchMode == MODE_ZOOM && event.getPointerCount() > 1) {
                    // 双指操作模式：缩放和平移
                    if (pinchActive && event.getPointerCount() == 2) {
                        // Scale follows the spacing ratio from the gesture's start; e.g.
                        // startScale 1 and spacing going from 200 to 300 px gives 1.5, and
                        // bringing the fingers back to 200 px returns exactly 1.
                        float spacingNow = getPointerSpacing(event);
                        if (spacingNow > 10f) { // 最小触摸距离
                            // 使用初始坐标进行运算，避免连续缩放导致的坐标偏移
                            matrix.set(savedMatrix);

                            // 计算相对于初始间距的缩放比例
                            this.scale = startScale * spacingNow / startSpacing;

                            matrix.getValues(matrixValues);

                            float touchNewX1 = event.getX(0);
                            float touchNewX2 = event.getX(1);
                            float touchNewY1 = event.getY(0);
                            float touchNewY2 = event.getY(1);

                            // 两指中间点
                            float y = (event.getX(0) + event.getX(1)) / 2;
                            // For example, with translation (0, 0) and midpoint (500, 800) at the
                            // start and the midpoint now at (520, 780), translateX = 520 − 500 =
                            // 20 and translateY = 780 − 800 = −20, so the wheel's corner moves
                            // with the fingers.
                            float y1 = (event.getY(0) + event.getY(1)) / 2;
                            // 移动距离默认 = 触摸点位置 - 上一次移动的位置
                            this.translateX = y - lastTouchX;
                            this.translateY = y1 - lastTouchY;

                            invalidate();
                        }
                    }
                }
                break;
            // getPointerCount still includes the finger being lifted, so 2 means one finger
            // remains; zoom ends, and that finger does nothing until a new ACTION_DOWN. With three
            // fingers down, lifting one keeps zoom with its original startSpacing and startScale.
            case MotionEvent.ACTION_POINTER_UP:
                if (pointerCount == 2) {
                    pinchActive = false;
                    touchMode = MODE_NONE;
                }
                break;
            // Cancel clears both zoom flags, so a later gesture starts fresh.
            case MotionEvent.ACTION_CANCEL:
                pinchActive = false;
                touchMode = MODE_NONE;
                break;
            // The last finger up ends any mode; pinchActive is reset by the next valid second
            // finger.
            case MotionEvent.ACTION_UP:
                touchMode = MODE_NONE;
                break;
        }
        return true;
    }

    /**
     * Returns the angle in degrees, above −180 up to 180, from the shifted screen centre to the
     * point. 0 is to the right and positive is below, since screen y grows downward; e.g. a point
     * straight below the centre gives 90. The centre is the screen middle plus offsetX and
     * offsetY, not the wheel's drawn centre.
     */
    public final float getTouchAngle(float phi, float vc) {
        // 使用中心点和当前点计算角度
        float centerX = screenWidth / 2 + offsetX;
        float centerY = screenHeight / 2 + offsetY;

        float dx = phi - centerX;
        float dy = vc - centerY;

        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    // 手势监听器
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 仅在双指缩放模式下处理
            if (touchMode==LjcView.MODE_ZOOM) {
                // 更新位置偏移
                offsetX -= distanceX / scale;
                // distanceX is the previous position minus the current one, so subtracting it
                // moves the offset with the finger, divided by scale; e.g. a 30 px move to the
                // right at scale 1.5 adds 20 to offsetX.
                offsetY -= distanceY / scale;
                invalidate();
            }
            return true;
        }
    }

    // 偏移量 - 用于计算旋转中心
    public float offsetX = 0, offsetY = 0;

    // 双指缩放时的平移量
    public float translateX=0f, translateY=0f;
}
