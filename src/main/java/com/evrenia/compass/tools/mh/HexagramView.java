/*
 * Declares a custom View that layout XML can inflate through its two-argument constructor. It
 * overrides the size-change, drawing and measuring callbacks that Android calls on a view during
 * layout and drawing.
 */
package com.evrenia.compass.tools.mh;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 卦象
 */

public class HexagramView extends View {

    public HexagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        throw null;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.getWidth();
        throw null;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }
}
