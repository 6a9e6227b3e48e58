/*
 * On release or cancel of a gesture, stores the target view's window position in the shared utils
 * object and notifies its click listener.
 */
package com.evrenia.compass.tools.muyu;

import android.view.MotionEvent;
import android.view.View;

class ViewLikeBesselUtilsTouchListener implements View.OnTouchListener {
    public final ViewLikeBesselUtils utils;

    public ViewLikeBesselUtilsTouchListener(ViewLikeBesselUtils utils) {
        this.utils = utils;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            int[] location = new int[2];
            utils.targetView.getLocationInWindow(location);
            utils.touchX = location[0];
            utils.touchY = location[1];
            ViewLikeBesselUtils.ViewLikeClickListener clickListener = utils.clickListener;
            if (clickListener != null) {
                clickListener.onViewLike(utils);
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later UP or CANCEL
        // coming here. It also stops the view's own click handling.
        return true;
    }
}
