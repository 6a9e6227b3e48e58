/*
 * Stand-in for com.warkiz.tickseekbar.OnSeekChangeListener (TickSeekBar library, not served);
 * only the progress callback is kept.
 */
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);
}
