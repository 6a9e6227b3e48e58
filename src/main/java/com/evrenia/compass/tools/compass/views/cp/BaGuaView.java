/*
 * Renders a layered circular dial described by a JSON config into offscreen bitmaps and saves them
 * as PNG files in the app's files directory. renderDial stores the config and direction on the
 * instance and paints a radial-gradient disc. It then walks the config's "layers" from last to
 * first, giving each layer an equal-width ring that steps inward from the rim. Text layers are cut
 * into equal angular slices holding trigram symbols, highlighted sectors or fitted labels, and
 * degree layers get ticks through drawDegreeRing. A white center with red marks follows, then a
 * second transparent image with only the red marks.
 */
package com.evrenia.compass.tools.compass.views.cp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import app.geometry.TextHelper;

/**
 * Drawing happens in renderDial onto bitmaps it creates itself; the View supplies getContext(),
 * whose files directory receives both PNG files.
 */
public class BaGuaView extends View {
    /**
     * Set from the argument on each renderDial call; when it is null nothing is painted inside the
     * dial, not even the gradient, and an empty transparent bitmap is saved.
     */
    public JSONObject config;

    /**
     * padLines measures with this paint at the size of 20 set in the constructor, not with the
     * paint the padded text is later drawn with, so padding widths are computed at that size.
     */
    public Paint textPaint;
    public Paint linePaint;

    /**
     * Overwritten by every renderDial call; drawDegreeRing reads it to pick the label radius and
     * the extra half-turn of each label.
     */
    public boolean clockwise = true;

