package com.evrenia.compass.tools.calender2.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.List;

/**
 * Per-hour 吉/凶 of each of the 60 day pillars: ganZhiDays[i] is the i-th pillar of the sexagenary
 * cycle (甲子 first) and shiChenYiJi[i][h] the 黄道(吉)/黑道(凶) luck of hour branch h (子 = 0) on
 * such a day, as the lunar library reckons it.
 */
public class Constant {
    public static final String[] ganZhiDays = new String[60];
    public static final String[][] shiChenYiJi = new String[60][12];

    static {
        // The day pillars repeat every 60 days, so 60 consecutive days from any start cover each
        // pillar exactly once.
        Solar first = Solar.fromYmd(2000, 1, 1);
        for (int i = 0; i < 60; i++) {
            Lunar lunar = first.next(i).getLunar();
            // Each pillar is stored at its cycle index, not at i, so 甲子 lands at 0.
            int index = LunarUtil.getJiaZiIndex(lunar.getDayInGanZhi());
            ganZhiDays[index] = lunar.getDayInGanZhi();
            List<LunarTime> times = lunar.getTimes();
            for (int h = 0; h < 12; h++) {
                shiChenYiJi[index][h] = times.get(h).getTianShenLuck();
            }
        }
    }
}
