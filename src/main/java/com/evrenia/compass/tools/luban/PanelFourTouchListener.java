/*
 * Pressed feedback only: down halves the panel's opacity and up restores it, both consumed. Cancel
 * restores opacity and returns false, and any other action also returns false.
 */
package com.evrenia.compass.tools.luban;

import android.view.MotionEvent;
import android.view.View;

class PanelFourTouchListener implements View.OnTouchListener {
    public PanelFourTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                return true;
            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                return false;
        }

        return false;
    }
}
