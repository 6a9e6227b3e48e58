/*
 * A RelativeLayout container that holds a list of MoveLayout children, detaches them from the view
 * tree by identity, and on each draw pushes its current size into every listed child as that
 * child's movement bounds and minimum size.
 */
package com.evrenia.compass.tools.compass.views.drag;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class DragView extends RelativeLayout implements MoveLayout.DeleteMoveLayout {
    /**
     * Raw list whose elements are cast to MoveLayout in both methods, so any other type stored
     * here fails with ClassCastException.
     */
    public final ArrayList layouts;
    public final int baseHeight;
    public final int baseWidth;
    public int viewHeight;
    public int viewWidth;

    public DragView(Context context) {
        super(context);
        viewWidth = 0;
        viewHeight = 0;
        baseWidth = 180;
        baseHeight = 90;
        layouts = new ArrayList();
    }

    private void setMinHeight(int i) {
    }

    private void setMinWidth(int i) {
    }

    @Override
    public final void removeLayoutById(int identity) {
        int n = layouts.size();

        for (int i = 0; i < n; ++i) {
            MoveLayout layout = (MoveLayout) layouts.get(i);
            // Every matching entry is detached, not only the first, but each entry stays in
            // layouts, so later draws still update it.
            if (layout.getIdentity() == identity) {
                this.removeView((View) layouts.get(i));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        if(layouts != null){
            for (int i = 0; i < layouts.size(); i++) {
                // 设置View中允许移动的最大宽高
                MoveLayout layout = (MoveLayout) this.layouts.get(i);
                layout.rawWidth = viewWidth;
                layout.rawHeight = viewHeight;
                // 设置子view的最小宽高
                MoveLayout sizedLayout = (MoveLayout) this.layouts.get(i);
                // Minimum width trails the container width by baseWidth, so a 1080-wide view gives
                // 900, while minimum height is always the constant 90.
                sizedLayout.minRawWidth = sizedLayout.rawWidth - baseWidth;
                sizedLayout.minRawHeight = baseHeight;
            }
        }

    }

}
