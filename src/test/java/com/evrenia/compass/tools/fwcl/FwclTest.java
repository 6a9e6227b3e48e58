/*
 * Robolectric tests drive the compass dial screen, the chart screen it opens, and the
 * saved-records list, checking views, dialogs and started intents. Each test builds its activities
 * with Robolectric, feeds in a heading or intent extras, then reads back what was drawn or
 * launched. Dialogs and intents only appear after the main looper is idled, so helpers idle it
 * before fetching the latest dialog. The prefs singleton is cleared before every test so that no
 * stored switch leaks from one test to the next.
 */
package com.evrenia.compass.tools.fwcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FwclTest {

    /**
     * Clearing the static field means no prefs instance created under an earlier test's
     * application is carried into this test.
     */
    @Before
    public void reset() {
        SharePrefInstance.instance = null;
    }

    /**
     * Opens the chart screen directly from the extras the dial's dialog would send: facing angle
     * in degrees, year and FROM = 1. setup() takes the activity through resume, so its views are
     * already filled when the test reads them.
     */
    private static AnalysisResultAct chart(int angle, int year) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnalysisResultAct.class)
                .putExtra("angle", angle).putExtra("year", year).putExtra("FROM", 1);
        return Robolectric.buildActivity(AnalysisResultAct.class, i).setup().get();
    }

    /**
     * The cast throws if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A shown dialog may wait on a posted message, so idling first makes sure the newest dialog
     * exists before ShadowAlertDialog returns it.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void headingTurnsDialAndInputOpensChart() {
        FwclAct act = Robolectric.buildActivity(FwclAct.class).setup().get();
        // An identity rotation matrix, so the heading passed beside it is the only input.
        float[] flat = {1, 0, 0, 0, 1, 0, 0, 0, 1};
        // Calling the listener directly skips the sensor stack, and the dial must report the same
        // 90° within 0.01.
        act.compassListener.onCompassChanged(90f, flat);
        assertEquals(90f, act.scaleLayout.getBearing(), 0.01f);
        assertTrue(text(act, R.id.cl_direction).endsWith("向"));
        // Comparing bottom with top needs a finished layout, which setup() provides.
        assertTrue("the 坐向 text lies above the dial", act.directionText.getBottom() <= act.scaleLayout.getTop());

        // The click opens the manual-input dialog; the reading that follows checks that the field
        // keeps tracking live headings while the dialog is open.
        act.findViewById(R.id.cl_input_xzpm).performClick();
        act.compassListener.onCompassChanged(100f, flat); // a live reading writes the heading, as the preset does
        assertEquals("100.0", act.inputField.getText().toString());
        // The field holds 180.4, but the chart receives the integer 180 in its angle extra.
        act.inputField.setText("180.4");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AnalysisResultAct.class.getName(), next.getComponent().getClassName());
        assertEquals(180, next.getIntExtra("angle", -1));
        // The test never enters a year, so the 9 in the year extra comes from the dialog's own
        // value.
        assertEquals(9, next.getIntExtra("year", -1));
    }

    /** 子山午向 (facing 180°, 天元), period 8: mountain star 4 flies forward, facing star 3 backward. */
    @Test
    public void facingSouthPeriod8HasBothEightsAtFacing() {
        AnalysisResultAct a = chart(180, 8);
        assertEquals("八白", text(a, R.id.tv_period_star_1)); // centre
        assertEquals("三碧", text(a, R.id.tv_period_star_5)); // south
        assertEquals("8", text(a, R.id.tv_sitting_star_5));
        assertEquals("8", text(a, R.id.tv_facing_star_5));
        assertEquals("9", text(a, R.id.tv_sitting_star_6)); // north
        assertEquals("7", text(a, R.id.tv_facing_star_6));
        // The closing analysis paragraph is chosen per chart: this one ends with center_11, while
        // the 165° chart ends with center_00.
        assertTrue(text(a, R.id.tv_analysis_result).endsWith(a.getString(R.string.center_11)));
        assertTrue(text(a, R.id.house_direction).contains("坐子向午"));
    }

    /** 壬山丙向 (facing 165°, 地元): the signs flip, so the eights meet at the sitting side. */
    @Test
    public void facing165FoldedYearFliesOtherWay() {
        AnalysisResultAct a = chart(165, 17); // 17 folds to period 8
        assertEquals("八白", text(a, R.id.tv_period_star_1));
        assertEquals("9", text(a, R.id.tv_sitting_star_5));
        assertEquals("7", text(a, R.id.tv_facing_star_5));
        assertEquals("8", text(a, R.id.tv_sitting_star_6));
        assertEquals("8", text(a, R.id.tv_facing_star_6));
        assertTrue(text(a, R.id.tv_analysis_result).endsWith(a.getString(R.string.center_00)));
        // The big-house facing label for 165° ends with 西南.
        assertTrue(text(a, R.id.tv_bigHouseFacingName).endsWith("西南"));
    }

    /**
     * Builds a chart, types an address and taps save, then returns the intent that the save
     * started.
     */
    private static Intent save(int angle, int year, String addr) {
        AnalysisResultAct a = chart(angle, year);
        ((EditText) a.findViewById(R.id.et_address1)).setText(addr);
        a.findViewById(R.id.tv_save).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void savedHousesAreListedSortedEditedAndDeleted() {
        // The first save's intent is thrown away; the list opened from the second still shows two
        // rows, so saved records outlive the activity that wrote them.
        save(180, 8, "甲宅");
        Intent toRecords = save(90, 9, "乙宅");
        assertEquals(ShowRecords.class.getName(), toRecords.getComponent().getClassName());

        ShowRecords r = Robolectric.buildActivity(ShowRecords.class, toRecords).setup().get();
        ListView list = r.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());

        // Item 0 of the options dialog sorts by address; the order is then read from dbAdapter's
        // cursor, not from the list's views.
        r.showOptionsDialog(1);
        shadowOf(latestDialog()).clickOnItem(0); // by address: 乙 sorts before 甲
        Cursor c = r.dbAdapter.cursor;
        c.moveToFirst();
        assertEquals("乙宅", c.getString(c.getColumnIndexOrThrow("addr1")));
        // The real row id is kept so that the item clicks below pass it, and the edit intent must
        // carry it back as BUILDING_ID.
        long id = c.getLong(c.getColumnIndexOrThrow("_id"));

        list.performItemClick(null, 0, id);
        shadowOf(latestDialog()).clickOnItem(0); // edit
        Intent edit = shadowOf(r).getNextStartedActivity();
        assertEquals(AnalysisResultAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getLongExtra("BUILDING_ID", 0));
        // The edit intent reloads the stored angle 90 and the address, so the chart reopens with
        // the saved values.
        assertEquals(90, edit.getIntExtra("angle", 0));
        assertEquals("乙宅", edit.getStringExtra("addr1"));

        list.performItemClick(null, 0, id);
        shadowOf(latestDialog()).clickOnItem(1); // delete, then confirm
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the delete is confirmed the cursor is down to one row, and it must be the other
        // house, 甲宅.
        assertEquals(1, r.dbAdapter.cursor.getCount());
        r.dbAdapter.cursor.moveToFirst();
        assertEquals("甲宅", r.dbAdapter.cursor.getString(r.dbAdapter.cursor.getColumnIndexOrThrow("addr1")));
    }
}
