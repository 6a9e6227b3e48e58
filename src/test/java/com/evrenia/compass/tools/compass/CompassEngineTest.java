/*
 * Exercises LocationComponentCompassEngine directly against Robolectric's SensorManager, using a
 * listener that only records headings. It checks which sensors the engine registers for: none when
 * no sensors exist, only the rotation vector when one is present, and accelerometer plus magnetic
 * field otherwise. It also checks the heading derived in each case. The static event and turn
 * helpers build sensor events and are reused by the activity tests in this package.
 */
package com.evrenia.compass.tools.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompassEngineTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
    private final List<Float> headings = new ArrayList<>();
    /**
     * Records every heading the engine reports; the matrix argument is ignored.
     */
    private final CompassListener listener = (heading, matrix) -> headings.add(heading);

    private LocationComponentCompassEngine engine() {
        return new LocationComponentCompassEngine((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE), sm);
    }

    /**
     * Creates a shadow sensor of the given type and adds it to the manager so the engine can find
     * it.
     */
    private Sensor add(int type) {
        Sensor s = ShadowSensor.newInstance(type);
        shadowOf(sm).addSensor(s);
        return s;
    }

    static SensorEvent event(Sensor s, float... values) {
        // The timestamp is fixed at 1; only the sensor and the values matter to these tests.
        return SensorEventBuilder.newBuilder().setSensor(s).setValues(values).setTimestamp(1).build();
    }

    /** Rotation vector of a turn by deg about the vertical axis. */
    static float[] turn(double deg) {
        // Builds a unit quaternion for a rotation about z: x and y are 0, z is sin(θ/2) and w is
        // cos(θ/2). For example, turn(90) gives about (0, 0, 0.7071, 0.7071).
        double h = Math.toRadians(deg) / 2;
        return new float[]{0f, 0f, (float) Math.sin(h), (float) Math.cos(h)};
    }

    @Test
    public void withoutSensorsNothingRegistersOrCrashes() {
        LocationComponentCompassEngine engine = engine();
        engine.addCompassListener(listener);
        // With no sensors added, the engine must not register at all, and removing the listener
        // must not throw.
        assertFalse(shadowOf(sm).hasListener(engine));
        engine.removeCompassListener(listener);
        assertTrue(headings.isEmpty());
    }

    @Test
    public void rotationVectorGivesHeadingAndMagneticOnlyFeedsStrength() {
        Sensor rv = add(Sensor.TYPE_ROTATION_VECTOR);
        Sensor mag = add(Sensor.TYPE_MAGNETIC_FIELD);
        LocationComponentCompassEngine engine = engine();
        engine.addListener(listener);
        assertTrue(shadowOf(sm).hasListener(engine, rv));
        // The rotation vector alone drives the heading, so the magnetic sensor is left
        // unregistered.
        assertFalse(shadowOf(sm).hasListener(engine, mag));

        // Turned 90 degrees counter-clockwise: the top of the phone faces west.
        shadowOf(sm).sendSensorEventToListeners(event(rv, turn(90)));
        assertEquals(1, headings.size());
        assertEquals(-90f, headings.get(0), 0.5f);

        // This call is made directly because no registration exists to deliver magnetic events.
        // One sample of 30 is stored as 0.45 × 30 = 13.5 and produces no new heading.
        engine.onSensorChanged(event(mag, 30f, 0f, -40f));
        assertEquals(1, headings.size());
        assertEquals(0.45f * 30f, engine.magneticValues[0], 0.01f);

        engine.removeListener(listener);
        // Removing the last listener unregisters the engine from every sensor.
        assertFalse(shadowOf(sm).hasListener(engine));
    }

    @Test
    public void accelerometerAndMagneticFieldStandInForTheRotationVector() {
        Sensor acc = add(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = add(Sensor.TYPE_MAGNETIC_FIELD);
        LocationComponentCompassEngine engine = engine();
        engine.addCompassListener(listener);
        // Without a rotation vector, both fallback sensors are registered.
        assertTrue(shadowOf(sm).hasListener(engine, acc));
        assertTrue(shadowOf(sm).hasListener(engine, mag));

        // Flat phone, field ahead: heading north.
        for (int i = 0; i < 20; i++) {
            // Twenty paired samples give any smoothing time to settle before the last heading is
            // read.
            shadowOf(sm).sendSensorEventToListeners(event(acc, 0f, 0f, 9.81f));
            shadowOf(sm).sendSensorEventToListeners(event(mag, 0f, 22f, -42f));
        }
        assertEquals(0f, headings.get(headings.size() - 1), 1f);
        // Field to the right: the top of the phone faces west.
        for (int i = 0; i < 30; i++) {
            // Thirty samples move the smoothed field from the +y direction to the +x direction
            // before the heading is read.
            shadowOf(sm).sendSensorEventToListeners(event(mag, 22f, 0f, -42f));
        }
        assertEquals(-90f, headings.get(headings.size() - 1), 1f);
    }
}
