/*
 * Robolectric tests for the almanac's detail screens: a card on the day page opens the tips screen
 * with a section index, the tips screen lists labelled navigation rows, and two of those rows open
 * the hour-luck screen and the god-direction dial. Each test builds the page through
 * AlmanacPageTest.open, clicks a view, and then starts the captured intent as a new activity to
 * inspect it. The god dial is fed a list built from the library's lunar day, and a fixed heading
 * is sent to its compass listener.
 */
package com.evrenia.compass.tools.lhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fragment.BaseFragement;
import com.evrenia.compass.tools.fragment.BaseFragmentLHL;
import com.evrenia.compass.tools.lhl.ninegrid.SwObj;
import com.evrenia.compass.tools.wnl.ShiChenJXActivity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AlmanacTipsTest {

    /**
     * Idles first so the click's posted work can start the activity, then asks the hosting
     * activity's shadow for the intent.
     */
    static Intent started(BaseFragmentLHL page) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void cardOpensTipsScreenWithLabelledNavigationAndItsSection() {
        BaseFragmentLHL page = AlmanacPageTest.open("2024-02-10 09:30");
        page.cardView7.performClick();
        Intent intent = started(page);
        assertEquals(LHLTipsActivity.class.getName(), intent.getComponent().getClassName());
        // Card 7 asks for anchor index 8.
        assertEquals(8, intent.getIntExtra("intent_key_anchor_index_constant", -1));

        LHLTipsActivity tips = Robolectric.buildActivity(LHLTipsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 15 sections plus the two rows that open the hour and direction screens.
        assertEquals(17, tips.keyValues.size());
        RecyclerView nav = tips.findViewById(R.id.tips_nav_list);
        assertEquals(17, nav.getAdapter().getItemCount());
        for (KeyValueObj obj : tips.keyValues) {
            assertTrue(obj.text != null && !obj.text.isEmpty());
        }
        // anchorIds is indexed by the same anchor number, and section 8 is titled 九宫飞星.
        View nineStars = tips.findViewById(tips.anchorIds[8]);
        assertEquals("九宫飞星", ((TextView) nineStars.findViewById(R.id.title)).getText().toString());

        // The hour row and the direction row open their screens.
        tips.findViewById(tips.keyValues.get(2).viewId).performClick();
        Intent hours = shadowOf(tips).getNextStartedActivity();
        assertEquals(ShiChenJXActivity.class.getName(), hours.getComponent().getClassName());
        ShiChenJXActivity hourScreen = Robolectric.buildActivity(ShiChenJXActivity.class, hours).setup().get();
        LinearLayout rows = hourScreen.findViewById(R.id.shichen_list);
        // One row per two-hour period, starting with 子时.
        assertEquals(12, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("子时"));

        // Row 15 is the direction row, which opens the god dial.
        tips.findViewById(tips.keyValues.get(15).viewId).performClick();
        Intent dial = shadowOf(tips).getNextStartedActivity();
        assertEquals(SwActivity.class.getName(), dial.getComponent().getClassName());
    }

    @Test
    public void allExplanationsCardOpensTipsWithoutDayValues() {
        BaseFragmentLHL page = AlmanacPageTest.open("2024-02-10");
        page.cardView14.performClick();
        Intent intent = started(page);
        // The all-explanations card sets this flag instead of an anchor index.
        assertTrue(intent.getBooleanExtra("intent_key_all_expend", false));
        LHLTipsActivity tips = Robolectric.buildActivity(LHLTipsActivity.class, intent).setup().get();
        // Without a day's values the list has 16 rows, one fewer than the 17 in the day view.
        assertEquals(16, tips.keyValues.size());
    }

    @Test
    public void godDialLabelsEachDirectionAndTurnsWithHeading() {
        Lunar lunar = Solar.fromYmd(2024, 2, 10).getLunar();
        // The gods list is made from the lunar day and sent as a parcelable list, which is how the
        // dial screen receives it.
        ArrayList<SwObj> gods = BaseFragement.buildGodsList(lunar);
        Intent intent = new Intent().putParcelableArrayListExtra("sw_list", gods);
        // The intent was built without a context, so the component is set by package and class
        // name.
        intent.setClassName("com.evrenia.compass.tools", SwActivity.class.getName());
        SwActivity sw = Robolectric.buildActivity(SwActivity.class, intent).setup().get();
        TextView[] tabs = {sw.firstItemLabel, sw.secondItemLabel, sw.thirdItemLabel, sw.fourthItemLabel, sw.fifthItemLabel};
        // The five tabs map to the first five gods in list order.
        for (int i = 0; i < 5; i++) {
            tabs[i].performClick();
            SwObj god = gods.get(i);
            assertNotNull(god.direction);
            TextView shown = null;
            // Only the last visible label among the eight is kept, so the name check assumes that
            // each tab shows exactly one direction label.
            for (TextView label : new TextView[]{sw.northLabel, sw.northEastLabel, sw.eastLabel, sw.southEastLabel,
                    sw.southLabel, sw.southWestLabel, sw.westLabel, sw.northWestLabel}) {
                if (label.getVisibility() == View.VISIBLE) {
                    shown = label;
                }
            }
            assertEquals(god.shortName, shown.getText().toString());
            assertEquals(god.name + "[" + god.direction + "]", sw.infoText.getText().toString());
        }
        // A heading of −30° is shown as 330°, which falls in the 15° sector of 亥, so the dial
        // faces 亥 and sits at the opposite 巳.
        sw.compassListener.onCompassChanged(-30f, new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        // the mountain text agrees with the degree text, as on the compass screens
        assertEquals("西北 330.0°", sw.oppositeText.getText().toString());
        assertEquals("坐巳向亥", sw.bearingText.getText().toString());
    }
}
