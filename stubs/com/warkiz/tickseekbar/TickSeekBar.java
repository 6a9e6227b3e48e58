/*
 * Stand-in for com.warkiz.tickseekbar.TickSeekBar (TickSeekBar library, not served by any
 * registry): a plain SeekBar with a float min/max range and the onSeeking callback.
 */
package com.warkiz.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Progress moves in whole steps from the rounded min, so a min of 2.6 reports 3, 4 and so on. The
 * library's TickSeekBar keeps float progress and draws ticks.
 */
public class TickSeekBar extends SeekBar {
    private float min = 0f;
    private OnSeekChangeListener listener;

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    SeekParams p = new SeekParams();
                    p.progress = Math.round(min) + progress;
                    listener.onSeeking(p);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setMin(float min) {
        float max = min + getMax() - this.min;
        this.min = min;
        setMax(max);
    }

    public void setMax(float max) {
        super.setMax(Math.round(max - min));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
