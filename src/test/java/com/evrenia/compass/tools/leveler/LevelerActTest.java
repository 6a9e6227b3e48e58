/*
 * Robolectric tests for the spirit-level screen: a shadow sensor manager delivers accelerometer
 * readings, and the tests check the pitch and roll the level view shows, what the zero and lock
 * buttons do, and the label widths in a real text measurement. The accelerometer has to be
 * registered with the shadow manager before the activity is built, because the test without one
 * expects setup to show the no-sensor dialog and the test with one expects no dialog.
 */
package com.evrenia.compass.tools.leveler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.leveler.activity.LevelerAct;
import com.evrenia.compass.tools.leveler.views.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class LevelerActTest {

    /** Sends the same accelerometer reading five times, so the five-sample average equals it. */
    private static void tilt(ShadowSensorManager sm, Sensor sensor, float x, float y, float z) {
        // Five identical events fill the view's five-sample average, so the average equals this
        // single reading.
        for (int i = 0; i < 5; i++) {
            sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[]{x, y, z}).build());
        }
    }

    @Test
    public void tiltMovesBubblesAndZeroAndLockButtonsAct() {
        // The sensor must be added here, before buildActivity, or the activity finds no
        // accelerometer and shows the no-sensor dialog.
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sm = shadowOf(manager);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sm.addSensor(accel);

        ActivityController<LevelerAct> controller = Robolectric.buildActivity(LevelerAct.class).setup();
        LevelerAct act = controller.get();
        assertNull("no no-sensor dialog when an accelerometer exists", ShadowDialog.getLatestDialog());

        // y = √3·z gives a pitch of 60°, x = z a roll of 45°; the view shows them inverted.
        tilt(sm, accel, 1f, (float) Math.sqrt(3), 1f);
        assertEquals(-60f, act.levelView.pitch, 0.01f);
        assertEquals(-45f, act.levelView.roll, 0.01f);

        // After zeroing, the same tilt reads 0° on both axes, so the zero button takes the current
        // reading as the new level.
        act.calibrateButton.performClick();
        tilt(sm, accel, 1f, (float) Math.sqrt(3), 1f);
        assertEquals(0f, act.levelView.pitch, 0.01f);
        assertEquals(0f, act.levelView.roll, 0.01f);

        // Locking unregisters the activity as a listener, so any later readings never reach the
        // view.
        act.lockButton.performClick();
        assertFalse(sm.hasListener(act));
        tilt(sm, accel, 0f, 0f, 1f);
        assertEquals("a locked level ignores the sensor", 0f, act.levelView.pitch, 0.01f);
        // Pausing and resuming is where the listener would normally be registered again; a locked
        // level must stay unregistered.
        controller.pause().resume();
        assertFalse("it stays locked after leaving and coming back", sm.hasListener(act));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void readoutLabelsLeaveRoomForASignedValue() {
        // Native graphics mode gives real text widths, and the fixed xhdpi 360×640 qualifier keeps
        // view.unit the same on every run.
        LevelView view = Robolectric.buildActivity(LevelerAct.class).setup().get().levelView;
        // LevelView draws each label from 0.5 units and its value right-aligned to 2.7 units
        float value = view.textPaint.measureText("-25.0˚");
        // 2.7 − 0.5 leaves 2.2 units, so the label's width plus the value's width must stay under
        // that or the two overlap.
        assertTrue(view.textPaint.measureText(view.getResources().getString(R.string.title_level_ui_pitch)) + value < 2.2f * view.unit);
        assertTrue(view.textPaint.measureText(view.getResources().getString(R.string.title_level_ui_roll)) + value < 2.2f * view.unit);
    }

    @Test
    public void withoutSensorTheNoSensorDialogShowsAndOkCloses() {
        LevelerAct act = Robolectric.buildActivity(LevelerAct.class).setup().get();
        // With no accelerometer registered, setup shows this androidx dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(act.getString(R.string.dialog_no_sensor_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler finish running before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, act.isFinishing());
    }
}
