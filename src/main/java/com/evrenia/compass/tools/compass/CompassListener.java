package com.evrenia.compass.tools.compass;

/**
 * Receives the heading from {@link LocationComponentCompassEngine}.
 */
public interface CompassListener {
    /**
     * @param heading        degrees from magnetic north, -180..180
     * @param rotationMatrix 3x3 rotation matrix (9 values) for the display rotation, suitable for
     *                       SensorManager.getOrientation
     */
    void onCompassChanged(float heading, float[] rotationMatrix);
}
