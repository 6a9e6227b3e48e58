/*
 * Draws a compass-style dial: a stack of concentric label rings, then a fixed outer degree scale
 * of 360 ticks. Each ring's labels, highlight flags, text size, start angle and outline flag are
 * read by ring index from parallel public lists that callers fill before the view draws. Ring
 * radii split the space inside the scale evenly. Divider lines run between neighbouring labels
 * from one ring down to the ring inside it, and each label is rotated to face outward.
 * setNumLayers fixes how many rings onDraw reads and empties the text-size list, so sizes must be
 * added after it is called.
 */
package com.evrenia.compass.tools.ljc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Per-ring data lives in parallel lists indexed by ring number minus one, ring 1 being innermost.
 * For numLayers rings, layerTextSizes, layerStartAngles and layerCircleVisible each need at least
 * numLayers entries, and each ring's highlight list needs at least as many entries as its label
 * list, or onDraw throws IndexOutOfBoundsException.
 */
public class CircleWheelView extends View {
    // 图层数量
    public int numLayers = 1;
    // 每个图层的标签文本
    public final ArrayList layerLabels = new ArrayList<>();

    // 每个图层的高亮标记
    public final ArrayList layerHighlights = new ArrayList<>();
    /**
     * Holds one Integer per ring, used as that ring's label text size. Only 20, 30, 40, 50 and 60
     * select a paint; a ring with any other value draws its dividers and outline but no text. The
     * field is not final because setNumLayers swaps in a new empty list.
     */
    public ArrayList layerTextSizes = new ArrayList<>();

    // 每个图层的起始角度
    public final ArrayList layerStartAngles = new ArrayList<>();

    // 圆圈可见性配置
    public final ArrayList layerCircleVisible = new ArrayList<>();

    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 黑色文本画笔
    public final Paint blackSmallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Black and red paints each come in sizes 20, 30, 40, 50 and 60, matching the cases of the
     * switch in onDraw; a label whose highlight entry is 1 uses the red paint of its size. All are
     * centre-aligned, so the x passed to drawText is the middle of the label.
     */
    public final Paint blackMediumTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint blackLargeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint blackXLargeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint blackXXLargeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 红色文本画笔（用于高亮标记）
    public final Paint redSmallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint redMediumTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint redLargeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint redXLargeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint redXXLargeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Labels sit this many pixels inside their ring's radius, so text falls between a ring's
     * outline and the ring inside it.
     */
    public final int wheelInset = 70;

    // 度数标签，从180度开始
    public final List degreeLabels = Arrays.asList(
            "180", "190", "200", "210", "220", "230", "240", "250", "260", "270",
            "280", "290", "300", "310", "320", "330", "340", "350", "0", "10",
            "20", "30", "40", "50", "60", "70", "80", "90", "100", "110", "120",
            "130", "140", "150", "160", "170"
    );

    /**
     * Both constructors run initPaints, so paints are configured and the eight per-ring label and
     * highlight lists exist before any caller fills them.
     */
    public CircleWheelView(Context context) {
        super(context);
        initPaints();
    }

    public CircleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Configures every paint and creates the inner label and highlight lists; onDraw only reads
     * these paints and never changes them. Each call appends eight more empty inner lists after
     * any already present.
     */
    public final void initPaints() {
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.BLACK);
        circlePaint.setStrokeWidth(2);
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setFilterBitmap(true);

        blackSmallTextPaint.setColor(Color.BLACK);
        blackSmallTextPaint.setTextSize(20);
        blackSmallTextPaint.setTextAlign(Paint.Align.CENTER);
        blackSmallTextPaint.setAntiAlias(true);
        blackSmallTextPaint.setDither(true);
        blackSmallTextPaint.setFilterBitmap(true);

        blackMediumTextPaint.setColor(Color.BLACK);
        blackMediumTextPaint.setTextSize(30);
        blackMediumTextPaint.setTextAlign(Paint.Align.CENTER);
        blackMediumTextPaint.setAntiAlias(true);
        blackMediumTextPaint.setDither(true);
        blackMediumTextPaint.setFilterBitmap(true);

