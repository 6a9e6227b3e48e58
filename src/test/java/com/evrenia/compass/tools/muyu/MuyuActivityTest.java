/*
 * Robolectric tests of the wooden-fish screen. Native graphics mode lets drawables be painted into
 * bitmaps and compared by colour. Taps are sent to the fish image. The tests check the merit
 * count, the floating labels added to the window's decor view and the sounds played by the sound
 * pool. They also check that the count, and a saved fish and sound, survive a full teardown and
 * rebuild of the activity.
 */
package com.evrenia.compass.tools.muyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MuyuActivityTest {

    @Before
    public void setUp() {
        // Clearing the static preference holder makes each test's activity create a new one rather
        // than reuse an earlier test's.
        SharePrefInstance.instance = null;
        // MediaPlayer.create needs media info under Robolectric (the looping music of onResume).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void tap(MuyuActivity act) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point make one tap on the fish image.
        act.fishImages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        act.fishImages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Centre colour of a drawable; the placeholder fish images are one solid colour each. */
    private static int colour(Drawable d) {
        // An 8×8 bitmap is enough for a solid-colour image; (4, 4) is its centre.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 8, 8);
        d.draw(new Canvas(b));
        return b.getPixel(4, 4);
    }

    /** Colour of the fish image once Glide has set the drawable named tb_index. */
    private static void fishColour(MuyuActivity act, int index) throws InterruptedException {
        // The drawable tb_<index> is found by name, and its centre colour is the one to wait for.
        int want = colour(act.getDrawable(act.getResources().getIdentifier("tb_" + index, "drawable", act.getPackageName())));
        // This waits up to 50 rounds of 20 ms for Glide to set a drawable of that colour, idling
        // the main looper each round.
        for (int i = 0; i < 50 && (act.fishImages.getDrawable() == null || colour(act.fishImages.getDrawable()) != want); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The colours are compared as hex strings so a failure shows readable ARGB values.
        assertEquals(Integer.toHexString(want), Integer.toHexString(colour(act.fishImages.getDrawable())));
    }

    private static int floatingLabels(MuyuActivity act, String label) {
        ViewGroup decor = (ViewGroup) act.getWindow().getDecorView();
        int n = 0;
        // Only direct children of the decor view are counted, and a child counts only if its text
        // matches exactly.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TextView && label.contentEquals(((TextView) decor.getChildAt(i)).getText())) n++;
        }
        return n;
    }

    @Test
    public void tenTapsCountTenWithTenLabelsAndSound() {
        ActivityController<MuyuActivity> controller = Robolectric.buildActivity(MuyuActivity.class).setup();
        MuyuActivity act = controller.get();
        for (int i = 0; i < 10; i++) tap(act);
        assertEquals("10", act.meritCountText.getText().toString());
        // Each tap adds its own label, and all ten are still attached right after the taps.
        assertEquals(10, floatingLabels(act, "功德+1"));
        assertTrue(shadowOf(act.soundPool).wasResourcePlayed(R.raw.my_0));
        // The activity is fully torn down and a new one is built. The count must come back even
        // though Save was never pressed.
        controller.pause().stop().destroy();
        assertEquals("the count outlasts a restart without Save", "10",
                Robolectric.buildActivity(MuyuActivity.class).setup().get().meritCountText.getText().toString());
    }

    @Test
    public void savedFishAndSoundComeBackAfterRestart() throws Exception {
        ActivityController<MuyuActivity> controller = Robolectric.buildActivity(MuyuActivity.class).setup();
        MuyuActivity act = controller.get();
        // The settings dialog is opened, then the third background and the second sound are picked
        // and saved. The asserts expect setting.f to become 2 and the tap sound to be my_1.
        act.meditationbutton.performClick();
        act.backgroundImage3.performClick();
        act.soundSetting2.performClick();
        act.settingsDialog.findViewById(R.id.btn_settings_save).performClick();
        // Idling runs what the save posted before the setting is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, act.setting.f);
        fishColour(act, 2);
        tap(act);
        assertTrue(shadowOf(act.soundPool).wasResourcePlayed(R.raw.my_1));
        controller.pause().stop().destroy();

        MuyuActivity again = Robolectric.buildActivity(MuyuActivity.class).setup().get();
        // After the rebuild, f stays 2 and g is 1, the value stored for the second sound choice.
        assertEquals(2, again.setting.f);
        assertEquals(1, again.setting.g);
        fishColour(again, 2);
        tap(again);
        assertTrue(shadowOf(again.soundPool).wasResourcePlayed(R.raw.my_1));
    }
}
