/*
 * Robolectric tests for the daily almanac page: each test opens LHLActivity on a given date and
 * reads the detail fragment's views. Most expected values are fetched from the lunar calendar
 * library for the same day, so they check that each field is wired to the right library value; the
 * title, week and hour checks use values worked out by hand. The last test moves the page with the
 * next, previous and today controls and with the date picker in both solar and lunar mode.
 */
package com.evrenia.compass.tools.lhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fragment.BaseFragmentLHL;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlmanacPageTest {

    @Before
    public void freshPrefs() {
        // The prefs singleton outlives a test's application; start each test without stored switches.
        SharePrefInstance.instance = null;
    }

    /**
     * The date can be "yyyy-MM-dd HH:mm" or just "yyyy-MM-dd". Idling lets the fragment
     * transaction commit, otherwise detailFragment could still be unset when it is returned.
     */
    static BaseFragmentLHL open(String date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LHLActivity.class)
                .putExtra("intent_key_zeri_date_string", date);
        LHLActivity activity = Robolectric.buildActivity(LHLActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.detailFragment;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void springFestivalDayIsFilledFromTheLunarLibrary() {
        BaseFragmentLHL page = open("2024-02-10 09:30");
        // Checked by hand: 2024-02-10 is a Saturday, 正月初一 of the 甲辰 (dragon) year, 春节.
        assertEquals("2024年02月10日", text(page.dateTitleText));
        assertEquals("正月初一", text(page.lunarMonthDayText));
        assertEquals("甲辰龙年", text(page.ganZhiYearText));
        assertEquals("周六", text(page.weekText));
        assertTrue(text(page.jiShenText).contains("春节"));
        // The views named naYinText and yearWuXingText are compared with the fetus position and
        // the wealth direction, whatever their names suggest.
        Lunar lunar = Solar.fromYmd(2024, 2, 10).getLunar();
        assertEquals(String.join(" ", lunar.getDayYi()), text(page.yiText));
        assertEquals(String.join(" ", lunar.getDayJi()), text(page.jiText));
        assertEquals(lunar.getDayTianShen(), text(page.zhiShenText));
        assertEquals(lunar.getDayPositionTai(), text(page.naYinText));
        assertEquals(lunar.getDayPositionCaiDesc(), text(page.yearWuXingText));
        // 09:30 is 巳时, ruled by the spleen meridian; the hour row holds 13 cells with their luck.
        assertEquals("脾经", text(page.shiChenText));
        List<LunarTime> times = lunar.getTimes();
        // The row has 13 cells, but the loop checks only the first 12 against the library's hour
        // list.
        assertEquals(13, page.nineGridLayout.getChildCount());
        for (int i = 0; i < 12; i++) {
            assertTrue(text((TextView) page.nineGridLayout.getChildAt(i)).endsWith(times.get(i).getTianShenLuck()));
        }
    }

    @Test
    public void daoistFestivalTextKeepsTheLastDaySuffix() {
        // 2024-02-24 is 正月十五, a 三元日.
        BaseFragmentLHL page = open("2024-02-24");
        // The text is passed as the assertion message so a failure shows what was actually drawn.
        String dao = text(page.daoFestivalsText);
        assertTrue(dao, dao.endsWith("日"));
        assertTrue(dao, dao.contains("三元日"));
    }

    @Test
    public void nextPreviousTodayAndPickerMoveThePage() {
        // 2024 is a leap year, so the day after 02-29 is 03-01.
        BaseFragmentLHL page = open("2024-02-29");
        page.nextDayView.performClick();
        assertEquals("2024年03月01日", text(page.dateTitleText));
        // The today link shows once the page has moved off its starting date.
        assertEquals(View.VISIBLE, page.todayText.getVisibility());
        page.prevDayView.performClick();
        page.prevDayView.performClick();
        assertEquals("2024年02月28日", text(page.dateTitleText));
        page.todayText.performClick();
        // Today goes back to 2024-02-29, the date the page was opened on, not the device's clock
        // date.
        assertEquals("2024年02月29日", text(page.dateTitleText));

        page.dateTitleView.performClick();
        assertTrue(page.timePickerView.isShowing());
        // Setting the wheel values directly fires no change events; the finish button then reads
        // whatever values the wheels hold.
        page.timePickerView.wheelTime.year.setValue(2025);
        page.timePickerView.wheelTime.month.setValue(10);
        page.timePickerView.wheelTime.day.setValue(6);
        page.timePickerView.contentView.findViewById(R.id.tv_finish).performClick();
        assertEquals("2025年10月06日", text(page.dateTitleText));
        assertTrue(!page.timePickerView.isShowing());
        // In lunar mode the wheels show 八月十五 for that day; picking 正月初一 2025 gives 2025-01-29.
        page.timePickerView.setLunarMode(true);
        NumberPicker month = page.timePickerView.wheelTime.month;
        // Month values are 1-based, so value − 1 indexes the displayed names.
        assertEquals("八月", month.getDisplayedValues()[month.getValue() - 1]);
        assertEquals(15, page.timePickerView.wheelTime.day.getValue());
        page.timePickerView.wheelTime.year.setValue(2025);
        page.timePickerView.wheelTime.month.setValue(1);
        page.timePickerView.wheelTime.day.setValue(1);
        // returnData applies the wheel values without going through the finish button.
        page.timePickerView.returnData();
        assertEquals("2025年01月29日", text(page.dateTitleText));
    }
}
