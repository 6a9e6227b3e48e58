/*
 * Claims every single tap-up as handled; a long press reads the event's coordinates and discards
 * them, so it has no effect.
 */
package com.evrenia.compass.tools.luban;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RecyclerItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        e.getX();
        e.getY();
    }
}
