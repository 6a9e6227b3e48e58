/*
 * Checks the legacy-dial compass screen, which is opened with a drawable resource rather than a
 * new dial id, against a fake rotation-vector sensor. One test turns the phone 90 degrees and
 * expects the wheel to animate to that angle, start the click sound and vibrate for 40 ms. The
 * other switches sound and vibration off, reopens the screen, and expects both to stay off: the
 * click player is left unstarted and nothing vibrates.
 */
package com.evrenia.compass.tools.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;

import org.robolectric.RuntimeEnvironment;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.activity.CompassActNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompassActNewTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
    private Sensor rotation;

    @Before
    public void setUp() {
        SharePrefInstance.instance = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sm).addSensor(rotation);
    }

    private CompassActNew open() {
        // Looks up the drawable named lpp3 by name; the false extra selects the old dial path, and
        // the id travels as old_pm_res_id.
        int dial = ctx.getResources().getIdentifier("lpp3", "drawable", ctx.getPackageName());
        Intent intent = new Intent(ctx, CompassActNew.class).putExtra("is_new_pm_type", false).putExtra("old_pm_res_id", dial);
        return Robolectric.buildActivity(CompassActNew.class, intent).setup().get();
    }

    @Test
    public void oldDialTurnsWithTheHeadingWithClickAndVibration() {
        CompassActNew act = open();
        assertEquals(2131231070, act.compassWheel.wheelResId);

        shadowOf(sm).sendSensorEventToListeners(CompassEngineTest.event(rotation, CompassEngineTest.turn(90)));
        // Five seconds of looper time let the wheel animation and the click playback run their
        // course before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(90f, act.compassWheel.animatedRotation, 2f);
        // Having moved past PREPARED shows that the click player was started by the turn.
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(act.clickPlayer).getState());
        // The shadow vibrator records the last requested duration, here 40 ms.
        assertEquals(40, shadowOf((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void soundAndVibrationTogglesAreSaved() {
        CompassActNew act = open();
        act.findViewById(R.id.ib_toggle_sound).performClick();
        act.findViewById(R.id.ib_toggle_vibrate).performClick();
        assertFalse(act.soundOn);
        assertFalse(act.vibrateOn);

        SharePrefInstance.instance = null;
        CompassActNew again = open();
        assertFalse(again.soundOn);
        assertFalse(again.vibrateOn);
        // With both toggles off, the same turn must leave the player PREPARED, never started, and
        // the vibrator idle.
        shadowOf(sm).sendSensorEventToListeners(CompassEngineTest.event(rotation, CompassEngineTest.turn(90)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(again.clickPlayer).getState());
        assertFalse(shadowOf((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
