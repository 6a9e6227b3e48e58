/*
 * A GridView that measures its full content height instead of keeping to the parent's height
 * limit.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridView extends GridView {
    public CustomGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomGridView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, and MAX_VALUE >> 2 is a very
        // large size that fits in the spec's size bits; the incoming height spec is ignored.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
    }
}
