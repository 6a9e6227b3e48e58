/*
 * Drives a first launch from the splash screen under Robolectric. It accepts the consent dialog
 * and waits for the splash to start the main activity. It then builds that activity from the
 * started intent and checks that the pager holds three pages and that each fragment has created
 * its view.
 */
package com.evrenia.compass.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cc.common.ui.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Idles the main looper until the activity started from the splash shows up. */
    static Intent awaitStarted(SplashAdActivity splash) throws InterruptedException {
        // Each of up to 200 rounds advances the main looper by 100 ms of fake time, then sleeps 50
        // ms of real time so background work can post back; null means nothing was started within
        // those rounds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void launcherAgreesThenReachesMainWithThreeTabs() throws Exception {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("同意", privacy.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = awaitStarted(splash);
        assertNotNull("the splash never left", next);
        assertEquals(MainlaunchActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives the main activity the same extras the splash
        // passed on.
        MainlaunchActivity main = Robolectric.buildActivity(MainlaunchActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertNotNull(main.compassFragment.getView());
        assertNotNull(main.toolsFragment.getView());
        assertNotNull(main.settingsFragment.getView());
    }
}
