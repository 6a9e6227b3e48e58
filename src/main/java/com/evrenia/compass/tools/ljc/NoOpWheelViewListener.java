/*
 * Implements WheelViewLjc.WheelViewListener and declares no members of its own.
 */
package com.evrenia.compass.tools.ljc;

class NoOpWheelViewListener implements WheelViewLjc.WheelViewListener {
    public NoOpWheelViewListener() {
    }
}