        blackLargeTextPaint.setColor(Color.BLACK);
        blackLargeTextPaint.setTextSize(40);
        blackLargeTextPaint.setTextAlign(Paint.Align.CENTER);
        blackLargeTextPaint.setAntiAlias(true);
        blackLargeTextPaint.setDither(true);
        blackLargeTextPaint.setFilterBitmap(true);

        blackXLargeTextPaint.setColor(Color.BLACK);
        blackXLargeTextPaint.setTextSize(50);
        blackXLargeTextPaint.setTextAlign(Paint.Align.CENTER);
        blackXLargeTextPaint.setAntiAlias(true);
        blackXLargeTextPaint.setDither(true);
        blackXLargeTextPaint.setFilterBitmap(true);

        blackXXLargeTextPaint.setColor(Color.BLACK);
        blackXXLargeTextPaint.setTextSize(60);
        blackXXLargeTextPaint.setTextAlign(Paint.Align.CENTER);
        blackXXLargeTextPaint.setAntiAlias(true);
        blackXXLargeTextPaint.setDither(true);
        blackXXLargeTextPaint.setFilterBitmap(true);

        redSmallTextPaint.setColor(Color.RED);
        redSmallTextPaint.setTextSize(20);
        redSmallTextPaint.setTextAlign(Paint.Align.CENTER);
        redSmallTextPaint.setAntiAlias(true);
        redSmallTextPaint.setDither(true);
        redSmallTextPaint.setFilterBitmap(true);

        redMediumTextPaint.setColor(Color.RED);
        redMediumTextPaint.setTextSize(30);
        redMediumTextPaint.setTextAlign(Paint.Align.CENTER);
        redMediumTextPaint.setAntiAlias(true);
        redMediumTextPaint.setDither(true);
        redMediumTextPaint.setFilterBitmap(true);

        redLargeTextPaint.setColor(Color.RED);
        redLargeTextPaint.setTextSize(40);
        redLargeTextPaint.setTextAlign(Paint.Align.CENTER);
        redLargeTextPaint.setAntiAlias(true);
        redLargeTextPaint.setDither(true);
        redLargeTextPaint.setFilterBitmap(true);

        redXLargeTextPaint.setColor(Color.RED);
        redXLargeTextPaint.setTextSize(50);
        redXLargeTextPaint.setTextAlign(Paint.Align.CENTER);
        redXLargeTextPaint.setAntiAlias(true);
        redXLargeTextPaint.setDither(true);
        redXLargeTextPaint.setFilterBitmap(true);

        redXXLargeTextPaint.setColor(Color.RED);
        redXXLargeTextPaint.setTextSize(60);
        redXXLargeTextPaint.setTextAlign(Paint.Align.CENTER);
        redXXLargeTextPaint.setAntiAlias(true);
        redXXLargeTextPaint.setDither(true);
        redXXLargeTextPaint.setFilterBitmap(true);

        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(20);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setFilterBitmap(true);

        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setFilterBitmap(true);

