/*
 * Checks the compass tab of the main screen: the date header against the lunar calendar library,
 * the link to the almanac, and the dial list. The helpers open the main activity, force a layout
 * so the RecyclerView creates child views to click, and read a tile's title from the adapter's
 * data provider. The tests cover the four new dials opening CompassActNew2 and the 31-entry old
 * list opening CompassActNew. They also check that a dragged order and the list toggle both
 * persist when the tab is rebuilt after the preference singleton is cleared.
 */
package com.evrenia.compass.tools.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.MainlaunchActivity;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.SharePreConstants;
import com.evrenia.compass.tools.compass.activity.CompassActNew;
import com.evrenia.compass.tools.compass.activity.CompassActNew2;
import com.evrenia.compass.tools.fragment.BaseDragDataProvider;
import com.evrenia.compass.tools.fragment.fragment1;
import com.evrenia.compass.tools.lhl.LHLActivity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CompassTabTest {

    @Before
    public void setUp() {
        SharePrefInstance.instance = null;
    }

    private static fragment1 openTab() {
        MainlaunchActivity main = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        // Idles so that fragment work posted during startup has finished before the fragment is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main.compassFragment;
    }

    private static RecyclerView layOut(RecyclerView list) {
        // A RecyclerView has no children until it is measured and laid out; a 1080 × 1920 pass
        // creates the visible tiles so that getChildAt works.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String title(fragment1 tab, int position) {
        // Titles come from the data provider's spName rather than from bound views, so they follow
        // the adapter's order even without a layout.
        return ((BaseDragDataProvider.ConcreteData) tab.itemAdapter.dataProvider.getItem(position)).spName;
    }

    @Test
    public void headerShowsTodayAndOpensTheAlmanac() {
        fragment1 tab = openTab();
        // The expected strings are built from the same calendar library for today's date, so the
        // test follows the current day.
        Lunar lunar = new Lunar(new Date());
        Solar solar = lunar.getSolar();
        TextView date = tab.getView().findViewById(R.id.textview_calendar_date);
        assertEquals(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 星期" + solar.getWeekInChinese(), date.getText().toString());
        TextView lunarDate = tab.getView().findViewById(R.id.textview_lunar_date);
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + "日", lunarDate.getText().toString());
        String ganzhi = ((TextView) tab.getView().findViewById(R.id.textview_lunar_ganzhi)).getText().toString();
        // The check uses startsWith, which allows extra text after the day's stem-branch.
        assertTrue(ganzhi, ganzhi.startsWith(lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + ")年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日"));

        // The tool card launches the almanac; the shadow records the started intent instead of
        // running it.
        tab.getView().findViewById(R.id.tool_card).performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(LHLActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newDialsOpenTheNewCompassAndADragSurvivesARestart() {
        fragment1 tab = openTab();
        assertEquals(4, tab.itemAdapter.getItemCount());
        assertEquals("八卦廿四山", title(tab, 0));

        RecyclerView list = layOut(tab.recyclerView);
        // Clicking the first tile's container opens the new compass with that dial's id.
        list.getChildAt(0).findViewById(R.id.container).performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(CompassActNew2.class.getName(), next.getComponent().getClassName());
        assertEquals(SharePreConstants.RES_ID_A, next.getLongExtra("new_pm_type_sp_name", 0));
        assertTrue(next.getBooleanExtra("is_new_pm_type", false));

        // What the drag manager calls when a long-pressed tile is dropped at the end.
        tab.itemAdapter.onMoveItem(0, 3);
        // Moving tile 0 to position 3 shifts the others up by one, so the former second tile now
        // leads.
        assertEquals("廿四方位", title(tab, 0));

        // Clearing the singleton makes the rebuilt tab load its order from storage, which must
        // leave the dragged tile last.
        SharePrefInstance.instance = null;
        fragment1 again = openTab();
        assertEquals("廿四方位", title(again, 0));
        assertEquals("八卦廿四山", title(again, 3));
    }

    @Test
    public void toggleShowsTheOldDialsAndIsRemembered() {
        fragment1 tab = openTab();
        // The toggle switches to the 31-tile old list, and its label changes to the
        // new_pm_list_template string.
        tab.toggleText.performClick();
        assertEquals(31, tab.itemAdapter.getItemCount());
        assertEquals(tab.getString(R.string.new_pm_list_template), tab.toggleText.getText().toString());

        RecyclerView list = layOut(tab.recyclerView);
        // The fourth tile of the old list opens CompassActNew with the drawable named lpp3 and the
        // new-type flag set to false.
        list.getChildAt(3).findViewById(R.id.container).performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(CompassActNew.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_new_pm_type", true));
        assertEquals("lpp3", tab.getResources().getResourceEntryName(next.getIntExtra("old_pm_res_id", 0)));

        SharePrefInstance.instance = null;
        // The old list must still be shown after the reload.
        assertEquals(31, openTab().itemAdapter.getItemCount());
    }
}
