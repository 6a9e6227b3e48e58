/*
 * Custom View that stacks a background bitmap, a wheel, a pointer, an optional red cross, three
 * optional strip overlays and a boxed label, each placed around the view center plus its layer's
 * offsets. On ACTION_DOWN a layer is picked by mapping the touch point back through the matrices
 * built in the last onDraw. One finger then rotates that layer, but only in mode 1; two fingers
 * pan and a pinch scales the wheel or the background. A SpringAnimation moves pointerRotate toward
 * targets from setWheelRotate or rotateTo; in mode 0 it also copies the value into wheelRotate and
 * notifies the listener. loadWheel must run first, because onDraw and setWheelRotate do nothing
 * while wheelBitmap is null.
 */
package com.evrenia.compass.tools.compass.views.cp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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

import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义组合View：支持背景、转盘、指针多层叠加，支持拖动、手势控制、弹簧动画切换指针角度。
 */
public class CompassViewCompass extends View {

    /**
     * Current rotation angle of the bitmap.
     */
    public float wheelRotate = 0;
    /**
     * Rebuilt on every onDraw and inverted in onTouchEvent, so hit testing always uses the pose
     * from the last drawn frame.
     */
    public final Matrix wheelMatrix = new Matrix();
    public Bitmap wheelBitmap;

    // Bitmaps
    public Bitmap pointerBitmap;

    // Matrices and rotation
    public final Matrix pointerMatrix = new Matrix();

    /**
     * Driven frame by frame by springAnimation; it rotates only the pointer, which shares
     * wheelScale and the wheel offsets so it stays pinned to the wheel center.
     */
    public float pointerRotate = 0;

    /**
     * Degrees clockwise, changed by one-finger drags that miss every disc when the background is
     * not locked; getBgRotate reports it in counter-clockwise form.
     */
    public float bgRotate = 0;
    public final Matrix bgMatrix = new Matrix();
    public Bitmap bgBitmap;
    /**
     * Multiplied by pinch factors in onScale and clamped to 0.1..10.
     */
    public float bgScale = 1f;

    // Scaling
    public float wheelScale = 1f;
    /**
     * Pixel offset of the wheel center from the view center, shared by the pointer, the cross and
     * the three strips, so panning the wheel moves them all together.
     */
    public float wheelOffsetX = 0f;
    public float wheelOffsetY = 0f;
    public float bgOffsetX = 0f;
    public float bgOffsetY = 0f;

    // Gesture detectors
    public ScaleGestureDetector scaleDetector;
    /**
     * Its onScroll only consumes scrolls; all drag handling is done directly in onTouchEvent.
     */
    public GestureDetector gestureDetector;

    // Touch tracking
    public float lastX, lastY;

    // Rectangles
    public RectF wheelRect;

    // Paints
    public Paint bgPaint = new Paint();
    /**
     * Shared by the wheel, pointer, cross and strips, so setWheelAlpha fades all of them; loading
     * a wheel from a file path replaces this paint, which resets the alpha to opaque.
     */
    public Paint bitmapPaint = new Paint();

    /**
     * Sized like the wheel; rebuilt by loadWheel and created lazily in onDraw if still null.
     */
    public Bitmap crossBitmap;
    /**
     * Display width in pixels, not the view width; resource wheels are squashed to a square of
     * this size and the strips are this wide.
     */
    public int screenWidth;

    /**
     * Id of the last wheel loaded from resources; loadPointer reads its entry name to pick the
     * pointer size.
     */
    public int wheelResId = R.drawable.pl_am_0;

    // Mode control
    public int mode;
    /**
     * In mode 0 (the initial value of mode) each spring frame also sets wheelRotate and calls the
     * listener; one-finger rotation in onTouchEvent needs mode 1.
     */
    public static final int defaultMode = 0;
    // Interface for callback
    public interface WheelViewListener {
        /**
         * Receives the raw accumulated angle in degrees, not normalized, from spring frames in
         * mode 0 and from one-finger wheel drags.
         */
        void onRotate(float rotation);
    }

    public WheelViewListener listener;
    /**
     * Replaced on every spring frame, but onDraw measures the text only once, so the box behind it
     * keeps the size of the text shown on the first draw.
     */
    public String centerText = ""; // Center text to display

    /**
     * Both constructors run init, which creates the detectors and the spring used by every later
     * call.
     */
    public CompassViewCompass(Context context) {
        super(context);
        init();
    }

