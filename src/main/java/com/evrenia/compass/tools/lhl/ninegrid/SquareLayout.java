/*
 * A RelativeLayout that measures itself as a square whose side is the width it is offered.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // getDefaultSize with minimum 0 returns the spec's size under EXACTLY or AT_MOST and 0
        // under UNSPECIFIED, so an unspecified width yields a 0 by 0 square.
        setMeasuredDimension(View.getDefaultSize(0, i), View.getDefaultSize(0, i2));
        int measuredWidth = this.getMeasuredWidth();
        this.getMeasuredHeight();
        // Using the width for both EXACTLY specs forces the height to
        // equal the width.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }
}
