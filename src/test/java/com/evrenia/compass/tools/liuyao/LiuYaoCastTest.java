/*
 * Robolectric tests for the divination cast: the result screen computes a cast from a date and
 * shows five panels, and the saved cast is listed on the input screen and can be reopened. The
 * first test waits for the result view to appear, checks titles, line relations and a stem-branch
 * cell, then saves and reopens the record. The second test builds a LiuYao straight from a setting
 * for a leap-month date and checks the hexagrams and the 世 and 应 marks. Both depend on the GMT+8
 * default zone set before each test.
 */
package com.evrenia.compass.tools.liuyao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fs.core.liuyao.LiuYao;
import com.evrenia.compass.tools.fs.core.liuyao.LiuYaoSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LiuYaoCastTest {

    @Before
    public void beijingTime() {
        // The dates are read as Beijing wall-clock times, so the hour branch and lunar day do not
        // change with the host's time zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    static String title(View panel) {
        return ((TextView) panel.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void castShowsFivePanelsAndSaves() throws Exception {
        // The date string is not zero-padded, and it comes back in the same form when the saved
        // record is reopened.
        Intent intent = new Intent().putExtra("intent_string_name", "问事").putExtra("intent_string_date", "1990-5-6 9:7")
                .putExtra("intent_int_sex", 1);
        LyResultAct activity = Robolectric.buildActivity(LyResultAct.class, intent).setup().get();
        // Polls up to 250 × 20 ms (about 5 s), idling the main looper so the background result can
        // be shown.
        for (int i = 0; i < 250 && activity.resultView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 午7 + 四月 + 十二 = 23 -> 7 艮 above; + 巳6 = 29 -> 5 巽 below; 29 % 6 = 5th line (yin) moves
        assertEquals("本卦・山风蛊", title(activity.benGuaLayout));
        assertEquals("变卦・巽为风", title(activity.bianGuaLayout));
        // 巽 palace (木) over 辛丑 辛亥 辛酉 辛未 辛巳 辛卯
        assertEquals(Arrays.asList("妻财", "父母", "官鬼", "妻财", "子孙", "兄弟"), activity.liuYao.changedGods);
        assertEquals("互卦・雷泽归妹", title(activity.huGuaLayout));
        // On the fourth line's 世/应 cell the leading × marks the moving yin line.
        assertEquals("×", ((TextView) activity.benGuaLayout.findViewById(R.id.shiying4)).getText().toString().substring(0, 1));
        // 庚午 is the stem-branch of 1990, the year of the cast.
        assertEquals("庚午", ((TextView) activity.findViewById(R.id.tv_4_0)).getText().toString());

        // Saving writes the record that the freshly built input screen then lists as its single
        // item.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        LyAct input = Robolectric.buildActivity(LyAct.class).setup().get();
        assertEquals(1, ((RecyclerView) input.findViewById(R.id.list_fs_bz)).getAdapter().getItemCount());
        input.openRecord(0);
        Intent reopened = shadowOf(input).getNextStartedActivity();
        assertEquals(LyResultAct.class.getName(), reopened.getComponent().getClassName());
        assertEquals("1990-5-6 9:7", reopened.getStringExtra("intent_string_date"));
    }

    @Test
    public void leapMonthCastCountsTheMonthNumber() throws Exception {
        // 2020-05-23 00:30 is 闰四月初一 of 庚子, 子 hour: 子1 + 4 + 1 = 6 坎; + 子1 = 7 艮; 7 % 6 = 1
        LiuYaoSetting setting = new LiuYaoSetting();
        // SimpleDateFormat uses the default zone set in beijingTime.
        setting.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-05-23 00:30");
        LiuYao liuYao = new LiuYao(setting);
        assertEquals("水山蹇", liuYao.ownGua);
        assertEquals("水火既济", liuYao.changedGua);
        // 兑 palace, 4th generation: 世 on the 4th line, 应 on the 1st
        assertEquals(Arrays.asList("应", "", "", "世", "", ""), liuYao.ownGuaStars);
    }
}
