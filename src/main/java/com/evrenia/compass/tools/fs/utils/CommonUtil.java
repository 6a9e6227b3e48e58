package com.evrenia.compass.tools.fs.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Text helpers shared by the BaZi, LiuYao and MeiHua screens.
 */
public class CommonUtil {

    /** e.g. "1990年5月6日 09:07" */
    public static String formatSolar(Solar solar) {
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 "
                + String.format(Locale.US, "%02d:%02d", solar.getHour(), solar.getMinute());
    }

    /** e.g. "庚午年四月十二 巳时" */
    public static String formatLunar(Lunar lunar) {
        return lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese()
                + " " + lunar.getTimeZhi() + "时";
    }

    /** Drops null and empty entries. */
    public static ArrayList cleanList(ArrayList list) {
        ArrayList result = new ArrayList();
        for (Object item : list) {
            // "".equals is null-safe and matches only the empty string. Whitespace entries are
            // kept.
            if (item != null && !"".equals(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** One digit 0-9 to 零…九. */
    public static String toChineseNumber(long digit) {
        // The digit must be 0..9, or substring throws. Example: 7 gives 七.
        return "零一二三四五六七八九".substring((int) digit, (int) digit + 1);
    }

    /** In GMT+8, as DateFormat parses the dates and the lunar library reads them. */
    public static String formatDate(Date date) {
        // Month and day are not padded, while hours are two digits in 24-hour form, as in
        // "1990年5月6日 09:07".
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA);
        // Fixed at GMT+8 whatever the device zone is.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(date);
    }

    /** 0 is 女, anything else 男, as in the result screens. */
    public static String formatSex(int sex) {
        return sex == 0 ? "女" : "男";
    }
}
