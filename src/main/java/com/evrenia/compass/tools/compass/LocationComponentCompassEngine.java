/*
 * Keeps sensors registered only while at least one listener is attached: the first added listener
 * registers them and removing the last unregisters them. Each reading updates the stored values,
 * and updateOrientation builds a rotation matrix and remaps it to the screen rotation. It then
 * sends the azimuth in degrees, with the remapped matrix, to every listener. The rotation vector
 * path is used whenever that sensor exists; otherwise smoothed accelerometer and magnetometer
 * values are combined. Events arrive on the main thread, since registration passes no Handler.
 */
package com.evrenia.compass.tools.compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns sensor readings into a compass heading: from the rotation vector sensor, else from the
 * low-pass filtered accelerometer plus magnetic field, remapped to the display rotation. Listeners
 * get the heading and the rotation matrix. Any sensor may be absent.
 */
public class LocationComponentCompassEngine implements SensorEventListener {
    /**
     * The sampling period is in microseconds: 100,000 asks for about ten readings a second.
     */
    private static final int SENSOR_DELAY_MICROS = 100 * 1000;
    /**
     * In lowPassFilter, each reading moves the stored value 45% of the way toward it; stored 0 and
     * input 10 give 4.5.
     */
    private static final float ALPHA = 0.45f;

    public final WindowManager windowManager;
    public final SensorManager sensorManager;
    public final List<CompassListener> compassListeners = new ArrayList<>();
    public Sensor compassSensor;
    public Sensor gravitySensor;
    public Sensor magneticFieldSensor;
    /**
     * Null until the first rotation vector event arrives.
     */
    public float[] rotationVectorValue;
    /**
     * Gravity and magnetic values start at zero. getRotationMatrix returns false for such weak
     * vectors, so no heading is sent before real readings arrive.
     */
    public float[] gravityValues = new float[3];
    public float[] magneticValues = new float[3];
    /**
     * Reused on every update; only the remapped copy goes to listeners.
     */
    private final float[] rotationMatrix = new float[9];

    public LocationComponentCompassEngine(WindowManager windowManager, SensorManager sensorManager) {
        this.windowManager = windowManager;
        this.sensorManager = sensorManager;
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Kept even with a rotation vector sensor: the calibration dialog reads the field strength.
        magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void addCompassListener(CompassListener listener) {
        // Sensors are registered only when the first listener arrives, so nothing samples while
        // nobody listens.
        if (compassListeners.isEmpty()) {
            registerSensorListeners();
        }
        compassListeners.add(listener);
    }

    public void removeCompassListener(CompassListener listener) {
        compassListeners.remove(listener);
        // Once the list is empty, every sensor of this engine is unregistered.
        if (compassListeners.isEmpty()) {
            unregisterSensorListeners();
        }
    }

    public void addListener(CompassListener listener) {
        addCompassListener(listener);
    }

    public void removeListener(CompassListener listener) {
        removeCompassListener(listener);
    }

    private void registerSensorListeners() {
        if (compassSensor != null) {
            sensorManager.registerListener(this, compassSensor, SENSOR_DELAY_MICROS);
        } else {
            // Without a rotation vector sensor, each of the other two is registered only if
            // present. If one is missing, its stored values stay zero and getRotationMatrix never
            // succeeds.
            if (gravitySensor != null) {
                sensorManager.registerListener(this, gravitySensor, SENSOR_DELAY_MICROS);
            }
            if (magneticFieldSensor != null) {
                sensorManager.registerListener(this, magneticFieldSensor, SENSOR_DELAY_MICROS);
            }
        }
    }

    private void unregisterSensorListeners() {
        // Unregisters this listener from all of its sensors at once.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            // Some devices send more than 4 values, which getRotationMatrixFromVector rejects.
            rotationVectorValue = new float[4];
            // At most four values are copied into a fresh array.
            System.arraycopy(event.values, 0, rotationVectorValue, 0, Math.min(4, event.values.length));
            updateOrientation();
        } else if (type == Sensor.TYPE_ACCELEROMETER) {
            // Accelerometer readings are smoothed before updateOrientation tries to combine them.
            lowPassFilter(event.values, gravityValues);
            updateOrientation();
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            lowPassFilter(event.values, magneticValues);
            // When a rotation vector sensor exists, magnetic readings only refresh magneticValues
            // and send no heading.
            if (compassSensor == null) {
                updateOrientation();
            }
        }
    }

    private void updateOrientation() {
        // Once any rotation vector has arrived, it is used even if accelerometer events also come
        // in.
        if (rotationVectorValue != null) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVectorValue);
        } else if (!SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, magneticValues)) {
            return;
        }
        int axisX;
        int axisY;
        // Remaps the axes so the heading follows the screen's top edge. At 90 degrees, the
        // screen's x axis is the device's y axis and its y axis is the device's minus x.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                axisX = SensorManager.AXIS_X;
                axisY = SensorManager.AXIS_Y;
                break;
        }
        // A new array on each update, so a listener that keeps an earlier matrix does not see it
        // change.
        float[] adjustedRotationMatrix = new float[9];
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, adjustedRotationMatrix);
        float[] orientation = new float[3];
        SensorManager.getOrientation(adjustedRotationMatrix, orientation);
        // orientation[0] is the azimuth in radians, from -pi to pi, so the heading runs from -180
        // to 180 degrees; pi/2 gives 90.
        float heading = (float) Math.toDegrees(orientation[0]);
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (CompassListener listener : new ArrayList<>(compassListeners)) {
            listener.onCompassChanged(heading, adjustedRotationMatrix);
        }
    }

    private static void lowPassFilter(float[] input, float[] output) {
        // Bounded by both lengths, so a short event array leaves the remaining stored values as
        // they were.
        for (int i = 0; i < output.length && i < input.length; i++) {
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
    }

    /**
     * Accuracy changes are ignored; headings keep coming at any accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
