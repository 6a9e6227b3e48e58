/*
 * When the dialog it listens to closes, unregisters the activity's compass engine from the
 * magnetic field sensor, undoing the registration CompassShowListener makes on show; nothing
 * happens when the engine has no such sensor.
 */
package com.evrenia.compass.tools.compass.activity;

import android.content.DialogInterface;
import android.hardware.Sensor;

import com.evrenia.compass.tools.compass.LocationComponentCompassEngine;

public final class CompassDismissListener implements DialogInterface.OnDismissListener {
    public final CompassActNew2 compassActivity;

    public CompassDismissListener(CompassActNew2 compassActivity) {
        this.compassActivity = compassActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        LocationComponentCompassEngine engine = compassActivity.compassEngine;
        Sensor sensor = engine.magneticFieldSensor;
        if (sensor != null) {
            engine.sensorManager.unregisterListener(engine, sensor);
        }
    }
}
