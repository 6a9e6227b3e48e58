/*
 * Switches the ruler to mode 2 when the second tab is released. It sets the 42.9 unit size, marks
 * the second tab selected, resets the three images and unitIndex, and reloads the mode 2 bitmaps,
 * whose width callback restores the reading saved in cmInput.
 */
package com.evrenia.compass.tools.luban;

import com.evrenia.compass.tools.R;
import android.view.MotionEvent;
import android.view.View;

class SecondTabTouchListener implements View.OnTouchListener {
    public final LuBanActivity activity;

    public SecondTabTouchListener(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                return true;
            case MotionEvent.ACTION_UP:
                view.setAlpha(1f);
                // Releasing on the active tab returns false and leaves everything as it is; cancel
                // restores alpha and falls through to false.
                if (this.activity.mode == 2)
                    return false;
                this.activity.mode = 2;
                this.activity.unitSize = 42.9f;
                this.activity.firstTab.setBackgroundResource(R.drawable.luban_tab1);
                this.activity.secondTab.setBackgroundResource(R.drawable.luban_tab2_selected);
                this.activity.unitIndex = 0;
                this.activity.rulerMain.scrollTo(0, 0);
                this.activity.rulerBack.scrollTo(0, 0);
                this.activity.rulerFront.scrollTo(0, 0);
                this.activity.loadRulerImages();
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
            default:
                return false;
        }
    }
}
