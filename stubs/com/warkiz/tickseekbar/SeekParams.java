/*
 * Stand-in for com.warkiz.tickseekbar.SeekParams (TickSeekBar library, not served): the values
 * handed to OnSeekChangeListener.onSeeking.
 */
package com.warkiz.tickseekbar;

public class SeekParams {
    public int progress;
}
