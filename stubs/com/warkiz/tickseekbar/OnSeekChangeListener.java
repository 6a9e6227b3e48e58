package com.warkiz.tickseekbar;

/**
 * Stand-in for com.warkiz.tickseekbar.OnSeekChangeListener (TickSeekBar library, not served);
 * only the progress callback is kept.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);
}