    public CompassViewCompass(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 计算最短路径的目标角度，并启动弹簧动画平滑过渡到该角度。
     */
    public final void rotateTo(float target) {
        // Once set, setWheelRotate only moves the running spring's end point instead of calling
        // here again.
        rotationStarted = true;

        // 计算最短路径旋转
        float delta = target - pointerRotate;
        while (delta > 180f) delta -= 360f;
        while (delta < -180f) delta += 360f;

        // Example: pointerRotate 350 and target 10 give delta -340, wrapped to +20, so finalAngle
        // is 370; angles keep accumulating past 360 rather than wrapping.
        float finalAngle = pointerRotate + delta;

        // 更新动画目标值
        springAnimation.cancel();
        // cancel ends any running animation, and end listeners are told it was canceled, so the
        // spring restarts from the current angle toward the new end point.
        springAnimation.setStartValue(pointerRotate);
        springAnimation.getSpring().setFinalPosition(finalAngle);
        springAnimation.start();
    }

    /**
     * 创建透明背景上的十字线 Bitmap。
     */
    public final Bitmap createCrossBitmap(int width) {
        // The width argument is used only when no wheel is loaded; otherwise the bitmap is a
        // square the size of the wheel's width.
        int height = width;

        // 若转盘已加载，则复用其宽度
        if (wheelBitmap != null) {
            height = wheelBitmap.getWidth();
            width = wheelBitmap.getWidth();
        }
        // ARGB_8888 keeps an alpha channel so everything except the red lines stays transparent.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // Transparent background
        canvas.drawColor(Color.TRANSPARENT);

        float centerX = width / 2f;
        float centerY = height / 2f;
        // Half the smaller side, so on a 1080 square each line runs from 0 to 1080 through the
        // center at 540.
        float armLength = Math.min(width, height) / 2f;

        Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossPaint.setColor(Color.RED);
        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setStrokeWidth(3f);

        // Draw horizontal line
        canvas.drawLine(centerX - armLength, centerY, centerX + armLength, centerY, crossPaint);
        // Draw vertical line
        canvas.drawLine(centerX, centerY - armLength, centerX, centerY + armLength, crossPaint);

        return result;
    }

    /* txsz - 十字线 */
    public boolean txszShown = false;
    /**
     * Rebuilt each draw with scale and offset but no rotation, so the cross stays aligned with the
     * screen while the wheel turns.
     */
    public final Matrix txszMatrix = new Matrix();

    /**
     * 设置是否显示十字线。
     */
    public void setTxszShow(boolean show) {
        // The cross bitmap is created lazily in onDraw if it does not exist yet.
        txszShown = show;
        invalidate();
    }

    /* ljc_line_0 (ljc_1) - 极角导航盘 */
    public boolean ljcLine0Shown = false;
    /**
     * Rebuilt in onDraw while the strip is shown; onTouchEvent inverts it to test whether a touch
     * lands on the strip.
     */
    public final Matrix ljcLine0Matrix = new Matrix();
    /**
     * Starting angle in degrees; the three strips start at 30, 45 and 60 and are changed only by
     * one-finger drags in mode 1.
     */
    public float ljcLine0Angle = 30f;
    public Bitmap ljcLine0Bitmap;
    /**
     * Set to the bitmap bounds when the bitmap is first decoded, then passed through mapRect after
     * each draw; hit testing uses the matrix, not this rect.
     */
    public RectF ljcLine0Rect;
    /**
     * Set on ACTION_DOWN; the hit test makes sure at most one of the three strip flags and the
     * wheel flag is true at a time.
     */
    public boolean ljcLine0Touched = false;

    /**
     * The strip bitmap is decoded on the first draw after it is shown, not here.
     */
    public void setLjcLine0Show(boolean show) {
        ljcLine0Shown = show;
        invalidate();
    }

    /* ljc_line_1 (ljc_2) - 极边导航盘 */
    public boolean ljcLine1Shown = false;
    public final Matrix ljcLine1Matrix = new Matrix();
    public float ljcLine1Angle = 45f;
    public Bitmap ljcLine1Bitmap;
    public RectF ljcLine1Rect;
    public boolean ljcLine1Touched = false;

    public void setLjcLine1Show(boolean show) {
        ljcLine1Shown = show;
        invalidate();
    }

    /* ljc_line_2 (ljc_3) - 双山五行辅助盘 */
    public boolean ljcLine2Shown = false;
    public final Matrix ljcLine2Matrix = new Matrix();
    public float ljcLine2Angle = 60f;
    public Bitmap ljcLine2Bitmap;
    public RectF ljcLine2Rect;
    public boolean ljcLine2Touched = false;

    public void setLjcLine2Show(boolean show) {
        ljcLine2Shown = show;
        invalidate();
    }

    // 文字背景矩形内边距与辅助盘尺寸
    public final float padding = 10f;
    /**
     * Pixel height of each strip bitmap, set in init from the screen width.
     */
    public int ljcLineHeight = 0;
    /**
     * Half the strip height; translating by it centers the strip vertically on the wheel center.
     */
    public int ljcLineOffset = 0;

    /* Lock control */
    public boolean wheelLocked = false;

    /**
     * Read only on ACTION_DOWN: a locked wheel is never hit, so touches on it fall through to
     * background handling; no redraw is needed.
     */
    public void setWheelLock(boolean lock) {
        this.wheelLocked = lock;
    }

    /**
     * A null bitmap simply skips the background layer in onDraw.
     */
    public void setBgBitmap(Bitmap bg) {
        this.bgBitmap = bg;
        invalidate();
    }

    public boolean bgLocked = false;

    /**
     * Blocks background rotation, two-finger panning and pinch scaling; wheel gestures are
     * unaffected.
     */
    public void setBgLock(boolean lock) {
        this.bgLocked = lock;
    }

    /**
     * Alpha 0..255 on the shared paint, so it also fades the pointer, cross and strips.
     */
    public void setWheelAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        invalidate();
    }

