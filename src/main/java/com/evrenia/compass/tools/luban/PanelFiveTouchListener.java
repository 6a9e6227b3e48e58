/*
 * Gives the panel pressed feedback only. Down dims it to half opacity and up restores it, both
 * consumed. Cancel restores it and returns false, as does every other action.
 */
package com.evrenia.compass.tools.luban;

import android.view.MotionEvent;
import android.view.View;

class PanelFiveTouchListener implements View.OnTouchListener {
    public PanelFiveTouchListener() {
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
