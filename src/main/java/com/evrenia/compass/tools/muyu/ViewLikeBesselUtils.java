/*
 * Holds shared state for a tap effect on one view. Its touch listener writes the view's window
 * position here and fires ViewLikeClickListener. Animator listeners later return finished views to
 * recycledViews.
 */
package com.evrenia.compass.tools.muyu;

import android.view.View;

import java.util.ArrayList;

public class ViewLikeBesselUtils {
    public int touchX;
    public int touchY;
    public View targetView;
    public ViewLikeClickListener clickListener;
    public ArrayList recycledViews;

    public ViewLikeBesselUtils(View targetView, ArrayList recycledViews, ViewLikeClickListener clickListener) {
        this.targetView = targetView;
        this.recycledViews = recycledViews;
        this.clickListener = clickListener;
        // setOnTouchListener replaces any touch listener already set on targetView.
        targetView.setOnTouchListener(new ViewLikeBesselUtilsTouchListener(this));
    }

    public interface ViewLikeClickListener {
       void onViewLike(ViewLikeBesselUtils utils);

    }


}
