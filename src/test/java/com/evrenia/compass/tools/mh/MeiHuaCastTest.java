/*
 * Robolectric tests of the Mei Hua cast. The first test passes a name, a date and a sex to the
 * result activity as intent extras. It waits for the content to show, checks the header and the
 * hexagram panels, saves the cast, and reopens it from the input activity's list. The second test
 * builds the cast straight from a setting, without any activity.
 */
package com.evrenia.compass.tools.mh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fs.core.meihua.MeiHua;
import com.evrenia.compass.tools.fs.core.meihua.MeiHuaSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MeiHuaCastTest {

    @Before
    public void beijingTime() {
        // SimpleDateFormat parses with the default zone. Under GMT+8, 2020-05-23 00:30 is read as
        // Beijing time.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void castShowsFivePanelsAndSaves() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the header keeps Beijing time on any device
        Intent intent = new Intent().putExtra("intent_string_name", "问事").putExtra("intent_string_date", "1990-5-6 9:7")
                .putExtra("intent_int_sex", 0);
        MhResultAct activity = Robolectric.buildActivity(MhResultAct.class, intent).setup().get();
        // This waits up to 250 rounds of 20 ms, about 5 s, for the result content to become
        // visible, idling the main looper each round.
        for (int i = 0; i < 250 && activity.contentView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The date extra "1990-5-6 9:7" must come back with the hour and minute padded to two
        // digits.
        assertEquals("1990年5月6日 09:07", activity.dateText.getText().toString());
        assertEquals("本卦・山风蛊", text(activity.mainHexLayout, R.id.hex_title));
        assertEquals("变卦・巽为风", text(activity.changedHexLayout, R.id.hex_title));
        assertEquals("综卦・泽雷随", text(activity.overallHexLayout, R.id.hex_title));
        // moving line 5 is in the upper 艮 (用, 土); 巽 (体, 木) overcomes it
        assertTrue(text(activity.mainHexLayout, R.id.yaoci).contains("体卦克用卦"));
        // The sex extra 0 is shown as 女.
        assertEquals("女", activity.subTitleText.getText().toString());

        // The menu save must leave exactly one record, which the freshly built input activity
        // lists. openRecord(0) must start the result activity again with the same sex extra.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        MhAct input = Robolectric.buildActivity(MhAct.class).setup().get();
        assertEquals(1, ((RecyclerView) input.findViewById(R.id.list_fs_bz)).getAdapter().getItemCount());
        input.openRecord(0);
        Intent reopened = shadowOf(input).getNextStartedActivity();
        assertEquals(MhResultAct.class.getName(), reopened.getComponent().getClassName());
        assertEquals(0, reopened.getIntExtra("intent_int_sex", -1));
    }

    @Test
    public void leapMonthCastCountsTheMonthNumber() throws Exception {
        MeiHuaSetting setting = new MeiHuaSetting();
        // Only the date is set. Every other setting keeps its default.
        setting.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-05-23 00:30");
        MeiHua meiHua = new MeiHua(setting);
        assertEquals("水山蹇", meiHua.mainName);
        assertEquals("水火既济", meiHua.changedName);
    }
}
