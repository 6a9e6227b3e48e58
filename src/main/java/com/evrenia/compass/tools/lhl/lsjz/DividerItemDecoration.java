/*
 * A RecyclerView decoration that runs in the draw-over pass, after the children are drawn, and
 * reads the first child's layout params once enough children are attached.
 */
package com.evrenia.compass.tools.lhl.lsjz;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        recyclerView.getPaddingLeft();
        recyclerView.getWidth();
        recyclerView.getPaddingRight();
        int lastIndex = recyclerView.getChildCount() - 1;
        // Zero or one attached child gives lastIndex -1 or 0, so at least two children are needed
        // to go past this point.
        if (lastIndex <= 0) {
            return;
        }
        View view = recyclerView.getChildAt(0);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        view.getBottom();
        int bottomMargin = layoutParams.bottomMargin;
    }
}
