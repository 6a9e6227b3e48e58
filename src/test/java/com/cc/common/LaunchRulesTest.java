/*
 * Checks the launch rules of the common layer under Robolectric: the remote config download and
 * its fallbacks, the ad gate based on elapsed time and use count, launch counting, the splash
 * consent dialog, and the exit and rating prompts on the main screen. Each test starts from
 * cleared singletons. Tests that need a config start a local HTTP server and point the config.url
 * system property at it. Waits are loops that advance the main looper in fake time and sleep
 * briefly in real time so background threads can deliver.
 */
package com.cc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.cc.common.help.BaseHelperManager;
import com.cc.common.help.Config;
import com.cc.common.help.DownloadConfigImp;
import com.cc.common.help.HelperManager;
import com.cc.common.ui.SplashAdActivity;
import com.evrenia.compass.tools.MainlaunchActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchRulesTest {
    private HttpServer server;
    private Activity activity;

    @Before
    public void reset() {
        // Clears the shared singletons and the current config so that state from an earlier test
        // does not carry over.
        SharePrefInstance.instance = null;
        HelperManager.instance = null;
        Config.current = null;
        // A bare activity serves as the Context for the manager and the preferences.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        // Clearing the property keeps a later test from reaching this test's stopped server.
        System.clearProperty("config.url");
        if (server != null) {
            server.stop(0);
        }
    }

    private void serveConfig(String json) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length sent must be the UTF-8 byte count, not the string's character count.
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Requests the config and idles until one of the callbacks answers. */
    private String request() throws Exception {
        // A one-element array lets the anonymous callback store its answer where the loop below
        // can poll it.
        String[] outcome = new String[1];
        HelperManager.getInstance(activity).requestConfig(activity, null, null, new DownloadConfigImp() {
            @Override
            public void onFailure() {
                outcome[0] = "failure";
            }

            @Override
            public void onSuccess() {
                outcome[0] = "success";
            }
        });
        // Runs up to 200 rounds of 100 ms fake time and 30 ms real time; returns null if neither
        // callback fired.
        for (int i = 0; i < 200 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return outcome[0];
    }

    @Test
    public void configKeysThatAreMissingTakeTheirFallbacks() throws Exception {
        serveConfig("{\"interval_count\": 5, \"check_text_url\": \"http://127.0.0.1/check\", \"channel_gdt\": true}");
        assertEquals("success", request());
        Config config = BaseHelperManager.getConfig();
        assertEquals(5, config.intervalCount);
        // intervalTime was not served, so its fallback of one hour, 3,600,000 ms, applies;
        // cpInterval likewise falls back to 30 and mtUrl stays null.
        assertEquals(60 * 60 * 1000, config.intervalTime);
        assertEquals(30, config.cpInterval);
        assertEquals("http://127.0.0.1/check", config.checkTextUrl);
        assertNull(config.mtUrl);
        assertTrue("the gdt channel of the manifest is on", config.adEnabled);
    }

    @Test
    public void unreachableConfigReportsFailureAfterItsRetries() throws Exception {
        // Port 1 on loopback normally refuses the connection, so every attempt fails.
        System.setProperty("config.url", "http://127.0.0.1:1/");
        assertEquals("failure", request());
        assertFalse(BaseHelperManager.getConfig().adEnabled);
    }

    @Test
    public void toolGateOpensOnlyAfterTheIntervalAndTheUseCount() {
        Config.current = new Config();
        Config.current.intervalTime = 60 * 60 * 1000;
        Config.current.intervalCount = 2;
        SharedPreferences prefs = SharePrefInstance.getInstance(activity).prefs.preferences;
        long now = System.currentTimeMillis();
        HelperManager manager = HelperManager.getInstance(activity);

        // Case 1: the first launch was two hours ago, past the one hour interval, and there were 3
        // uses, more than intervalCount 2, so ads are allowed. commit writes at once, so the next
        // check reads the new values.
        prefs.edit().putLong("firstInitTime", now - 2 * 60 * 60 * 1000).putInt("useCount", 3).commit();
        assertTrue(manager.isAdAllowed(false));
        // Case 2: 2 uses equals intervalCount, which must be passed, not just met.
        prefs.edit().putInt("useCount", 2).commit();
        assertFalse("the count must pass intervalCount", manager.isAdAllowed(false));
        // Case 3: there are enough uses, but the first launch was one minute ago, under the one
        // hour interval.
        prefs.edit().putLong("firstInitTime", now - 60 * 1000).putInt("useCount", 3).commit();
        assertFalse("the interval must have passed", manager.isAdAllowed(false));
    }

    @Test
    public void launchesAreCountedFromTheFirstOne() {
        SharedPreferences prefs = SharePrefInstance.getInstance(activity).prefs.preferences;
        // Robolectric already created the application once for this test, which recorded the first
        // launch time and a count of 1.
        long first = prefs.getLong("firstInitTime", 0);
        assertTrue(first > 0);
        assertEquals(1, prefs.getInt("useCount", 0));
        ((BaseApp) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(2, prefs.getInt("useCount", 0));
        // A second launch raises the count but keeps the first launch time.
        assertEquals(first, prefs.getLong("firstInitTime", 0));
    }

    @Test
    public void splashWithAdIdsLeavesThroughOnNoAD() throws Exception {
        serveConfig("{\"channel_gdt\": true, \"gdtId\": \"app\", \"gdtKp\": \"splash\"}");
        // Stored consent (showPrivate set to 1) makes the splash skip the privacy dialog.
        SharePrefInstance.getInstance(activity).prefs.saveInt(1, "showPrivate");
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertNull("consent given before: no dialog", ShadowDialog.getLatestDialog());
        boolean left = false;
        // Runs up to 100 rounds of 100 ms fake time and 30 ms real time, stopping as soon as the
        // splash starts another activity.
        for (int i = 0; i < 100 && !left; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            left = shadowOf(splash).getNextStartedActivity() != null;
            Thread.sleep(30);
        }
        assertTrue(BaseHelperManager.getConfig().adEnabled);
        assertNotNull("the ad SDK started and the splash ad was fetched", splash.splashAd);
        assertEquals(View.VISIBLE, splash.adContainer.getVisibility());
        assertTrue("onNoAD leaves the splash", left);
    }

    @Test
    public void refusingConsentClosesTheSplashAndTheNextStartAsksAgain() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("不同意", privacy.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button declines consent; the main looper must idle for the click's
        // follow-up work to run.
        privacy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusing stores no consent key, which is why the next start asks again.
        assertFalse(SharePrefInstance.getInstance(splash).prefs.preferences.contains("showPrivate"));

        // A second splash built afterwards must show a new dialog instance, not the refused one.
        Robolectric.buildActivity(SplashAdActivity.class).setup();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame("the next start shows its own dialog", privacy, asked);
        assertTrue(asked.isShowing());
    }

    @Test
    public void backOnTheMainScreenAsksBeforeExiting() {
        MainlaunchActivity main = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        // The first back press only shows the exit dialog; its negative button dismisses it and
        // the activity keeps running.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        // A second back press, then the positive button confirms the exit and finishes the
        // activity.
        main.onBackPressed();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingIsAskedTenSecondsAfterEveryThirdLaunchUntilRated() {
        // A stored show count of 3 makes this launch a rating launch; idling 12 s of fake time
        // passes the 10 s delay before the dialog.
        SharePrefInstance.getInstance(activity).prefs.saveInt(3, "rate_show_count_sharedPre_key");
        MainlaunchActivity main = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores 1 under the rated key and starts a market search for the app's own
        // package.
        assertEquals(1, SharePrefInstance.getInstance(main).prefs.getInt("rate_sharedPre_key", 0));
        assertEquals("market://search?q=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getData().toString());
    }
}