    public BaGuaView(Context context) {
        super(context);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20f);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.GRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setFilterBitmap(true);
    }

    /**
     * Draws three horizontal strokes stacked around the center, with stroke width 12% of textSize
     * and round caps. Example with textBoxSize 100 and textSize 80: lines are 90 wide, lineHeight
     * 48, spacing 7.2, segmentHeight 13.2, so rows sit at 24 and 3.6 above the center and 16.8
     * below it.
     */
    public static void drawTrigram(Canvas canvas, float centerX, float centerY, String value, float textBoxSize, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        paint.setStrokeWidth(0.12f * textSize);
        paint.setStrokeCap(Paint.Cap.ROUND);

        float lineWidth = textBoxSize * 0.90f;
        float lineHeight = textSize * 0.60f;
        float spacing = lineHeight * 0.15f;
        // Half of what remains of lineHeight after three spacings; with spacing, it sets the step
        // between rows.
        float segmentHeight = (lineHeight - 3 * spacing) / 2;
        float yStart = centerY - lineHeight / 2;

        // A value matching no case keeps all three entries false, so it is drawn as three broken
        // lines.
        boolean[] lines = new boolean[3];

        // Java throws NullPointerException when switching on a null String; renderDial passes
        // optString results, which are never null.
        switch (value) {
            case "☰" -> lines = new boolean[]{true, true, true};
            case "☱" -> lines = new boolean[]{true, true, false};
            case "☲" -> lines = new boolean[]{true, false, true};
            case "☳" -> lines = new boolean[]{true, false, false};
            case "☴" -> lines = new boolean[]{false, true, true};
            case "☵" -> lines = new boolean[]{false, true, false};
            case "☶" -> lines = new boolean[]{false, false, true};
            case "☷" -> lines = new boolean[]{false, false, false};
        }

        for (int i = 0; i < 3; i++) {
            // Row i is drawn at yStart plus i steps of segmentHeight + spacing; the first row is
            // at yStart itself.
            float y = yStart + i * (segmentHeight + spacing);
            if (lines[i]) {
                // unbroken line
                canvas.drawLine(centerX - lineWidth / 2, y, centerX + lineWidth / 2, y, paint);
            } else {
                // broken line
                float gap = (lineWidth / 3);
                // A broken row is two halves separated by a gap of one third of lineWidth; with
                // lineWidth 90 they run from -45 to -15 and from 15 to 45 around centerX.
                canvas.drawLine(centerX - lineWidth / 2, y, centerX - gap / 2, y, paint);
                canvas.drawLine(centerX + gap / 2, y, centerX + lineWidth / 2, y, paint);
            }
        }
    }

    /**
     * Stacks the characters of text one per row, spaced by the paint's font spacing and centered
     * on centerY. Example with three characters and spacing 30: startY is centerY - 45 + 15, so
     * the baselines fall at centerY - 30, centerY and centerY + 30.
     */
    public static void drawVerticalText(Canvas canvas, float centerX, float centerY, String text, Paint paint) {
        float charHeight = paint.getFontSpacing();
        float startY = centerY - (charHeight * text.length() / 2f) + (charHeight / 2f);

        for (int i = 0; i < text.length(); i++) {
            String ch = String.valueOf(text.charAt(i));
            canvas.drawText(ch, centerX, startY + i * charHeight, paint);
        }
    }

    /**
     * Every layer gets the same height: 75% of size split evenly over the number of layers,
     * whatever layerIndex is. With size 540 and four layers, each is 101.25 and the innermost ring
     * ends at 135, a quarter of the radius.
     */
    public float layerWidth(float size, JSONArray layers, int layerIndex) {
        return size * (0.75f) / layers.length();
    }

    /**
     * Draws a tick for each whole degree from 0 to 359 and a number every 10 degrees. The label
     * size grows from 1 until "360" no longer fits a 36th of the circumference or 60% of the layer
     * height, and is then halved with a floor of 12. The size and color the caller set on
     * textPaint are replaced here.
     */
    public final void drawDegreeRing(Canvas canvas, float cx, float cy, float outerRadius, Paint textPaint, Paint linePaint, float layerHeight) {
        // Width available to one label; with outerRadius 360 it is about 62.8.
        float pointWidth = (float) (2 * Math.PI * outerRadius / 36);
        float pointHeight = layerHeight * 0.6f;
        float ratio = 1;


        textPaint.setTextSize(ratio);
        while (textPaint.measureText("360") < pointWidth && textPaint.descent() - textPaint.ascent() < pointHeight) {
            ratio++;
            textPaint.setTextSize(ratio);
        }
        // Halving leaves room between neighboring labels; the floor of 12 keeps small dials
        // readable.
        ratio /= 2;
        textPaint.setTextSize(Math.max(ratio, 12));

        textPaint.setColor(Color.BLACK);

        float tickLength = layerHeight * 0.30f;
        float midTickLength = layerHeight * 0.20f;
        float smallTickLength = layerHeight * 0.15f;
        // Labels sit deeper in the ring when the direction is not clockwise, since labels are then
        // drawn without the extra half-turn.
        float textRadius = clockwise ? (outerRadius - (layerHeight * 0.45f)) : (outerRadius - (layerHeight * 0.65f));

        for (int deg = 0; deg < 360; deg++) {

            // Subtracting 90 puts 0 degrees at the top, and because screen y grows downward the
            // degrees increase clockwise.
            double onAngleRad = Math.toRadians(deg - 90);
            // The x coordinates use cos directly, while each y coordinate comes from
            // TextHelper.applySineOffset with the same angle, the radius in use and cy.
            double onSin = TextHelper.applySineOffset(onAngleRad, outerRadius, cy);

            float xStart = (float) (cx + outerRadius * Math.cos(onAngleRad));
            float yStart = (float) onSin;

            // Multiples of 10 get 30% of the layer height, other multiples of 5 get 20%, and the
            // rest get 15%; 45 degrees gets the middle length.
            float currentTickLength = (deg % 10 == 0) ? tickLength : (deg % 5 == 0) ? midTickLength : smallTickLength;
            float xEnd = (float) (cx + (outerRadius - currentTickLength) * Math.cos(onAngleRad));
            float currentTickWidth = (float) TextHelper.applySineOffset(onAngleRad, outerRadius - currentTickLength, cy);
            float yEnd = currentTickWidth;

            canvas.drawLine(xStart, yStart, xEnd, yEnd, linePaint);

            if (deg % 10 == 0) {
                float labelX = (float) (cx + textRadius * Math.cos(onAngleRad));
                float labelY = (float) TextHelper.applySineOffset(onAngleRad, textRadius, cy);

                canvas.save();
                // The rotation is about the label's own anchor, so the text turns in place;
                // clockwise mode adds half a turn.
                canvas.rotate(clockwise ? deg + 180f : deg, labelX, labelY);
                canvas.drawText(String.valueOf(deg), labelX, labelY, textPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Returns false, so in renderDial an item is drawn vertically only when its "orientation" is
     * non-empty and not "horizontal".
     */
    public boolean isVerticalText(String text) {
        return false;
    }

    /**
     * Centers each line against the width of maxLine by adding spaces, with the extra space on the
     * right when the count is odd. Example with maxWidth 100, line width 60 and space width 6:
     * ceil(40/6) = 7, giving 3 spaces before and 4 after. Lines that measure at least maxWidth are
     * returned unchanged.
     */
    public final String[] padLines(String maxLine, String[] textLines) {
        String[] paddedLines = new String[textLines.length];
        float maxWidth = textPaint.measureText(maxLine);

        for (int i = 0; i < textLines.length; i++) {
            String line = textLines[i];
            float lineWidth = textPaint.measureText(line);
            if (lineWidth < maxWidth) {
                float spaceWidth = textPaint.measureText(" ");
                int spaceCount = (int) Math.ceil((maxWidth - lineWidth) / spaceWidth);
                StringBuilder paddedLine = new StringBuilder();
                for (int j = 0; j < spaceCount / 2; j++) {
                    paddedLine.append(" ");
                }
                paddedLine.append(line);
                for (int j = 0; j < (spaceCount - spaceCount / 2); j++) {
                    paddedLine.append(" ");
                }
                paddedLines[i] = paddedLine.toString();
            } else {
                paddedLines[i] = line;
            }
        }

        return paddedLines;
    }

    /**
     * Returns the absolute path of the dial PNG, or null when writing it fails. An exception while
     * drawing ends the drawing early, but the partly drawn bitmap is still saved. Both bitmaps are
     * recycled before returning, so only the files remain.
     */
    public final String renderDial(String layoutKey, JSONObject config, int padWidth, boolean clockwise) {
        this.config = config;
        this.clockwise = clockwise;

        // The bitmap is 4 pixels wider than padWidth on every side, and translate(4, 4) places the
        // dial centered inside it; padWidth 1080 gives a 1088 square with its center at 544.
        int extendedWidth = padWidth + 8;
        int extendedHeight = padWidth + 8;
        Bitmap fullBitmap = Bitmap.createBitmap(extendedWidth, extendedHeight, Bitmap.Config.ARGB_8888);
        Canvas fullCanvas = new Canvas(fullBitmap);
        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas, including
        // paints that did not set them.
        fullCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Paired with the restore that follows the drawing block, which undoes the translation.
        fullCanvas.save(); // 🔧 保存 canvas 原始状态
        // 把画布平移到原点附近
        fullCanvas.translate(4, 4);

        if (this.config != null) {
            try {
                int cx = padWidth / 2;
                int cy = padWidth / 2;
                // The division is done on ints before widening, so an odd padWidth loses half a
                // pixel: 1081 gives 540.
                float maxRadius = Math.min(padWidth, padWidth) / 2;
                Paint scenePainter = new Paint(Paint.ANTI_ALIAS_FLAG);
                scenePainter.setTextAlign(Paint.Align.CENTER);
                scenePainter.setAntiAlias(true);
                scenePainter.setDither(true);
                scenePainter.setFilterBitmap(true);

                Paint circlePainter = new Paint(Paint.ANTI_ALIAS_FLAG);
                circlePainter.setColor(Color.BLACK);
                circlePainter.setStyle(Paint.Style.STROKE);
                circlePainter.setStrokeWidth(2f);
                circlePainter.setAntiAlias(true);
                circlePainter.setDither(true);
                circlePainter.setFilterBitmap(true);

                int[] radiusColors = new int[]{WheelViewConstants.COLOR_CREAM, WheelViewConstants.COLOR_GOLD, WheelViewConstants.COLOR_GOLDENROD, WheelViewConstants.COLOR_DARK_GOLDENROD};
                // Color stops run from the center to the rim, with cream at the center, gold at
                // 40%, goldenrod at 75% and dark goldenrod at the edge.
                float[] radiusSpaces = new float[]{0f, 0.4f, 0.75f, 1f};
                RadialGradient ra = new RadialGradient(
                        cx, cy, maxRadius, radiusColors, radiusSpaces, Shader.TileMode.CLAMP);
                scenePainter.setShader(ra);
                fullCanvas.drawCircle(cx, cy, maxRadius, scenePainter);
                // Clearing the shader makes later text and fills use the plain color of the paint.
                scenePainter.setShader(null);

                // various layers
                JSONArray layers = config.getJSONArray("layers");
                // Radius of the white center disc; it stays at a quarter of the radius unless a
                // trigram ring sets it to that ring's inner radius.
                float maxRingSize = maxRadius * 0.25f;// Radius of the ring without markers

                // Heights are computed once, and every later step reads them by layer index.
                float[] arrayLayerHeights = new float[layers.length()];
                for (int i = 0; i < arrayLayerHeights.length; i++) {
                    float h = layerWidth(maxRadius, layers, i);
                    arrayLayerHeights[i] = h;
                }

                // draw from outer to inner
                int margin = WheelViewConstants.COLOR_RED;
                float radius = maxRadius;
                // Going from the last index down makes the last layer in the JSON the outermost.
                // radius is that layer's outer edge and shrinks by the layer height after each
                // layer: with radius 540 and four layers, the rings start at 540, 438.75, 337.5
                // and 236.25.
                for (int k = layers.length() - 1; k >= 0; k--) {
                    JSONObject layer = layers.getJSONObject(k);
                    String type = layer.getString("type");

                    // Outlines the outer edge of the current layer, whatever its type.
                    circlePainter.setColor(Color.BLACK);
                    fullCanvas.drawCircle(cx, cy, radius, circlePainter);

                    if ("text".equals(type)) {
                        JSONArray contents = layer.getJSONArray("contents");
                        // Each item gets an equal slice of theta degrees; eight items give 45.
                        float theta = 360f / contents.length();

                        scenePainter.setTextSize(layer.getInt("textSize"));
                        int textColor = Color.parseColor(layer.getString("textColor"));
                        scenePainter.setColor(textColor);
                        // startAngle is in degrees and puts the center of slice 0 there, measured
                        // clockwise from the top.
                        float startAngle = (float) layer.optDouble("startAngle", 0);

                        // dividing lines between the slices
                        for (int i = 0; i < contents.length(); i++) {
                            // Dividers lie half a slice past each slice center; with eight items
                            // and startAngle 0 they fall at 22.5, 67.5 and so on.
                            double angle = theta / 2f + (i * theta + startAngle) - 90f;
                            double s = Math.toRadians(angle);
                            float x1 = (float) (cx + (radius - arrayLayerHeights[k]) * Math.cos(s));
                            float y1 = (float) (cy + (radius - arrayLayerHeights[k]) * Math.sin(s));
                            float x2 = (float) (cx + radius * Math.cos(s));
                            float y2 = (float) (cy + radius * Math.sin(s));
                            circlePainter.setColor(Color.BLACK);
                            fullCanvas.drawLine(x1, y1, x2, y2, circlePainter);
                        }

                        // an eight-slice layer containing ☷ is drawn as trigram symbols
                        boolean trigramRing = false;
                        // A layer counts as a trigram ring only when it has exactly eight items
                        // and at least one of them has that symbol as its text.
                        if (contents.length() == 8) {
                            for (int i = 0; i < contents.length(); i++) {
                                JSONObject item = contents.getJSONObject(i);
                                if (item.optString("text").equals("☷")) {
                                    trigramRing = true;
                                    break;
                                }
                            }
                        }

                        if (trigramRing) {
                            // The symbol box is the full layer height and its stroke scale is 80%
                            // of that.
                            float trigramSize = arrayLayerHeights[k];
                            for (int i = 0; i < contents.length(); i++) {
                                String trigram = contents.getJSONObject(i).optString("text");
                                float angle = startAngle + i * theta;
                                double rad = Math.toRadians(angle - 90);
                                // Each symbol is centered halfway between the layer's outer and
                                // inner edges, on the slice's center angle.
                                float tx = (float) ((radius - arrayLayerHeights[k] / 2f) * Math.cos(rad) + cx);
                                float ty = (float) ((radius - arrayLayerHeights[k] / 2f) * Math.sin(rad) + cy);
                                fullCanvas.save();
                                // Clockwise mode gives each symbol an extra half-turn about its
                                // own center.
                                if (clockwise) {
                                    angle += 180f;
                                }
                                fullCanvas.rotate(angle, tx, ty);
                                drawTrigram(fullCanvas, tx, ty, trigram, trigramSize, trigramSize * 0.8f);
                                fullCanvas.restore();
                            }
                            // Layers go from outer to inner, so with several trigram rings the
                            // innermost one sets the white center radius.
                            maxRingSize = radius - arrayLayerHeights[k];
                        } else {
                            for (int i = 0; i < contents.length(); i++) {

                                JSONObject item = contents.getJSONObject(i);
                                boolean highlight = item.optBoolean("highlight", false);
                                // optInt yields 0 when the key is missing, which maps to red;
                                // values outside 0 to 6 also stay red.
                                int hType = item.optInt("hType");
                                int textColorH = WheelViewConstants.COLOR_RED;
                                if(hType == 0) {
                                    textColorH =  WheelViewConstants.COLOR_RED;
                                }else if (hType == 1) {
                                    textColorH =  WheelViewConstants.COLOR_BLUE;
                                }else if (hType == 2) {
                                    textColorH = WheelViewConstants.COLOR_DARK_GREEN;
                                }else if (hType == 3) {
                                    textColorH =  WheelViewConstants.COLOR_GREEN;
                                }else if (hType == 4) {
                                    textColorH = WheelViewConstants.COLOR_PURPLE;
                                } else if (hType == 5) {
                                    textColorH =  WheelViewConstants.COLOR_WHITE;
                                }else if (hType == 6) {
                                    textColorH = WheelViewConstants.COLOR_BLACK;
                                }

                                // Text on a highlighted slice is gold, except on a white fill,
                                // where it is black.
                                int finalTextColor = WheelViewConstants.COLOR_GOLD;
                                if(WheelViewConstants.COLOR_WHITE == textColorH){
                                    finalTextColor = WheelViewConstants.COLOR_BLACK;
                                }


                                float angle = startAngle + i * theta;
                                double rad = Math.toRadians(angle - 90);
                                // The sector spans the slice centered on angle, inset 0.2 degrees
                                // at each end; with theta 45 and angle 0, arcStart is -112.3 and
                                // the sweep is 44.6.
                                float arcStart = angle - theta / 2f - 90f + 0.2f;
                                float arcSweep = theta - 0.4f;

                                if (highlight) {
                                    Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    highlightPaint.setColor(textColorH);
                                    highlightPaint.setStyle(Paint.Style.FILL);
                                    Path path = new Path();
                                    float inset;
                                    // Only these exact widths get the larger insets; every other
                                    // width uses 2.
                                    if (padWidth == 3240) {
                                        inset = 4f;
                                    } else if (padWidth == 2160) {
                                        inset = 3f;
                                    } else {
                                        inset = 2f;
                                    }
                                    // The filled shape is a ring sector: the outer arc forward,
                                    // the inner arc backward, then closed, pulled in by inset on
                                    // both edges.
                                    float outer = radius - inset;
                                    RectF outerRect = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
                                    float inner = radius - arrayLayerHeights[k] + inset;
                                    RectF innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
                                    path.arcTo(outerRect, arcStart, arcSweep);
                                    path.arcTo(innerRect, arcStart + arcSweep, -arcSweep);
                                    path.close();
                                    fullCanvas.drawPath(path, highlightPaint);
                                }

                                float layerHeight = arrayLayerHeights[k];
                                float maxTextHeight = layerHeight * 0.8f;
                                // Eighty percent of the slice's arc length at the middle of the
                                // layer; with radius 540, layer height 101.25 and eight items that
                                // is about 307.
                                float maxTextWidth = (float) ((radius - layerHeight / 2f) * (2 * Math.PI) / contents.length() * 0.8);
                                String text = item.getString("text");
                                boolean vertical = isVerticalText(text);
                                String orientation = item.optString("orientation", "");
                                // A non-empty orientation overrides isVerticalText, and any value
                                // other than "horizontal" means vertical.
                                if (!TextUtils.isEmpty(orientation)) {
                                    vertical = !"horizontal".equals(orientation);
                                }

                                String measureSample;
                                // Vertical text may use the whole layer height and is fitted by
                                // its first character only; an empty text throws here, which the
                                // outer catch turns into the end of all drawing.
                                if (vertical) {
                                    maxTextHeight = arrayLayerHeights[k];
                                    measureSample = String.valueOf(text.charAt(0));
                                } else {
                                    measureSample = text;
                                }

                                // Grows the size by 1 until the sample is too wide or too tall,
                                // then steps back one size, which is the last size that fitted.
                                scenePainter.setTextSize(1f);
                                float fitSize = 1f;
                                while (scenePainter.measureText(measureSample) < maxTextWidth && scenePainter.descent() - scenePainter.ascent() < maxTextHeight) {
                                    fitSize++;
                                    scenePainter.setTextSize(fitSize);
                                }
                                scenePainter.setTextSize(fitSize - 1f);

                                float radialOffset;
                                // Moves the anchor off the middle of the layer: by 10% of the
                                // layer height for vertical text, and otherwise by 20% outward
                                // when clockwise or 30% inward when not.
                                if (vertical) {
                                    radialOffset = (clockwise ? arrayLayerHeights[k] : -arrayLayerHeights[k]) * 0.1f;
                                } else if (!clockwise) {
                                    radialOffset = -arrayLayerHeights[k] * 0.3f;
                                } else {
                                    radialOffset = arrayLayerHeights[k] * 0.2f;
                                }

                                // The first term is the mean of the layer's inner and outer
                                // radius, that is, its middle.
                                double textRadius = (radius - arrayLayerHeights[k] + radius) / 2f + radialOffset;
                                float textX = (float) (Math.cos(rad) * textRadius + cx);
                                float textY = (float) (textRadius * Math.sin(rad) + cy);

                                // Horizontal text longer than two characters, counting any
                                // newlines, is laid along the slice's arc instead of drawn
                                // straight.
                                if (text.length() > 2 && !vertical) {
                                    // longer horizontal text follows the arc of the slice
                                    float arcRadius = radius - arrayLayerHeights[k] / 2f;
                                    RectF arcRect = new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
                                    // The longest line is chosen by character count, and padLines
                                    // centers the other lines against it.
                                    String[] lines = text.split("\n");
                                    String longestLine = "";
                                    for (String line : lines) {
                                        if (line.length() > longestLine.length()) {
                                            longestLine = line;
                                        }
                                    }
                                    String[] paddedLines = padLines(longestLine, lines);
                                    // Arc length of one slice at the layer's middle radius, radius
                                    // times theta in radians; 489.4 and 45 degrees give about 384.
                                    float arcLength = (float) (arcRadius * Math.PI * theta / 180.0);
                                    float arcTextSize = 10f;
                                    scenePainter.setTextSize(10f);
                                    // Starts at 10 and stops at 100, so the fitted size falls
                                    // between 9 and 99; lines of more than one row are then capped
                                    // at 35% of the layer height.
                                    while (scenePainter.measureText(longestLine) < arcLength && arcTextSize < 100f) {
                                        arcTextSize++;
                                        scenePainter.setTextSize(arcTextSize);
                                    }
                                    float fittedSize = arcTextSize - 1f;
                                    if (lines.length > 1) {
                                        fittedSize = Math.min(fittedSize, arrayLayerHeights[k] * 0.35f);
                                    }
                                    scenePainter.setTextSize(fittedSize);
                                    scenePainter.setColor(highlight ? finalTextColor : Color.BLACK);

                                    // Centers the block of lines on the path. With a line height
                                    // of 30, an ascent of -24 and two lines, blockTop is 12 - 30 =
                                    // -18 and baseOffset is -3, so the two lines are offset by -3
                                    // and 27.
                                    float blockHeight = (scenePainter.descent() - scenePainter.ascent()) * paddedLines.length;
                                    float blockTop = -scenePainter.getFontMetrics().ascent / 2f - blockHeight / 2f;
                                    float baseOffset = (scenePainter.descent() - scenePainter.ascent()) / 2f + blockTop;
                                    for (int j = 0; j < paddedLines.length; j++) {
                                        String paddedLine = paddedLines[j];
                                        Path path = new Path();
                                        float lineOffset = (scenePainter.descent() - scenePainter.ascent()) * j;
                                        // In clockwise mode the path runs from the slice's end
                                        // back to its start over the inset sweep; otherwise it
                                        // runs forward over the full theta.
                                        if (clockwise) {
                                            path.addArc(arcRect, arcStart + arcSweep, -arcSweep);
                                        } else {
                                            path.addArc(arcRect, arcStart, theta);
                                        }
                                        new PathMeasure(path, false).getLength();
                                        fullCanvas.drawTextOnPath(paddedLine, path, 0f, baseOffset + lineOffset, scenePainter);
                                    }
                                } else {
                                    // The save and restore keep the rotation to this one label.
                                    fullCanvas.save();
                                    if (clockwise) {
                                        angle += 180f;
                                    }
                                    fullCanvas.rotate(angle, textX, textY);
                                    if (vertical) {
                                        // Shrinks a vertical stack taller than 80% of the layer
                                        // height in proportion; a stack of 150 against a limit of
                                        // 80 scales the size by 80/150.
                                        float textHeight = scenePainter.getFontSpacing() * text.length();
                                        float maxHeight = maxTextHeight * 0.8f;
                                        if (textHeight > maxHeight) {
                                            scenePainter.setTextSize(scenePainter.getTextSize() * maxHeight / textHeight);
                                        }
                                    }
                                    if (highlight) {
                                        // The layer color is restored afterward, so items drawn
                                        // after a highlighted label keep their own color.
                                        int color = scenePainter.getColor();
                                        scenePainter.setColor(finalTextColor);
                                        if (vertical) {
                                            drawVerticalText(fullCanvas, textX, textY, text, scenePainter);
                                        } else {
                                            fullCanvas.drawText(text, textX, textY, scenePainter);
                                        }
                                        scenePainter.setColor(color);
                                    } else if (vertical) {
                                        drawVerticalText(fullCanvas, textX, textY, text, scenePainter);
                                    } else {
                                        fullCanvas.drawText(text, textX, textY, scenePainter);
                                    }
                                    fullCanvas.restore();
                                }
                            }
                        }
                    } else if ("degrees".equals(type)) {
                        // drawDegreeRing replaces this size and color; circlePainter is passed as
                        // the tick paint, so ticks are 2-pixel black strokes.
                        scenePainter.setTextSize(layer.getInt("textSize"));
                        int textColor = Color.parseColor(layer.getString("textColor"));
                        scenePainter.setColor(textColor);
                        drawDegreeRing(fullCanvas, cx, cy, radius, scenePainter, circlePainter, arrayLayerHeights[k]);
                    }
                    // Moves to the outer edge of the next layer inward.
                    radius = radius - arrayLayerHeights[k];
                }


                // 绘制中间的白色圆
                scenePainter.setColor(Color.WHITE);
                scenePainter.setStyle(Paint.Style.FILL);
                // The white disc covers everything inside maxRingSize.
                fullCanvas.drawCircle((padWidth / 2), (padWidth / 2), maxRingSize, scenePainter);

                // 绘制黑色细线圆
                circlePainter.setColor(Color.BLACK);
                fullCanvas.drawCircle((padWidth / 2), (padWidth / 2), maxRingSize, circlePainter);
                //원을 그리는 곳
                // 绘制圆-내부에 들어가는 圈
                Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                circlePaint.setColor(Color.RED);
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(4f);

                // The red circle is at 90% of the center radius.
                float luopanDiskMaxRingSize=maxRingSize*0.9f;
                fullCanvas.drawCircle(cx, cy, luopanDiskMaxRingSize, circlePaint);


                // 绘制小点
                Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                dotPaint.setColor(Color.RED);
                dotPaint.setStyle(Paint.Style.FILL);

                // Two dots with a radius of 5% of maxRingSize, 80% of the way up and 10% to each
                // side of the center line; with 135 that gives a radius of 6.75 at cy - 108 and cx
                // ± 13.5.
                float smallDotRadius = maxRingSize * 0.05f;
                float smallDotY = cy - maxRingSize * 0.8f;
                float smallDotOffset = maxRingSize * 0.1f;       // 左右0.1

                // 左点
                fullCanvas.drawCircle(cx - smallDotOffset, smallDotY, smallDotRadius, dotPaint);
                // 右点
                fullCanvas.drawCircle(cx + smallDotOffset, smallDotY, smallDotRadius, dotPaint);

                // 绘制红色实线
                Paint straightLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                straightLinePaint.setColor(Color.RED);
                straightLinePaint.setStrokeWidth(2f);
                straightLinePaint.setStyle(Paint.Style.STROKE);

                // The red line spans the full diameter of the red circle.
                float lineStartY = cy - luopanDiskMaxRingSize;
                float lineEndY = cy + luopanDiskMaxRingSize;
                fullCanvas.drawLine(cx, lineStartY, cx, lineEndY, straightLinePaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fullCanvas.restore();
        // save file
        String savedPath = null;
        try {
            // The name depends on layoutKey, padWidth and direction, and FileOutputStream
            // truncates an existing file, so a later render with the same arguments replaces the
            // earlier image.
            File file = new File(getContext().getFilesDir(), WheelViewConstants.getWheelImageName(layoutKey, padWidth, this.clockwise));
            FileOutputStream outputStream = new FileOutputStream(file);
            fullBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            // Set only after the PNG was written and the stream closed, so any failure before then
            // makes the method return null.
            savedPath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 원을 그리는 곳

        int width = padWidth;
        int height = padWidth;

        // A second, transparent padWidth square holding only the red center marks, sized from 90%
        // of the radius rather than from the layers.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        float cxI = width / 2f;
        float cyI = height / 2f;

        float radiusI = Math.min(width, height) / 2f;

        // plate outer radius
        float diskOuterRadius = radiusI * 0.9f;
        // ring width reference
        float baguaWidth = diskOuterRadius * 0.25f;

        // 2. 绘制红色细线圆（中圈）
        Paint redThinCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redThinCirclePaint.setColor(Color.RED);
        redThinCirclePaint.setStyle(Paint.Style.STROKE);
        redThinCirclePaint.setStrokeWidth(4f);

        float redThinCircleRadius=baguaWidth*0.9f;

        canvas.drawCircle(cxI, cyI, redThinCircleRadius, redThinCirclePaint);

        // 3. 绘制小点
        Paint smallPaintI = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallPaintI.setColor(Color.RED);
        smallPaintI.setStyle(Paint.Style.FILL);

        float sdotRadius = baguaWidth * 0.05f;
        float sdotY = cyI - baguaWidth * 0.80f;
        float sdotOffset = baguaWidth * 0.1f;

        // 左点
        canvas.drawCircle(cyI - sdotOffset, sdotY, sdotRadius, smallPaintI);
        // 右点
        canvas.drawCircle(cyI + sdotOffset, sdotY, sdotRadius, smallPaintI);

        // 中间红线
        Paint redLinePaintI = new Paint(Paint.ANTI_ALIAS_FLAG);
        redLinePaintI.setColor(Color.RED);
        redLinePaintI.setStrokeWidth(2f);
        redLinePaintI.setStyle(Paint.Style.STROKE);
        //중심의 세로선
        float lineLengthI = redThinCircleRadius;
        float startYI = cyI - lineLengthI;
        float endYI = cyI + lineLengthI;

        canvas.drawLine(cxI, startYI, cxI, endYI, redLinePaintI);
        // save直径图片
        try {

            int color = WheelViewConstants.COLOR_RED;
            String iconName;

            // Each exact size maps to a fixed file name, so each render replaces the earlier image
            // of the same size class.
            if(width == 3240){
                iconName = "txsz_high.png";
            }else if(width == 2160){
                iconName = "txsz_middle.png";
            }else{
                iconName = "txsz_low.png";
            }

            File fileI = new File(getContext().getFilesDir(), iconName);
            FileOutputStream outputStreamI = new FileOutputStream(fileI);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStreamI);
            outputStreamI.flush();
            outputStreamI.close();
            String savedPathI = fileI.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recycling frees the pixel memory of both bitmaps at once; neither may be used after this
        // point.
        fullBitmap.recycle();
        bitmap.recycle();

        return savedPath;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        int padWidth = Math.min(w, h);
    }

    public String getPointDesity() {
        return "25";
    }
}
