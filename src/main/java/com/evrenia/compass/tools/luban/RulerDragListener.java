/*
 * Scrolls the three ruler images as the finger drags across touchArea and redraws the labels after
 * each move. It keeps the activity's scrollOffset inside one bitmap width: crossing either edge
 * changes unitIndex and jumps the images back by that width, so three copies stand in for a longer
 * ruler. deltaX and lastX carry the finger position from one event to the next.
 */
package com.evrenia.compass.tools.luban;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class RulerDragListener implements View.OnTouchListener {
    public int deltaX;
    public float lastX;
    public final LuBanActivity activity;

    public RulerDragListener(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Until the first width callback and restore task have run, the offsets mean nothing, so
        // touches are not consumed.
        if (this.activity.layoutReady == 0 || LuBanActivity.unitWidth == 0)
            return false;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = ((float) motionEvent.getX());
                motionEvent.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float currentX = (float) motionEvent.getX();
                motionEvent.getY();
                // deltaX is positive when the finger moves left; scrolling by it moves the image
                // content left with the finger and raises the length.
                this.deltaX = (int) (this.lastX - currentX);
                float nextPosiontion = this.activity.scrollOffset + ((float) this.deltaX);
                // Past the left edge: with a previous bitmap available, unitIndex drops and the
                // images jump so that scrollOffset becomes unitWidth; on the first bitmap the
                // offset clamps to 0.
                if (nextPosiontion <= 0) {
                    if (this.activity.unitIndex > 0) {
                        this.activity.unitIndex--;
                        this.activity.rulerMain.scrollBy(LuBanActivity.unitWidth - ((int) this.activity.scrollOffset), 0);
                        this.activity.rulerBack.scrollBy(LuBanActivity.unitWidth - ((int) this.activity.scrollOffset), 0);
                        this.activity.rulerFront.scrollBy(LuBanActivity.unitWidth - ((int) this.activity.scrollOffset), 0);
                        this.activity.scrollOffset = (float) LuBanActivity.unitWidth;
                    } else {
                        this.activity.rulerMain.scrollBy(-((int) this.activity.scrollOffset), 0);
                        this.activity.rulerBack.scrollBy(-((int) this.activity.scrollOffset), 0);
                        this.activity.rulerFront.scrollBy(-((int) this.activity.scrollOffset), 0);
                        this.activity.scrollOffset = 0.0f;
                    }
                } else if (nextPosiontion >= ((float) LuBanActivity.unitWidth)) {
                    this.activity.unitIndex++;
                    this.activity.rulerMain.scrollBy(-((int) this.activity.scrollOffset), 0);
                    this.activity.rulerBack.scrollBy(-((int) this.activity.scrollOffset), 0);
                    this.activity.rulerFront.scrollBy(-((int) this.activity.scrollOffset), 0);
                    this.activity.scrollOffset = 0.0f;
                } else {
                    this.activity.rulerMain.scrollBy(this.deltaX, 0);
                    this.activity.rulerBack.scrollBy(this.deltaX, 0);
                    this.activity.rulerFront.scrollBy(this.deltaX, 0);
                    LuBanActivity luBanActivity = this.activity;
                    luBanActivity.scrollOffset += (float) this.deltaX;
                }
                if (LuBanActivity.unitWidth > 0) {
                    this.activity.updateRuler(this.activity.scrollOffset, -1, "");
                }
                Log.d("AAA", "" + this.activity.scrollOffset);
                this.lastX = currentX;
                return true;
            // Other actions are consumed and change nothing; lastX is set again only by the next
            // down.
            default:
                return true;
        }
    }
}
