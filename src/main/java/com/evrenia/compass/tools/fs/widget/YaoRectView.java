/*
 * Custom view that draws a solid bar (type 0) or a bar split by a gap (type 1), centered
 * vertically, half the view's height tall, in one paint color. Type, color and gap are read from
 * XML attributes during construction, and each setter changes one of them and redraws the view.
 */
package com.evrenia.compass.tools.fs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evrenia.compass.tools.R;

public class YaoRectView extends View {

    public Paint paint;
    public int type = 0;
    public int color = Color.BLACK;
    public int spacing = 20; // 阴爻时两段之间的间距

    public YaoRectView(Context context) {
        super(context);
        initAttributes(null);
    }

    public YaoRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Reads positions 0, 1 and 2 of the YaoRectView styleable as color, gap in pixels and type,
     * falling back to black, 20 and 0; the TypedArray is recycled once read.
     */
    public final void initAttributes(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.YaoRectView);
            type = typedArray.getInt(2, 0);
            color = typedArray.getColor(0, Color.BLACK);
            spacing = typedArray.getDimensionPixelSize(1, 20);
            typedArray.recycle();
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // The bar is half the height and centered: a 40-pixel-tall view draws from y 10 to y 30.
        if (type == 0) { // 阳爻：整块矩形
            float top = (height - height * 0.5f) / 2;
            canvas.drawRect(0, top, width, top + height * 0.5f, paint);
        } else if (type == 1) { // 阴爻：两段矩形
            float segmentWidth = (width - spacing) / 2f;
            float top = (height - height * 0.5f) / 2;
            // 左段
            canvas.drawRect(0, top, segmentWidth, top + height * 0.5f, paint);
            // 右段
            canvas.drawRect(segmentWidth + spacing, top, width, top + height * 0.5f, paint);
        }
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * Only the paint changes; the color field keeps the value from the XML attributes.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        invalidate();
    }
}