        // 为每个图层初始化标签列表和高亮列表
        for (int i = 0; i < 8; i++) {
            // Eight lists match the upper limit in setNumLayers, so layerLabels.get(layerIndex -
            // 1) and layerHighlights.get(layerIndex - 1) find a list for every ring count that
            // setter allows.
            layerLabels.add(new ArrayList());
            layerHighlights.add(new ArrayList());
        }

    }

    /**
     * Draws the rings from the innermost outward, then the degree scale over them. Everything is
     * recomputed from the current size and lists on each call, so a changed list shows on the next
     * redraw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Uses half the shorter side so the dial fits a square; e.g. a 1080 by 1920 view gives
        // centre (540, 960) and maxRadius 540.
        int maxRadius = Math.min(width, height) / 2;

        // 使用最大半径减去边距，为外圈刻度预留空间
        int margin = 50; // 外圈边距
        // The outermost ring and the inner end of every scale tick use this radius, which leaves
        // 50 px for the scale; with maxRadius 540 it is 490.
        int availableRadius = maxRadius - margin;

        // Set once, to ring 1's radius, which equals the even spacing between rings; dividers use
        // multiples of it to reach the ring below.
        int smallestRadius = 0;
        // 绘制每个图层（从内向外）
        for (int layerIndex = 1; layerIndex <= numLayers; layerIndex++) {
            // Multiplying before the integer division keeps the rings evenly spaced; e.g. 490 with
            // three rings gives radii 163, 326 and 490.
            int radius = availableRadius * layerIndex / numLayers;
            if (smallestRadius == 0) {
                smallestRadius = radius;
            }
            // 获取图层标签
            List currentLabels = (List) layerLabels.get(layerIndex - 1);

            // 有些需要绘制圈，如最大盘；有些轮盘就不需要圈了，看起来更美观
            int circleVisible = (Integer) layerCircleVisible.get(layerIndex - 1);
            // Only the value 1 draws the outline; with any other Integer the ring has no outline,
            // but its labels and dividers still appear.
            if (circleVisible == 1) {
                // 绘制圆圈
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
            }

            // 获取图层的高亮配置
            List currentHighlights = (List) layerHighlights.get(layerIndex - 1);

            // 获取当前图层的起始角度
            double startAngleDeg = (Double) layerStartAngles.get(layerIndex - 1);
            // The start angle, in degrees, is where label 0 of the ring is placed, measured the
            // same way as the label positions below.
            double startAngleRad = Math.toRadians(startAngleDeg);

            // 绘制标签
            int labelCount = currentLabels.size();
            // Labels share the full turn equally. With no labels the loop body never runs, so the
            // ring gets at most its outline.
            for (int i = 0; i < labelCount; i++) {
                // 计算标签角度（在起始角度基础上添加偏移）
                double endAngleRad = startAngleRad + (2 * Math.PI * (i + 1)) / labelCount;
                // This is the angle of label i, and endAngleRad above is the angle of label i + 1;
                // e.g. four labels starting at 0 degrees sit at 0, 90, 180 and 270.
                double angleRad = startAngleRad + (2 * Math.PI * i) / labelCount;

                // 计算标签位置
                float x = (float) (centerX - (radius - wheelInset) * Math.cos(angleRad));
                // Subtracting cos and sin puts angle 0 to the left of the centre and 90 degrees
                // straight above it, so labels advance clockwise on screen, each wheelInset pixels
                // inside its ring.
                float y = (float) (centerY - (radius - wheelInset) * Math.sin(angleRad));

                // 绘制分界线
                // 竖线应该画在a b 两个角度中间
                double clineAngle = (angleRad + endAngleRad) / 2;

                // The divider lies halfway between label i and label i + 1, e.g. at 45 degrees
                // between labels at 0 and 90, and runs inward from this ring's radius.
                float cx1 = (float) (centerX - radius * Math.cos(clineAngle));;
                float cy1 = (float) (centerY - radius * Math.sin(clineAngle));
                // The inner end sits at smallestRadius times the number of rings inside this one,
                // which is where the next ring inward lies; for ring 1 that is 0, so its dividers
                // reach the centre. Integer rounding can make it differ from the inner ring by a
                // pixel.
                float cx2 = (float) (centerX - (smallestRadius * (layerIndex - 1)) * Math.cos(clineAngle));;
                float cy2 = (float) (centerY - (smallestRadius * (layerIndex - 1)) * Math.sin(clineAngle));;
                if (labelCount > 1) {
                    // 只有一个标签时不画分割线
                    canvas.drawLine(cx1, cy1, cx2, cy2, linePaint);
                }

                // 保存画布状态
                canvas.save();

                // 文字方向为标签角度减去90度
                double textRotationDeg = Math.toDegrees(angleRad - Math.PI/2);

                // 绕标签位置旋转
                canvas.rotate((float) textRotationDeg, x, y);

                // 绘制文字
                int fontSize = (Integer) layerTextSizes.get(layerIndex - 1);
                // Before this, the canvas was rotated about the label's own anchor by the label
                // angle minus 90 degrees. A label straight above the centre therefore stays
                // upright, and every label's top faces away from the centre.
                String label = (String) currentLabels.get(i);
                // The highlight is read with the same index i, so a ring's highlight list must be
                // at least as long as its label list.
                int highlight = (Integer) currentHighlights.get(i);

                // There is no default case, so a size outside these five draws nothing for the
                // label; the rotation is still undone by restore below.
                switch (fontSize) {
                    case 20:
                        if (highlight == 1) {
                            canvas.drawText(label, x, y, redSmallTextPaint);
                        } else {
                            canvas.drawText(label, x, y, blackSmallTextPaint);
                        }
                        break;
                    case 30:
                        if (highlight == 1) {
                            canvas.drawText(label, x, y, redMediumTextPaint);
                        } else {
                            canvas.drawText(label, x, y, blackMediumTextPaint);
                        }
                        break;
                    case 40:
                        if (highlight == 1) {
                            canvas.drawText(label, x, y, redLargeTextPaint);
                        } else {
                            canvas.drawText(label, x, y, blackLargeTextPaint);
                        }
                        break;
                    case 50:
                        if (highlight == 1) {
                            canvas.drawText(label, x, y, redXLargeTextPaint);
                        } else {
                            canvas.drawText(label, x, y, blackXLargeTextPaint);
                        }
                        break;
                    case 60:
                        if (highlight == 1) {
                            canvas.drawText(label, x, y, redXXLargeTextPaint);
                        } else {
                            canvas.drawText(label, x, y, blackXXLargeTextPaint);
                        }
                        break;
                }

                // Undoes this label's rotation, so the next label and the degree scale are drawn
                // in unrotated coordinates.
                canvas.restore();
            }
        }

        // 绘制度数标签
        int labelIndex = 0;
        // On the degree scale, cos and sin are added, so degree 0 is to the right of the centre
        // and degrees advance clockwise on screen. Because labelIndex starts at "180", the right
        // reads 180, the bottom 270, the left 0 and the top 90.
        for (int degree = 0; degree < 360; degree++) {
            double radian = Math.toRadians(degree);
            double x = centerX + availableRadius * Math.cos(radian);
            // Every tick starts at availableRadius, on the outermost ring, and runs outward toward
            // the view edge.
            double y = centerY + availableRadius * Math.sin(radian);

            // 每10度绘制长刻度和标签，其余绘制短刻度
            if (degree % 10 == 0) {
                // This runs 36 times in the loop, once per multiple of 10, matching the 36 entries
                // in degreeLabels.
                String label = (String) degreeLabels.get(labelIndex++);

                // 计算标签位置
                double labelRadius = maxRadius - 20;
                float labelX = (float) (centerX + labelRadius * Math.cos(radian));
                // Labels sit 20 px inside the view edge and are nudged 5 px down before rotation.
                float labelY = (float) (centerY + labelRadius * Math.sin(radian)) + 5;

                // 保存画布状态
                canvas.save();

                // Adding 90 degrees turns each label's top away from the centre; at degree 270
                // (the top) the rotation is a full turn, so that label reads upright.
                double textRotationDegDu = Math.toDegrees(radian +  Math.PI/2);

                // 绕标签位置旋转
                canvas.rotate((float) textRotationDegDu, labelX, labelY);

                // 绘制标签文本（居中绘制）
                canvas.drawText(label, labelX, labelY, labelPaint);

                // 恢复画布状态
                canvas.restore();

                // 绘制刻度线
                double innerRadius = maxRadius - 30;
                float innerX = (float) (centerX + innerRadius * Math.cos(radian));
                float innerY = (float) (centerY + innerRadius * Math.sin(radian));
                // Ten-degree ticks run 20 px, from availableRadius to maxRadius - 30; with
                // maxRadius 540, that is from 490 to 510.
                canvas.drawLine((float) x, (float) y, innerX, innerY, circlePaint);
            } else {
                // 绘制小刻度线
                double innerRadius = maxRadius - 40;
                float innerX = (float) (centerX + innerRadius * Math.cos(radian));
                float innerY = (float) (centerY + innerRadius * Math.sin(radian));
                // All other ticks stop at maxRadius - 40, so they are 10 px long.
                canvas.drawLine((float) x, (float) y, innerX, innerY, circlePaint);
            }
        }
    }

    /**
     * Clamps the count to 1 through 8, the number of inner label lists; e.g. 0 becomes 1 and 12
     * becomes 8. The new layerTextSizes is empty, so one size per ring must be added after this
     * call and before the next draw. This method does not call invalidate.
     */
    public void setNumLayers(int numLayers) {
        if (numLayers < 1) {
            numLayers = 1;
        }
        if (numLayers > 8) {
            numLayers = 8;
        }
        this.numLayers = numLayers;
        this.layerTextSizes = new ArrayList(numLayers);
    }
}
