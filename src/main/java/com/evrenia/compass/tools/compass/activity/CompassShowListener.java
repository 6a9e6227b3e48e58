/*
 * When the dialog it listens to is shown, registers the activity's compass engine for magnetic
 * field readings, to be undone by CompassDismissListener on dismiss; a device without the sensor
 * is skipped.
 */
package com.evrenia.compass.tools.compass.activity;

import android.content.DialogInterface;
import android.hardware.Sensor;

import com.evrenia.compass.tools.compass.LocationComponentCompassEngine;

public final class CompassShowListener implements DialogInterface.OnShowListener {
    public final CompassActNew2 compassActivity;

    public CompassShowListener(CompassActNew2 compassActivity) {
        this.compassActivity = compassActivity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        LocationComponentCompassEngine engine = compassActivity.compassEngine;
        Sensor sensor = engine.magneticFieldSensor;
        if (sensor != null) {
            // 50000 is the sampling period in microseconds, about 20 readings a second.
            engine.sensorManager.registerListener(engine, sensor, 50000);
        }
    }
}
