package com.evrenia.compass.tools.ljc;

/**
 * Wheel listener with no callbacks of its own.
 */
class LjcActivity$1 implements WheelViewLjc.WheelViewListener {
    public LjcActivity$1() {
    }
}
