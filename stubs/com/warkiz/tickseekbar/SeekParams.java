package com.warkiz.tickseekbar;

/**
 * Stand-in for com.warkiz.tickseekbar.SeekParams (TickSeekBar library, not served): the values
 * handed to OnSeekChangeListener.onSeeking.
 */
public class SeekParams {
    public final TickSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
