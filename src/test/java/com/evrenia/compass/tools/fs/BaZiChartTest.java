/*
 * Exercises the BaZi chart screens with the default time zone fixed to GMT+8. A chart intent
 * carrying a name, a date string and a sex opens BzResultActV. Its pages are checked for the
 * pillars, the gender, the luck lists, the linked strips of ten-year, yearly and monthly entries,
 * and the reading and detail sections. The other tests submit the input form as female, save a
 * chart and then reopen and delete it from the list, open the help page from the menu, and derive
 * the ruling stem from the days since the month's jie.
 */
package com.evrenia.compass.tools.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fs.core.bazi.BaZi;
import com.evrenia.compass.tools.fs.core.bazi.BaZiSetting;
import com.evrenia.compass.tools.fs.fragment.MpAdapter;
import com.evrenia.compass.tools.fs.fragment.MpItemClickListener;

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
public class BaZiChartTest {

    @Before
    public void beijingTime() {
        // lunar computes in GMT+8
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * Sex is passed as an int: in the tests below, 1 yields 男 and 0 yields 女.
     */
    static Intent chart(String date, int sex) {
        return new Intent().putExtra("intent_string_name", "张三").putExtra("intent_string_date", date)
                .putExtra("intent_int_sex", sex);
    }

    static MpAdapter strip(BzResultActV activity, int id) {
        // Reads a strip's MpAdapter through its RecyclerView, so items can be inspected without a
        // layout.
        return (MpAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    @Test
    public void chartFillsAllFivePages() {
        BzResultActV activity = Robolectric.buildActivity(BzResultActV.class, chart("1990-5-6 9:7", 1)).setup().get();
        // Idles so that work posted while the chart is built has filled the pages.
        shadowOf(Looper.getMainLooper()).idle();

        // For 1990-05-06 09:07, 立夏 fell at 02:35 that day, so the month is already 辛巳. The time
        // 09:07 lies in the 巳 hour, which on a 辛 day counts from 戊子 to 癸巳.
        assertEquals(Arrays.asList("庚午", "辛巳", "辛未", "癸巳"), activity.baZi.pillars);
        // 基本
        assertEquals("庚午", ((TextView) activity.findViewById(R.id.tv_4_0)).getText().toString());
        assertEquals("男", ((TextView) activity.findViewById(R.id.fs1_gender)).getText().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.fs1_luck_list)).getChildCount() > 0);
        // 细盘: 大运 strip, then the 小运 years of the first, then the months of its first year
        assertEquals(10, strip(activity, R.id.liu_nian_recycler).getItemCount());
        assertEquals(12, strip(activity, R.id.da_yun_recycler).getItemCount());
        MpAdapter daYun = strip(activity, R.id.liu_nian_recycler);
        // The click listener is driven directly with a null view. Selecting entry 2 refills
        // liu_yue_recycler with ten years, starting at that period's start year.
        new MpItemClickListener(daYun, 2, daYun.items.get(2)).onClick(null);
        MpAdapter years = strip(activity, R.id.liu_yue_recycler);
        assertEquals(10, years.getItemCount());
        assertEquals(activity.yun.getDaYun()[2].getStartYear() + "", years.items.get(0).value);
        // Selecting year 3 refills da_yun_recycler, whose first item must then be the first month
        // of that year.
        new MpItemClickListener(years, 3, years.items.get(3)).onClick(null);
        assertEquals(activity.yun.getDaYun()[2].getLiuNian()[3].getLiuYue()[0].getGanZhi(),
                strip(activity, R.id.da_yun_recycler).items.get(0).stemBranch);
        // 解读: 彭祖, 日柱, 命运总论, 称骨, 二十八宿 (命宫 and 命理点睛 stay locked)
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.info_container)).getChildCount());
        // 专业 and 小运
        assertTrue(((TextView) activity.findViewById(R.id.year_hidden_ten_gods)).getText().length() > 0);
        // The notes must include the 辛生癸 relation between the day stem 辛 and the hour stem 癸.
        assertTrue(((TextView) activity.findViewById(R.id.heavenly_stem_notes)).getText().toString().contains("辛生癸"));
        assertEquals(30, ((LinearLayout) activity.findViewById(R.id.row_container)).getChildCount());
    }

    @Test
    public void femaleSubmitReachesTheChartAsFemale() {
        BzAct input = Robolectric.buildActivity(BzAct.class).setup().get();
        ((RadioGroup) input.findViewById(R.id.rg_fs_pp_sex)).check(R.id.rb_fs_pp_female);
        // The female choice must reach the result intent as sex 0 and the built chart as 女.
        input.findViewById(R.id.not_remember_password_button).performClick();
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(BzResultActV.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("intent_int_sex", -1));
        BzResultActV result = Robolectric.buildActivity(BzResultActV.class, next).setup().get();
        assertEquals("女", result.baZi.gender);
    }

    @Test
    public void savedChartListsReopensAndDeletes() {
        BzResultActV result = Robolectric.buildActivity(BzResultActV.class, chart("1990-5-6 9:7", 0)).setup().get();
        // Saving through the options menu stores the chart, so a new input screen lists one
        // record.
        result.onOptionsItemSelected(new RoboMenuItem(R.id.save));

        BzAct input = Robolectric.buildActivity(BzAct.class).setup().get();
        RecyclerView list = input.findViewById(R.id.list_fs_bz);
        assertEquals(1, list.getAdapter().getItemCount());
        // Reopening record 0 starts the chart again with the saved date string and sex.
        input.openRecord(0);
        Intent reopened = shadowOf(input).getNextStartedActivity();
        assertEquals(BzResultActV.class.getName(), reopened.getComponent().getClassName());
        assertEquals("1990-5-6 9:7", reopened.getStringExtra("intent_string_date"));
        assertEquals(0, reopened.getIntExtra("intent_int_sex", -1));

        // Choosing action 1 for record 0 removes the record, and the emptied list then shows the
        // empty view.
        new RecordActionListener(input, 0).onClick(null, 1);
        assertEquals(0, ((RecyclerView) input.findViewById(R.id.list_fs_bz)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, input.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void helpOpensFromTheMenu() {
        BzAct input = Robolectric.buildActivity(BzAct.class).setup().get();
        // The FAQ menu item starts the help page, which is then built from that intent.
        input.onOptionsItemSelected(new RoboMenuItem(R.id.action_fs_faq));
        Intent next = shadowOf(input).getNextStartedActivity();
        BZHelpActivity help = Robolectric.buildActivity(BZHelpActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((LinearLayout) help.findViewById(R.id.info_container)).getChildCount() > 0);
    }

    @Test
    public void siLingFollowsTheDaysSinceTheJie() throws Exception {
        // 立夏 1990-05-06 02:35; 巳 month: 戊 5 days, 庚 9 days, then 丙
        BaZiSetting setting = new BaZiSetting();
        // The date is parsed in the GMT+8 default set in beijingTime, so it is Beijing time like
        // the jie in the comment above.
        setting.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("1990-05-20 09:00");
        BaZi baZi = new BaZi(setting);
        // From May 6 02:35 to May 20 09:00 is 14 days 6 h 25 min, so 14 whole days. That is past
        // the 5 + 9 = 14 days of 戊 and 庚, so 丙 rules.
        assertEquals(14, baZi.daysToStartLuck);
        assertEquals("丙火值令", baZi.dutyText);
        // May 12 09:00 is 6 whole days after the jie, inside the 庚 span from day 5 to day 13.
        setting.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("1990-05-12 09:00");
        assertEquals("庚金值令", new BaZi(setting).dutyText);
    }
}