    public void setBgRotate(float angle) {
        this.bgRotate = angle;
        invalidate();
    }

    // 弹簧动画：驱动 pointerRotate 到目标值
    public SpringAnimation springAnimation;

    // 目标路径角度
    public float targetWheelRotate = 0f;

    // 标志位:是否已经开启过一次旋转
    public boolean rotationStarted = false;

    /**
     * The spring is built last; rotateTo and setWheelRotate depend on it existing before they are
     * called.
     */
    public final void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        // Taken from the display metrics, so it is known before layout and is usable while the
        // view still has zero size.
        screenWidth = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        // Fed every touch event; its listener changes no state.
        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return true;
                    }
                });

        // 缩放检测器：双指缩放图片
        scaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // 根据是否触摸转盘或背景图，分别缩放
                        if (wheelTouched) {
                            // 缩放转盘
                            float scaleFactor = detector.getScaleFactor();
                            // Example: a wheelScale of 1.0 and a pinch factor of 1.2 give 1.2; the
                            // result is clamped to 0.1..10.
                            wheelScale *= scaleFactor;
                            // 限制缩放范围
                            wheelScale = Math.max(0.1f, Math.min(wheelScale, 10.0f));
                        } else if (!bgLocked) {
                            // 缩放背景
                            float scaleFactor = detector.getScaleFactor();
                            // Reached only when the pinch did not start on the wheel; a locked
                            // background ignores the pinch, though the view still redraws.
                            bgScale *= scaleFactor;
                            // 限制缩放范围
                            bgScale = Math.max(0.1f, Math.min(bgScale, 10.0f));
                        }
                        invalidate();
                        return true;
                    }
                });

        // Initialize paints
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(50f);

        bgRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Semi-transparent fill drawn behind the label text.
        bgRectPaint.setColor(Color.parseColor("#99e9402f"));

        // Initialize center text
        centerText = WheelViewConstants.getMountainDirection(0) + "  " + WheelViewConstants.formatCardinalDegree(0);

        // 初始化辅助盘尺寸：按屏幕宽度 / 512 缩放
        ljcLineHeight = Math.max(1, screenWidth / 512) * 40;
        ljcLineOffset = ljcLineHeight / 2;

        // 初始化弹簧动画：驱动 pointerRotate
        springAnimation = new SpringAnimation(this,
                new FloatPropertyCompat<CompassViewCompass>("rotation") {
                    // The "rotation" name is only a label; this property reads and writes
                    // pointerRotate, not the View's own rotation.
                    @Override
                    public float getValue(CompassViewCompass object) {
                        return object.pointerRotate;
                    }

                    @Override
                    public void setValue(CompassViewCompass object, float value) {
                        // Called once per animation frame with the interpolated angle.
                        object.pointerRotate = value;
                        if (defaultMode == mode) {
                            // 同时驱动 wheelRotate，触发 listener
                            object.wheelRotate = value;
                            if (listener != null) {
                                listener.onRotate(value);
                            }
                        }
                        // 更新中心文本与重绘
                        float deg = WheelViewConstants.normalizeAngle(object.pointerRotate);
                        object.centerText = WheelViewConstants.getMountainDirection(deg) + "  " + WheelViewConstants.formatCardinalDegree(deg);
                        object.invalidate();
                    }
                }
        );

        SpringForce spring = new SpringForce();
        // A damping ratio below 1 lets the pointer overshoot slightly and settle; low stiffness
        // makes the motion slow.
        spring.setDampingRatio(0.6f);
        spring.setStiffness(SpringForce.STIFFNESS_LOW);
        spring.setFinalPosition(0f);
        springAnimation.setSpring(spring);
        // The spring works to 0.1-degree steps, which also sets how close it must get before it
        // ends.
        springAnimation.setMinimumVisibleChange(0.1f);
        // Gets this view when the spring finishes or is canceled.
        springAnimation.addEndListener(new CompassSnapListener(this));
    }
    /**
     * 根据资源 ID 或文件名加载并缩放指针图片，尺寸按 DPI 进行适配。
     */
    public final void loadPointer(Object imgPrefix, String currentRing, int currentIndex) {
        // 加载指针图片
        if (imgPrefix instanceof Integer) {
            // Default size 45 dp. The resource entry name minus its first three characters picks
            // the size: pl_am_0 leaves am_0, which contains "_" and so keeps 45 dp.
            int width = 45;
            String resName = this.getResources().getResourceEntryName((int) imgPrefix);
            if (!TextUtils.isEmpty(resName)) {
                String wheelPosition = resName.substring(3, resName.length());
                if (wheelPosition.contains("_")) {
                    width = DensityUtil.dip2px(this.getContext(), width);
                } else {
                    // The remainder must be all digits here or parseInt throws; for example a
                    // remainder of 12 gives a 90 dp pointer.
                    switch (Integer.parseInt(wheelPosition)) {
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
                            width = 80;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 12:
                        case 13:
                        case 19:
                            width = 90;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 17:
                        case 18:
                        case 28:
                            width = 70;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 16:
                            width = 60;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 24:
                            width = 36;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 6:
                        case 7:
                        case 8:
                            width = 40;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 26:
                            width = 42;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 23:
                            width = 46;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        case 9:
                        case 10:
                        case 11:
                            width = 35;
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                        default:
                            width = DensityUtil.dip2px(this.getContext(), width);
                            break;
                    }
                }
            } else {
                width = DensityUtil.dip2px(this.getContext(), width);
            }
            // The same pointer drawable is used for every resource wheel; only its square size
            // changes.
            pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.legy_pointer);
            pointerBitmap = Bitmap.createScaledBitmap(pointerBitmap, width, width, true);
        } else if (imgPrefix instanceof String) {
            try {
                // The imgPrefix string is not read; the asset name comes from currentIndex and
                // currentRing, and the pointer keeps the asset's own pixel size.
                String pointerFileName = WheelViewConstants.getPointerImageName(currentIndex, currentRing);
                // 根据盘面结合当前索引得到的文件名
                InputStream is = getContext().getAssets().open(pointerFileName);
                // A failed decode leaves pointerBitmap null, so onDraw skips the pointer; an
                // IOException leaves the previous pointer in place.
                pointerBitmap = BitmapFactory.decodeStream(is);
                is.close();

                if (pointerBitmap == null) {
                    Log.e("WheelViewCompass", "Failed to load pointer from assets");
                }
            } catch (IOException e) {
                Log.e("WheelViewCompass", "Error loading pointer from assets", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据资源 ID 或文件路径加载并缩放转盘图片，重置缩放与偏移，并重建十字线位图。
     */
    public final void loadWheel(Object value, String currentRing, int currentIndex) {
        // Store current state before loading new image
        float savedScale = wheelScale;
        // Snapshot of the current layout, restored after a file load so a new image keeps the same
        // on-screen pose.
        float savedOffsetX = wheelOffsetX;
        float savedOffsetY = wheelOffsetY;
        float savedRotate = wheelRotate;
        float savedPointerRotate = pointerRotate;
        float savedBgRotate = bgRotate;
        // Kept so a failed decode can fall back to the wheel already shown.
        Bitmap savedWheel = wheelBitmap;

        // Calculate scaled width before updating dimensions if current bitmap exists
        float scaledWidthBefore = (wheelBitmap != null) ? wheelBitmap.getWidth() * wheelScale : 0;

        // The on-screen width of the old wheel was taken just above, before any bitmap changes; it
        // is 0 when no wheel was loaded yet.
        if (value instanceof Integer) {
            int resourceId = (int) value;
            // The resource path keeps the current wheelScale, offsets and rotations as they are.
            this.wheelResId = resourceId;

            // Load wheel bitmap from resource
            wheelBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            // The image is squashed to a screenWidth square whatever its aspect ratio.
            wheelBitmap = Bitmap.createScaledBitmap(wheelBitmap, screenWidth, screenWidth, true);
            // Passing the resource id makes loadPointer size the pointer from this wheel's entry
            // name.
            loadPointer(wheelResId, "", -1);
        } else if (value instanceof String) {
            String imagePath = (String) value;
            try {
                // Load wheel bitmap from file path
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // inScaled false keeps the file's own pixel size, with no density scaling.
                options.inScaled = false;
                // If decoding fails this is null, and the getWidth call below throws
                // NullPointerException; the catch then falls back to the previous wheel.
                wheelBitmap = BitmapFactory.decodeFile(imagePath, options);

                // Check if this is first load (no saved state or state is default)
                boolean isFirstLoad = (savedScale == 1f && savedOffsetX == 0f && savedOffsetY == 0f);

                if (isFirstLoad) {
                    // First load: scale to screen width and center horizontally
                    float scale = (float) screenWidth / wheelBitmap.getWidth();
                    wheelScale = scale;
                    // The wheel is drawn around the view center, so no horizontal offset is
                    // needed.
                    wheelOffsetX = 0f;
                    wheelOffsetY = 0;
                } else {
                    // Subsequent load: maintain visual consistency
                    // Calculate the scale ratio based on the effective size change
                    // scaledWidthBefore is already (bitmap width * scale)
                    // New effective size is newWidth * newScale.
                    // newScale = oldEffectiveSize / newBitmapWidth
                    float newScale = scaledWidthBefore / wheelBitmap.getWidth();
                    wheelScale = newScale;

                    // Restore offsets and rotation as they are resolution independent
                    wheelOffsetX = savedOffsetX;
                    wheelOffsetY = savedOffsetY;
                    wheelRotate = savedRotate;
                    pointerRotate = savedPointerRotate;
                    bgRotate = savedBgRotate;
                }

                // Reset bitmap paint with high quality settings
                bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                bitmapPaint.setFilterBitmap(true);
                bitmapPaint.setAntiAlias(true);
                bitmapPaint.setDither(true);

                loadPointer("pp", currentRing, currentIndex);
            } catch (Exception e) {
                e.printStackTrace();
                if (wheelBitmap == null) wheelBitmap = savedWheel;
                if (wheelBitmap == null) return;
            }

        }

        // Create rectangle for wheel
        wheelRect = new RectF(0, 0, wheelBitmap.getWidth(), wheelBitmap.getHeight());

        // Create cross bitmap
        crossBitmap = createCrossBitmap(wheelBitmap.getWidth());

        // The rect and cross above are rebuilt from the new bitmap's width so the cross matches
        // the new wheel.
        invalidate();
    }

    public int getWheelRotate() {
        // Converts the clockwise draw angle to a value in (0, 360], e.g. wheelRotate 90 gives 270
        // and 0 gives 360. The angle is reduced modulo 360 first, so any input stays in range.
        return (int) (360 - ((wheelRotate % 360) + 360) % 360);
    }

    /**
     * Same conversion as getWheelRotate: bgRotate -30 gives (-30 + 360) % 360 = 330, then 360 -
     * 330 = 30; the int cast truncates fractions.
     */
    public int getBgRotate() {
        return (int) (360 - ((bgRotate % 360) + 360) % 360);
    }

    /**
     * 将当前整个 View 的内容绘制到一个新的 Bitmap 并返回。
     * <p>主要用于截屏、保存当前罗盘画面。</p>
     *
     * @return 包含当前视图截图的 Bitmap
     */
    public Bitmap getBitmapFromView() {
        // Needs a laid-out view: with zero width or height, Bitmap.createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    // Text paint and dimensions
    public Paint textPaint;
    public float textY;

    // Background rect paint and dimensions
    public Paint bgRectPaint;
    public float bgLeft, bgTop, bgRight, bgBottom;
    public Paint.FontMetrics fontMetrics;
    public float textWidth = -1;
    public float textX;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a wheel nothing is drawn, including the background and the label.
        if (wheelBitmap == null) return;

        // 开启抗锯齿和双线性过滤，提升 Bitmap 缩放时的质量
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Balanced by the restore at the end, so the canvas state is the same after this draw.
        canvas.save();
        // Clear the canvas with transparent background
        canvas.drawColor(Color.TRANSPARENT);

        // Draw background bitmap if available
        float len = 0;
        if (bgBitmap != null) {
            // Order matters: move the bitmap center to the origin, rotate and scale around it,
            // then move it to the view center plus offset; a 1080x1920 view with zero offset puts
            // it at (540, 960).
            bgMatrix.reset();
            bgMatrix.postTranslate(-bgBitmap.getWidth() / 2f, -bgBitmap.getHeight() / 2f);
            bgMatrix.postRotate(bgRotate);
            bgMatrix.postScale(bgScale, bgScale);
            bgMatrix.postTranslate(bgOffsetX + viewWidth / 2f, bgOffsetY + viewHeight / 2f);
            canvas.drawBitmap(bgBitmap, bgMatrix, bgPaint);
        }

        // Draw wheel bitmap
        wheelMatrix.reset();
        // Same order as the background, so the wheel rotates and scales around its own center.
        wheelMatrix.postTranslate(-wheelBitmap.getWidth() / 2f, -wheelBitmap.getHeight() / 2f);
        wheelMatrix.postRotate(wheelRotate);
        wheelMatrix.postScale(wheelScale, wheelScale);
        wheelMatrix.postTranslate(wheelOffsetX + viewWidth / 2f, wheelOffsetY + viewHeight / 2f);
        canvas.drawBitmap(wheelBitmap, wheelMatrix, bitmapPaint);

        // Draw pointer bitmap
        if (pointerBitmap != null) {
            pointerMatrix.reset();
            pointerMatrix.postTranslate(-pointerBitmap.getWidth() / 2f, -pointerBitmap.getHeight() / 2f);
            pointerMatrix.postRotate(pointerRotate);  // 指针独立旋转
            // Rotated by pointerRotate but scaled and placed with the wheel's values, so it tracks
            // the wheel.
            pointerMatrix.postScale(wheelScale, wheelScale);
            pointerMatrix.postTranslate(wheelOffsetX + viewWidth / 2f, wheelOffsetY + viewHeight / 2f);
            canvas.drawBitmap(pointerBitmap, pointerMatrix, bitmapPaint);
        }

        // Draw txsz (cross)
        if (txszShown) {
            if (crossBitmap == null) {
                crossBitmap = createCrossBitmap(wheelBitmap.getWidth());
            }

            txszMatrix.reset();
            // Centered with the wheel's size, which matches the cross bitmap because both are
            // built from the wheel width.
            txszMatrix.postTranslate(-wheelBitmap.getWidth() / 2f, -wheelBitmap.getHeight() / 2f);
            txszMatrix.postScale(wheelScale, wheelScale);
            txszMatrix.postTranslate(wheelOffsetX + viewWidth / 2f, wheelOffsetY + viewHeight / 2f);
            canvas.drawBitmap(crossBitmap, txszMatrix, bitmapPaint);
        }

        // 绘制 ljc_line_0 (ljc_1) - 极角导航盘
        if (ljcLine0Shown) {
            if (ljcLine0Bitmap == null) {
                // Decoded once and squashed to screenWidth by ljcLineHeight without filtering;
                // later screen changes do not rebuild it.
                ljcLine0Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ji_jiao_dao_hang_pan);
                ljcLine0Bitmap = Bitmap.createScaledBitmap(ljcLine0Bitmap, screenWidth, ljcLineHeight, false);
                ljcLine0Rect = new RectF(0, 0, ljcLine0Bitmap.getWidth(), ljcLine0Bitmap.getHeight());
            }

            ljcLine0Matrix.reset();
            // The strip's left edge starts at the wheel's left edge and its vertical middle sits
            // on the wheel center, so with a 1080 wheel it spans -540..540 and rotates about the
            // center.
            ljcLine0Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -ljcLineOffset);
            ljcLine0Matrix.postRotate(ljcLine0Angle);
            ljcLine0Matrix.postScale(wheelScale, wheelScale);
            ljcLine0Matrix.postTranslate(wheelOffsetX + viewWidth / 2f, wheelOffsetY + viewHeight / 2f);
            canvas.drawBitmap(ljcLine0Bitmap, ljcLine0Matrix, bitmapPaint);
            ljcLine0Matrix.mapRect(ljcLine0Rect);
        }

        // 绘制 ljc_line_1 (ljc_2) - 极边导航盘
        if (ljcLine1Shown) {
            if (ljcLine1Bitmap == null) {
                ljcLine1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ji_bian_dao_hang_pan);
                ljcLine1Bitmap = Bitmap.createScaledBitmap(ljcLine1Bitmap, screenWidth, ljcLineHeight, false);
                ljcLine1Rect = new RectF(0, 0, ljcLine1Bitmap.getWidth(), ljcLine1Bitmap.getHeight());
            }

            ljcLine1Matrix.reset();
            ljcLine1Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -ljcLineOffset);
            ljcLine1Matrix.postRotate(ljcLine1Angle);
            ljcLine1Matrix.postScale(wheelScale, wheelScale);
            ljcLine1Matrix.postTranslate(wheelOffsetX + viewWidth / 2f, wheelOffsetY + viewHeight / 2f);
            canvas.drawBitmap(ljcLine1Bitmap, ljcLine1Matrix, bitmapPaint);
            ljcLine1Matrix.mapRect(ljcLine1Rect);
        }

        // 绘制 ljc_line_2 (ljc_3) - 双山五行辅助盘
        if (ljcLine2Shown) {
            if (ljcLine2Bitmap == null) {
                ljcLine2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shuang_shan_wu_xing_pan);
                ljcLine2Bitmap = Bitmap.createScaledBitmap(ljcLine2Bitmap, screenWidth, ljcLineHeight, false);
                ljcLine2Rect = new RectF(0, 0, ljcLine2Bitmap.getWidth(), ljcLine2Bitmap.getHeight());
            }

            ljcLine2Matrix.reset();
            ljcLine2Matrix.postTranslate(-wheelBitmap.getWidth() / 2f, -ljcLineOffset);
            ljcLine2Matrix.postRotate(ljcLine2Angle);
            ljcLine2Matrix.postScale(wheelScale, wheelScale);
            ljcLine2Matrix.postTranslate(wheelOffsetX + viewWidth / 2f, wheelOffsetY + viewHeight / 2f);
            canvas.drawBitmap(ljcLine2Bitmap, ljcLine2Matrix, bitmapPaint);
            ljcLine2Matrix.mapRect(ljcLine2Rect);
        }

        wheelMatrix.mapRect(wheelRect);
        
        // Lazy init text metrics and position
        if (textWidth == -1) {
             textWidth = textPaint.measureText(centerText);
             fontMetrics = textPaint.getFontMetrics(); // 获取 Paint 的文字测量信息
             // 以 Paint 的 baseline 为基准计算尺寸
             len = fontMetrics.bottom - fontMetrics.top; // 文本总高度
             
             textX  = (getWidth() - textWidth) / 2f;
             // -fontMetrics.top is the distance from the top of the text to the baseline, so the
             // text top lands 60 dp below the view top.
             textY = -fontMetrics.top + DensityUtil.dip2px(getContext(),60f);// 距顶部 60dp
             
             // The box is the text bounds from the font metrics grown by padding pixels on every
             // side.
             bgLeft   = textX - padding;
             bgTop    = textY + fontMetrics.top - padding;
             bgRight  = textX + textWidth + padding;
             bgBottom = textY + fontMetrics.bottom + padding;
        }

        // Draw background rectangle
        canvas.drawRect(bgLeft, bgTop, bgRight, bgBottom, bgRectPaint);
        
        // Draw text using standard method
        canvas.drawText(centerText, textX, textY, textPaint);

        // Restore canvas
        canvas.restore();
    }

    public boolean wheelTouched = false;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Detect pinch-to-scale gestures
        scaleDetector.onTouchEvent(event);

        // 传递触摸事件
        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Layers are tested in a fixed order, strip 0, strip 1, strip 2, then the wheel;
                // the first hit wins and clears the other flags.
                lastX = event.getX();
                lastY = event.getY();
                // Check which layer the touch point falls on
                float[] touchPoint = new float[]{event.getX(), event.getY()};

                // Check ljc_line_0
                Matrix invertMatrix0 = new Matrix();
                // Before the first draw or while hidden the matrix may be stale or identity, so
                // the Shown and bitmap checks below decide the hit.
                ljcLine0Matrix.invert(invertMatrix0);
                invertMatrix0.mapPoints(touchPoint);
                float x3 = touchPoint[0];
                float y3 = touchPoint[1];
                // The point is now in strip bitmap pixels, so a hit means it falls inside the
                // bitmap's bounds.
                if (ljcLine0Shown && ljcLine0Bitmap != null && x3 >= 0 && x3 < ljcLine0Bitmap.getWidth() && y3 >= 0 && y3 < ljcLine0Bitmap.getHeight()) {
                    ljcLine0Touched = true;
                    ljcLine1Touched = false;
                    ljcLine2Touched = false;
                } else {
                    // Check ljc_line_1
                    touchPoint = new float[]{event.getX(), event.getY()};
                    Matrix invertMatrix1 = new Matrix();
                    ljcLine1Matrix.invert(invertMatrix1);
                    invertMatrix1.mapPoints(touchPoint);
                    x3 = touchPoint[0];
                    y3 = touchPoint[1];
                    if (ljcLine1Shown && ljcLine1Bitmap != null && x3 >= 0 && x3 < ljcLine1Bitmap.getWidth() && y3 >= 0 && y3 < ljcLine1Bitmap.getHeight()) {
                        ljcLine0Touched = false;
                        ljcLine1Touched = true;
                        ljcLine2Touched = false;
                    } else {
                        // Check ljc_line_2
                        touchPoint = new float[]{event.getX(), event.getY()};
                        Matrix invertMatrix2 = new Matrix();
                        ljcLine2Matrix.invert(invertMatrix2);
                        invertMatrix2.mapPoints(touchPoint);
                        x3 = touchPoint[0];
                        y3 = touchPoint[1];
                        if (ljcLine2Shown && ljcLine2Bitmap != null && x3 >= 0 && x3 < ljcLine2Bitmap.getWidth() && y3 >= 0 && y3 < ljcLine2Bitmap.getHeight()) {
                            ljcLine0Touched = false;
                            ljcLine1Touched = false;
                            ljcLine2Touched = true;
                        } else {
                            // Check wheel (优先级最低)
                            touchPoint = new float[]{event.getX(), event.getY()};
                            Matrix invertMatrix = new Matrix();
                            wheelMatrix.invert(invertMatrix);
                            invertMatrix.mapPoints(touchPoint);
                            x3 = touchPoint[0];
                            y3 = touchPoint[1];
                            // A locked wheel counts as a miss, so the gesture goes to background
                            // handling.
                            if (wheelBitmap != null && x3 >= 0 && x3 < wheelBitmap.getWidth() && y3 >= 0 && y3 < wheelBitmap.getHeight() && !wheelLocked) {
                                wheelTouched = true;
                                ljcLine0Touched = false;
                                ljcLine1Touched = false;
                                ljcLine2Touched = false;
                            } else {
                                wheelTouched = false;
                                ljcLine0Touched = false;
                                ljcLine1Touched = false;
                                ljcLine2Touched = false;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // When another finger touches, update center point
                float cx = (event.getX(0) + event.getX(1)) / 2f;
                float cy = (event.getY(0) + event.getY(1)) / 2f;
                lastX = cx;
                lastY = cy;
                break;

            case MotionEvent.ACTION_MOVE:
                // 单指旋转仅在模式 1 下生效
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && 1 == mode) {
                    // Get current touch point
                    float curX = event.getX();
                    float curY = event.getY();

                    // If touching any disc, rotate it
                    if (wheelTouched || ljcLine0Touched || ljcLine1Touched || ljcLine2Touched) {
                        // Calculate rotation angle between last and current point around center
                        float centerX = getWidth() / 2f + wheelOffsetX;
                        float centerY = getHeight() / 2f + wheelOffsetY;

                        // Calculate angle before and after the move
                        float angle1 = (float) Math.toDegrees(
                                Math.atan2(lastY - centerY, lastX - centerX)
                        );
                        float angle2 = (float) Math.toDegrees(
                                Math.atan2(curY - centerY, curX - centerX)
                        );

                        // Calculate the difference (rotation delta)
                        float deltaRotation = angle2 - angle1;

                        // Update the rotation angle
                        if (ljcLine0Touched) {
                            // Rotate ljc_line_0 independently
                            ljcLine0Angle += deltaRotation;
                        } else if (ljcLine1Touched) {
                            // Rotate ljc_line_1 independently
                            ljcLine1Angle += deltaRotation;
                        } else if (ljcLine2Touched) {
                            // Rotate ljc_line_2 independently
                            ljcLine2Angle += deltaRotation;
                        } else if (wheelTouched) {
                            // Update internal rotation angle
                            wheelRotate += deltaRotation;

                            // Notify listener
                            if (listener != null) {
                                // The raw, unnormalized wheelRotate is passed on.
                                listener.onRotate(wheelRotate);
                            }
                        }

                    } else {
                        // Not touching any disc, rotate background if not locked
                        if (bgLocked) return true;

                        // Calculate center point of background image
                        float bgCenterX = getWidth() / 2f + bgOffsetX;
                        float bgCenterY = getHeight() / 2f + bgOffsetY;

                        // Calculate rotation angle between last and current point around background center
                        float bgAngle1 = (float) Math.toDegrees(
                                Math.atan2(lastY - bgCenterY, lastX - bgCenterX)
                        );
                        float bgAngle2 = (float) Math.toDegrees(
                                Math.atan2(curY - bgCenterY, curX - bgCenterX)
                        );

                        // Calculate the difference and update background rotation
                        float bgDeltaRotation = bgAngle2 - bgAngle1;
                        bgRotate += bgDeltaRotation;
                    }

                    // Update last point
                    lastX = curX;
                    lastY = curY;

                    // Force redraw
                    invalidate();

                } else if (event.getPointerCount() == 2) {
                    // Two finger drag to move image
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;

                    // Update center point for dragging
                    float dx = midX - lastX;
                    float dy = midY - lastY;

                    // A two-finger drag moves the wheel only if the first finger was on it;
                    // otherwise the background moves, unless it is locked.
                    if (wheelTouched) {
                        // 拖动转盘
                        wheelOffsetX += dx;
                        wheelOffsetY += dy;
                    } else if (!bgLocked) {
                        // 拖动背景
                        bgOffsetX += dx;
                        bgOffsetY += dy;
                    }

                    // Update center point
                    lastX = midX;
                    lastY = midY;

                    // Force redraw
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // 从多指返回一指时，更新 lastX 和 lastY 以避免跳跃
                if (event.getPointerCount() == 2) {
                    // 更新为剩余手指的坐标
                    int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remainingIndex);
                    lastY = event.getY(remainingIndex);
                }
                break;
        }

        // Consuming every event keeps the following moves and pointer changes coming to this view.
        return true;
    }

    /**
     * No redraw; the new mode takes effect on the next spring frame and the next move event.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 设置指针目标角度：动画进行中只更新弹簧终点，否则启动新动画。
     */
    public void setWheelRotate(float target) {
        // Targets are dropped until a wheel is loaded.
        if (wheelBitmap == null) {
            return;
        }
        this.targetWheelRotate = target;
        // While a rotation has started, only the spring's end point moves, so the pointer
        // continues from its current angle and speed; the shortest path is taken from the current
        // angle.
        if (rotationStarted) {
            // 计算最短路径旋转
            float delta = target - pointerRotate;
            while (delta > 180f) delta -= 360f;
            while (delta < -180f) delta += 360f;

            float finalAngle = pointerRotate + delta;
            springAnimation.getSpring().setFinalPosition(finalAngle);
        } else {
            rotateTo(target);
        }
    }

    /**
     * The listener receives raw angles from both spring frames and wheel drags.
     */
    public void setWheelViewListener(WheelViewListener listener) {
        this.listener = listener;
    }
}
