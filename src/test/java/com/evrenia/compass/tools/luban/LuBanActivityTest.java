/*
 * Robolectric tests of the Lu Ban ruler screen. Each test builds the activity, polls until its
 * ruler strip is decoded and the reading placed, then types lengths, drags the strip, switches
 * tabs or opens the meaning dialog, and checks the words shown. The static state
 * DataAdapter.instance and LuBanActivity.unitWidth is cleared before every test. The last test
 * calls RulerRule directly to check where its bands split.
 */
package com.evrenia.compass.tools.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.luban.database.DataAdapter;
import com.evrenia.compass.tools.luban.utils.GuideDialogFragment;
import com.evrenia.compass.tools.luban.utils.RulerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuBanActivityTest {

    @Before
    public void reset() {
        // Both fields are static and outlive an activity. Clearing unitWidth stops awaitRuler from
        // passing at once on a width of 1214 left by an earlier test.
        DataAdapter.instance = null;
        LuBanActivity.unitWidth = 0;
    }

    private static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same. Only x matters to the strip, so y is fixed at 10
        // and the meta state is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10, 0));
    }

    /** Waits until the ruler strip of the given pixel width is decoded and the reading placed. */
    private static void awaitRuler(LuBanActivity act, int width) throws InterruptedException {
        // This runs up to 100 rounds of 20 ms, about 2 s. Each round sleeps so the decoding can
        // finish, then runs what was posted to the main looper. On a timeout the loop falls
        // through to the assert, which fails and shows the last width.
        for (int i = 0; i < 100 && (LuBanActivity.unitWidth != width || act.layoutReady == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs tasks posted during the final round, so the reading is in place
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(width, LuBanActivity.unitWidth);
    }

    private static void type(LuBanActivity act, String value) {
        act.inputField.setText(value);
        // The value is taken in by the Done action, not by the text change alone, so every typed
        // value must be followed by it.
        act.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void typedLengthsGiveRulerWordsOnBothRulersAndDragChangesReading() throws Exception {
        LuBanActivity act = Robolectric.buildActivity(LuBanActivity.class).setup().get();
        awaitRuler(act, 1214);

        type(act, "38.8");
        type(act, "."); // no number: the reading stays
        // 38.8 cm is exactly ten 3.88 cm bands of this ruler, so the expected words are those the
        // rule gives at 0.
        assertEquals(RulerRule.getSimpleWord(0f), act.primaryLabel);
        assertEquals(RulerRule.getStarWord(0f), act.secondaryLabel);
        assertTrue(act.explanationText.getText().toString().contains("丁"));

        String before = act.currentLabel.getText().toString();
        // The drag moves 100 px to the left, which must change the shown reading.
        touch(act.touchArea, MotionEvent.ACTION_DOWN, 300);
        touch(act.touchArea, MotionEvent.ACTION_MOVE, 200);
        assertNotEquals(before, act.currentLabel.getText().toString());

        // A down then an up on the second tab switches to mode 2, which uses a strip 2000 px wide.
        touch(act.secondTab, MotionEvent.ACTION_DOWN, 1);
        touch(act.secondTab, MotionEvent.ACTION_UP, 1);
        assertEquals(2, act.mode);
        awaitRuler(act, 2000);

        type(act, "42.9");
        assertEquals("财", act.primaryLabel);
        assertEquals("财德", act.secondaryLabel);
    }

    @Test
    public void explanationOpensMeaningFromDatabase() throws Exception {
        LuBanActivity act = Robolectric.buildActivity(LuBanActivity.class).setup().get();
        awaitRuler(act, 1214);
        type(act, "1.5"); // 丁 / 及第 on the 38.8 cm ruler

        touch(act.explanationText, MotionEvent.ACTION_DOWN, 1);
        touch(act.explanationText, MotionEvent.ACTION_UP, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is looked up by the tag it is shown under. Its content must hold the database
        // meaning of 及第.
        GuideDialogFragment dlg = (GuideDialogFragment) act.getSupportFragmentManager().findFragmentByTag("BinhGiaiDialog");
        TextView content = dlg.getDialog().findViewById(R.id.textContent);
        String text = content.getText().toString();
        // The text is passed as the failure message, so a mismatch prints what the dialog actually
        // held.
        assertTrue(text, text.contains("及第") && text.contains("考取功名") && text.contains("主人丁兴旺"));
    }

    @Test
    public void wordRulesSplitEachRulerIntoItsBands() {
        // 鲁班尺: 8 bands of 5.3625 cm, 4 small bands each; the last band ends just below 42.9.
        assertEquals("病", RulerRule.getBaseWord(5.4f));
        // Each small band is 5.3625 / 4 = 1.340625 cm. 9.39 − 5.3625 = 4.0275, which is just past
        // three small bands (4.021875), so it lands in the fourth small band of the second band.
        assertEquals("孤寡", RulerRule.getCompoundWord(9.39f));
        assertEquals("兴旺", RulerRule.getCompoundWord(42.8f));
        // 丁兰尺: 10 bands of 3.88 cm, 4 small bands of 0.97 cm each.
        assertEquals("官", RulerRule.getSimpleWord(19.5f));
        assertEquals("富贵", RulerRule.getStarWord(19.5f));
        // 38.7 is in the tenth band, which starts at 34.92. 3.78 / 0.97 ≈ 3.9, so it lands in the
        // fourth small band.
        assertEquals("财德", RulerRule.getStarWord(38.7f));
        // 38.9 is past the ruler's end at 38.8, so no word is found.
        assertEquals(null, RulerRule.getSimpleWord(38.9f));
    }
}
