/*
 * Drives the new-dial compass screen end to end under Robolectric with native graphics. Before
 * each test, fake rotation-vector and magnetic sensors are added to the shared SensorManager. The
 * open helper launches the activity with a dial id, then polls the main looper until the
 * background render has hidden the loading view and handed over the wheel bitmap. One test walks
 * the four dials and checks each view class, layer count, cached image and heading response. The
 * other drives the settings sheet and the calibration dialog, then reopens the screen to confirm
 * that the choices were persisted.
 */
package com.evrenia.compass.tools.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.SharePreConstants;
import com.evrenia.compass.tools.compass.activity.CompassActNew2;
import com.evrenia.compass.tools.compass.dialog.CompassCalibrateDialog;
import com.evrenia.compass.tools.compass.dialog.CompassSettingDialog;
import com.evrenia.compass.tools.compass.views.cp.BaGuaView;
import com.evrenia.compass.tools.compass.views.cp.BasicIntegratedView;
import com.evrenia.compass.tools.compass.views.cp.ErshisiView;
import com.evrenia.compass.tools.compass.views.cp.JinSuoYuGuanView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompassActNew2Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
    private Sensor rotation;
    private Sensor magnetic;

    @Before
    public void setUp() {
        // Drops the cached preference singleton so this test cannot see values that a previous
        // test saved through it.
        SharePrefInstance.instance = null;
        // Robolectric's MediaPlayer needs media info for any data source it is given; this gives
        // every source a 50 ms duration and no preparation delay, so the screen's sound setup does
        // not fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // These are added to the shadow manager before the activity starts, so the compass engine
        // can find both sensor types.
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sm).addSensor(rotation);
        shadowOf(sm).addSensor(magnetic);
    }

    /** Opens the dial and waits for its render thread to hand the image over. */
    private static CompassActNew2 open(long dial) throws InterruptedException {
        // The boolean extra selects the new dial type, and the long extra carries which dial to
        // draw.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompassActNew2.class)
                .putExtra("is_new_pm_type", true).putExtra("new_pm_type_sp_name", dial);
        CompassActNew2 act = Robolectric.buildActivity(CompassActNew2.class, intent).setup().get();
        // Polls at most 1500 times at 20 ms each, about 30 s in all, for the render thread. Each
        // pass idles the main looper so callbacks posted from that thread run. On time-out the
        // activity is returned anyway and the caller's assertions fail.
        for (int i = 0; i < 1500 && (act.loadingView.getVisibility() != View.GONE || act.compassView.wheelBitmap == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return act;
    }

    @Test
    public void eachNewDialIsDrawnFromItsAssetAndTurnsWithTheHeading() throws Exception {
        // The four arrays run in parallel: index i gives a dial id, the view class it must
        // produce, the asset its layers come from and that asset's layer count.
        long[] dials = {SharePreConstants.RES_ID_A, SharePreConstants.RES_ID_B, SharePreConstants.RES_ID_C, SharePreConstants.RES_ID_D};
        Class<?>[] views = {BaGuaView.class, ErshisiView.class, BasicIntegratedView.class, JinSuoYuGuanView.class};
        String[] assets = {"bagua.json", "ershisi.json", "basic_integrated.json", "jinsuoyuguan.json"};
        int[] rings = {4, 4, 13, 12};
        // The lower resolution keeps the four renders quick.
        SharePrefInstance.getInstance(ctx).prefs.saveInt(1080, "compass_resolution");
        for (int i = 0; i < dials.length; i++) {
            CompassActNew2 act = open(dials[i]);
            assertEquals(views[i], act.baGuaView.getClass());
            assertEquals(rings[i], act.baGuaView.config.getJSONArray("layers").length());
            // With the resolution saved as 1080, the cached render is the _wheel_low_in.png file;
            // if it is missing, the failure message lists the files directory.
            assertTrue(java.util.Arrays.toString(act.getFilesDir().list()), new File(act.getFilesDir(), assets[i] + "_wheel_low_in.png").exists());
            assertNotNull(act.compassView.wheelBitmap);

            // This is a 90-degree turn about the vertical axis. The wheel target is +90, the
            // opposite sign of the -90 heading that CompassEngineTest expects for the same event.
            shadowOf(sm).sendSensorEventToListeners(CompassEngineTest.event(rotation, CompassEngineTest.turn(90)));
            assertEquals(90f, act.compassView.targetWheelRotate, 0.5f);
        }
    }

    @Test
    public void settingsSheetSavesAndTheCalibrationDialogRatesTheField() throws Exception {
        CompassActNew2 act = open(SharePreConstants.RES_ID_A);
        // Opening the settings sheet makes it the latest dialog shadow.
        act.findViewById(R.id.setting_frame).performClick();
        CompassSettingDialog sheet = (CompassSettingDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The default 2160 shows as 高.
        assertTrue(((android.widget.RadioButton) sheet.findViewById(R.id.btn_higher)).isChecked());

        // Each control acts at once on the activity: lower resolution sets 1080, the sound switch
        // clears soundOn, and the auto switch hides the level view.
        sheet.findViewById(R.id.btn_lower).performClick();
        assertEquals(1080, act.compassResolution);
        sheet.findViewById(R.id.switch_sound).performClick();
        assertFalse(act.soundOn);
        sheet.findViewById(R.id.switch_auto).performClick();
        assertEquals(View.GONE, act.levelView.getVisibility());

        sheet.findViewById(R.id.os_third).performClick();
        // The calibration dialog appears through the main looper, so the looper is idled before
        // getLatestDialog can return it.
        shadowOf(Looper.getMainLooper()).idle();
        CompassCalibrateDialog calibrate = (CompassCalibrateDialog) ShadowDialog.getLatestDialog();
        assertTrue(calibrate.isShowing());
        // The magnetic sensor is registered while calibration is open; the check after dismissal
        // expects it to be gone again.
        assertTrue(shadowOf(sm).hasListener(act.compassEngine, magnetic));
        // Forty identical samples let any smoothing settle near (60, 0, -60), a field of about
        // 84.9 µT.
        for (int i = 0; i < 40; i++) {
            shadowOf(sm).sendSensorEventToListeners(CompassEngineTest.event(magnetic, 60f, 0f, -60f));
        }
        // The rating text is checked only after this heading event has reached the engine.
        shadowOf(sm).sendSensorEventToListeners(CompassEngineTest.event(rotation, CompassEngineTest.turn(0)));
        assertEquals("中等，可以校正", calibrate.subtitleText.getText().toString());
        // Dismissing with OK closes the dialog and unregisters the magnetic listener.
        calibrate.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calibrate.isShowing());
        assertFalse(shadowOf(sm).hasListener(act.compassEngine, magnetic));

        // A new screen reads the saved resolution, sound and level settings back.
        SharePrefInstance.instance = null;
        // Reopening the same dial must restore all three saved settings and still find the
        // low-resolution render file.
        CompassActNew2 again = open(SharePreConstants.RES_ID_A);
        assertEquals(1080, again.compassResolution);
        assertFalse(again.soundOn);
        assertEquals(View.GONE, again.levelView.getVisibility());
        assertTrue(new File(again.getFilesDir(), "bagua.json_wheel_low_in.png").exists());
    }
}
