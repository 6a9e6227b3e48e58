/*
 * Checks the settings tab inside the main screen. checkSwitch turns a switch off and then on
 * again. Each change must be saved as an int preference (2 for off, 1 for on) and announced on a
 * local broadcast that carries the key and the value. The other tests confirm that the Buddhist
 * festival setting reaches the almanac after a restart, and that the agreement, privacy and
 * feedback rows start the expected intents.
 */
package com.evrenia.compass.tools.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cc.common.SharePrefInstance;
import com.cc.common.help.HelperManager;
import com.cc.common.ui.PPActivity;
import com.evrenia.compass.tools.MainlaunchActivity;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.lhl.LHLActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private MainlaunchActivity main;

    @Before
    public void open() {
        // Both singletons are cleared so that each test starts from fresh preference and helper
        // state.
        SharePrefInstance.instance = null;
        HelperManager.instance = null;
        main = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
    }

    private void checkSwitch(int id, String key, String action) {
        List<Intent> sent = new ArrayList<>();
        // The receiver is registered before the click so the switch's broadcast is captured; it
        // collects intents in the order they arrive.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter(action));
        CompoundButton button = main.settingsFragment.getView().findViewById(id);
        button.performClick();
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isChecked());
        // The default passed to getInt is the opposite of the expected value, so a missing key
        // fails the check; the same holds for the second getInt below.
        assertEquals(2, SharePrefInstance.getInstance(main).prefs.getInt(key, 1));
        assertEquals(key, sent.get(0).getStringExtra("broadcast_from_setting_changed_key"));
        assertEquals(2, sent.get(0).getIntExtra("broadcast_from_setting_changed_value", 0));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SharePrefInstance.getInstance(main).prefs.getInt(key, 2));
        // The second broadcast carries 1, for the switch turned back on.
        assertEquals(1, sent.get(1).getIntExtra("broadcast_from_setting_changed_value", 0));
    }

    @Test
    public void buddhistSwitchSavesAndBroadcasts() {
        checkSwitch(R.id.switch_fo_festivals, "pre_setting_fo_festivals", "com.evrenia.compass.tools.setting_fo_festivals");
    }

    @Test
    public void buddhistFestivalsStayHiddenOnTheAlmanacPageAfterARestart() {
        main.settingsFragment.getView().findViewById(R.id.switch_fo_festivals).performClick();
        // Clearing the singleton makes the almanac page read the saved off value from storage.
        SharePrefInstance.instance = null;
        LHLActivity almanac = Robolectric.buildActivity(LHLActivity.class).setup().get();
        assertEquals(View.INVISIBLE, almanac.findViewById(2131296811).getVisibility());
    }

    @Test
    public void rowsOpenTheAgreementPagesAndTheFeedbackMail() {
        main.settingsFragment.getView().findViewById(R.id.row_user_agreement).performClick();
        // The agreement row opens PPActivity with the page address in the pp_url extra.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(PPActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://docs.example/tlUser.html", page.getStringExtra("pp_url"));
        main.settingsFragment.getView().findViewById(R.id.row_privacy_policy).performClick();
        // The privacy row uses the address that the main activity supplies.
        assertEquals(main.getPrivacyUrl(), shadowOf(main).getNextStartedActivity().getStringExtra("pp_url"));
        main.settingsFragment.getView().findViewById(R.id.row_feedback).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Feedback starts a SENDTO intent whose mailto URI holds the feedback address resource.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.feed_back_email), mail.getData().toString());
    }
}
