/*
 * A RelativeLayout whose global layout callback has an empty body and whose nested View subclass
 * draws nothing, so only its child views appear.
 */
package com.evrenia.compass.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    public RippleBackground(Context context) {
        super(context);
        new ArrayList<>();
    }

    @Override
    public final void onGlobalLayout() {

    }

    /**
     * RippleView is an inner, non-static class, so creating one needs a RippleBackground instance.
     */
    public class RippleView extends View {
        public RippleView(Context context) {
            super(context);
        }

        @Override
        public final void onDraw(Canvas canvas) {
        }
    }
}
