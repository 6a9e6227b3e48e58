/*
 * Robolectric tests of the decision wheel and its question screens. The first test spins the wheel
 * and checks that the chosen slice lies under the top pointer and is shown in the result dialog.
 * The second test adds a question, chooses it in the list, edits it and deletes it. After each
 * step it checks the database through DBManager and the wheel activity left open. The AppContext
 * and preference singletons are cleared before each test.
 */
package com.evrenia.compass.tools.roulette2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.calendar.module.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Roulette2Test {

    @Before
    public void setUp() {
        // Without this, a test would get the AppContext, and with it the database manager, left by
        // an earlier test.
        AppContext.instance = null;
        SharePrefInstance.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast gives access to queryAll and queryById.
     */
    private static DBManager db(android.content.Context c) {
        return (DBManager) AppContext.getInstance(c).getDbManager();
    }

    /** True when the top pointer (-90 degrees) lies inside slice pos of the rotated wheel. */
    private static boolean underPointer(PieView pie, int pos) {
        // Example: with 4 slices, sweep is 90. If startAngle is 0 and rotation is 100, slice 1
        // starts at 190. (-280 % 360) is -280 in Java, since % keeps the dividend's sign. Adding
        // 360 then taking % 360 gives 80, which is between 0 and 90, so slice 1 is under the
        // pointer. Offsets of exactly 0 or sweep count as outside.
        float sweep = 360f / pie.count;
        float sliceStart = pie.startAngle + pos * sweep + pie.getRotation();
        float offset = (((-90 - sliceStart) % 360) + 360) % 360;
        return offset > 0 && offset < sweep;
    }

    @Test
    public void spinStopsOnTheSliceUnderThePointerAndShowsIt() {
        ActivityController<Roulette2Act> controller = Robolectric.buildActivity(Roulette2Act.class).setup();
        Roulette2Act act = controller.get();
        assertEquals("中午吃什么？", act.questionView.getText().toString());
        assertArrayEquals(new String[]{"米饭", "面条", "饺子", "包子"}, act.answers);

        act.spinButton.performClick();
        // Moving the main looper 4 s ahead lets the spin run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        int picked = act.pieView.selectedIndex;
        assertTrue(underPointer(act.pieView, picked));
        // The result dialog is held in a static field of BaseRoulette2Act.
        assertTrue(BaseRoulette2Act.dialog.isShowing());
        assertEquals(act.answers[picked], ((TextView) act.resultLayout.findViewById(R.id.result_content)).getText().toString());
        assertTrue(!act.spinning);

        // left while spinning, the wheel spins again on return
        act.spinButton.performClick();
        // The activity is paused right after the second click, the clock is moved 4 s while
        // paused, and then the activity is resumed.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.resume();
        assertTrue(!act.spinning);
    }

    @Test
    public void addChooseEditDeleteAndTheChoiceSurvivesARestart() {
        Roulette2Act wheel = Robolectric.buildActivity(Roulette2Act.class).setup().get();

        // Add a question with three options.
        AddDecideActivity add = Robolectric.buildActivity(AddDecideActivity.class).setup().get();
        add.questionInput.setText("穿什么？");
        // After the two clicks there must be at least three option entries, because the loop below
        // fills indexes 0 to 2.
        add.findViewById(R.id.add).performClick();
        add.findViewById(R.id.add).performClick();
        String[] colours = {"红", "蓝", "绿"};
        // Each option is a map whose title is set in place.
        for (int i = 0; i < 3; i++) ((Map) add.options.get(i)).put("title", colours[i]);
        // Menu item 1 saves. Idling runs the save before the database is read.
        shadowOf(add).clickMenuItem(1);
        idle();
        List<HashMap<String, String>> all = db(add).queryAll();
        // The new record is the last one returned. Its answers are stored joined by commas.
        HashMap<String, String> added = all.get(all.size() - 1);
        assertEquals("穿什么？", added.get("question"));
        assertEquals("红,蓝,绿", added.get("answer"));

        // Choose it in the list, which the list refreshed to show.
        DecideActivity list = Robolectric.buildActivity(DecideActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.decide_listview);
        assertEquals(all.size(), listView.getAdapter().getCount());
        // Clicking the last row must return that record's id as data_return.
        listView.performItemClick(null, all.size() - 1, all.size() - 1);
        assertEquals(added.get("id"), shadowOf(list).getResultIntent().getStringExtra("data_return"));

        // A restarted wheel shows the chosen question's three options.
        Roulette2Act restarted = Robolectric.buildActivity(Roulette2Act.class).setup().get();
        // A wheel built afresh must show the chosen question, so the choice was stored.
        assertEquals("穿什么？", restarted.questionView.getText().toString());
        assertArrayEquals(colours, restarted.answers);

        // Edit it: new question and options; the open wheel refreshes through the broadcast.
        Intent edit = new Intent().putExtra("id", added.get("id")).putExtra("question", "穿什么？").putExtra("answer", "红,蓝,绿");
        OptionActivity option = Robolectric.buildActivity(OptionActivity.class, edit).setup().get();
        option.questionView.setText("穿哪件？");
        ((Map) option.answers.get(2)).put("title", "黑");
        shadowOf(option).clickMenuItem(1);
        idle();
        assertEquals("穿哪件？", db(option).queryById(added.get("id")).get("question"));
        assertEquals("红,蓝,黑", db(option).queryById(added.get("id")).get("answer"));
        // The wheel built earlier has its answers updated without being rebuilt.
        assertArrayEquals(new String[]{"红", "蓝", "黑"}, restarted.answers);

        // Delete it after confirming; the wheel falls back to the first question.
        OptionActivity delete = Robolectric.buildActivity(OptionActivity.class, edit).setup().get();
        // Menu item 2 asks for confirmation. The positive button deletes the record, and the
        // screen then finishes.
        shadowOf(delete).clickMenuItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(db(delete).queryById(added.get("id")).isEmpty());
        // With the record gone, the open wheel shows 中午吃什么？ again.
        assertEquals("中午吃什么？", restarted.questionView.getText().toString());
        assertTrue(delete.isFinishing());
    }
}
