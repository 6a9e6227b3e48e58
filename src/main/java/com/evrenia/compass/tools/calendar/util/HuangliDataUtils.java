/*
 * Builds a CalendarModel for one date string. The date is parsed into a Calendar shared through
 * AppContext, then converted inside a fresh LunarUtil to a lunar date and to sexagenary year,
 * month and day indices. Those values are turned into display strings held in a local map, and
 * selected map values are copied into the model. Almanac texts come from the almanac SQLite
 * database, looked up for some years by a year-month-day code and otherwise by lunar month and day
 * name. The shared calendar and its isWeekend flag are overwritten on every call.
 */
package com.evrenia.compass.tools.calendar.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.calendar.module.model.CalendarModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class HuangliDataUtils {

    /**
     * Returns (monthNum + 6) % 12 for inputs 0 to 11, pairing each index with the one six places
     * away, so 3 gives 9 and 8 gives 2. Any other input, negatives included, gives 0;
     * getCalendarModel applies it to earthly-branch indices.
     */
    public static int shiftMonthIndex(int monthNum) {
        if (monthNum == 0) {
            return 6;
        } else if (monthNum == 1) {
            return 7;
        } else if (monthNum == 2) {
            return 8;
        } else if (monthNum == 3) {
            return 9;
        } else if (monthNum == 4) {
            return 10;
        } else if (monthNum == 5) {
            return 11;
        } else if (monthNum == 6) {
            return 0;
        } else if (monthNum == 7) {
            return 1;
        } else if (monthNum == 8) {
            return 2;
        } else if (monthNum == 9) {
            return 3;
        } else if (monthNum == 10) {
            return 4;
        } else if (monthNum == 11) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Parses dateStr with CalendarUtil.DATE_FORMAT, then walks the day count since the lunar base
     * date through lunar year and month lengths to reach the lunar date. AppContext.instance must
     * be set and its almanac database must open.
     */
    public static CalendarModel getCalendarModel(String dateStr) {
        AppContext appContext = AppContext.instance;
        // The CalendarUtil is created once and then reused, so its Calendar object is shared by
        // every call and its time is replaced each time.
        if (appContext.calendarUtil == null) {
            CalendarUtil calendarUtil = new CalendarUtil();
            calendarUtil.calendar = Calendar.getInstance();
            calendarUtil.isWeekend = false;
            appContext.calendarUtil = calendarUtil;
        }
        CalendarUtil calendarUtil2 = appContext.calendarUtil;
        HashMap hashMap = new HashMap();
        DateFormat dateFormat = CalendarUtil.DATE_FORMAT;
        Calendar calendar = calendarUtil2.calendar;
        try {
            // If parsing fails, the stack trace is printed and the shared calendar keeps its
            // previous time, so the rest of the method describes that earlier date.
            calendar.setTime(dateFormat.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date time = calendar.getTime();
        // Fields are set explicitly because computeFestivals and the string helpers read them.
        // solarFestival must be non-null for the replaceFirst in computeFestivals, and eraName
        // starts empty so years outside the era ranges end up as just "年".
        LunarUtil lunarUtil = new LunarUtil();
        lunarUtil.dayCyclical = 0;
        lunarUtil.monthCyclical = 0;
        lunarUtil.yearCyclical = 0;
        lunarUtil.eraName = "";
        lunarUtil.festivalsComputed = false;
        lunarUtil.lunarFestival = "";
        lunarUtil.monthDays = 29;
        lunarUtil.solarFestival = "";
        long millis = (time == null ? new Date() : time).getTime();
        lunarUtil.calendar = Calendar.getInstance();
        lunarUtil.calendar.setTimeInMillis(millis);
        // days elapsed since the 1900-01-31 base date
        GregorianCalendar baseDate = new GregorianCalendar(1900, 0, 31);
        // Both instants are shifted by their zone and daylight offsets so the difference counts
        // local calendar days. Integer division by 86400000 (milliseconds per day) drops the
        // partial day, so 1900-02-01 local gives an offset of 1.
        long offset = (millis + lunarUtil.calendar.get(Calendar.ZONE_OFFSET) + lunarUtil.calendar.get(Calendar.DST_OFFSET)
                - baseDate.getTimeInMillis() - baseDate.get(Calendar.ZONE_OFFSET) - baseDate.get(Calendar.DST_OFFSET)) / 86400000L;
        lunarUtil.lunarYear = 1900;
        int yearDays = LunarUtil.yearDays(1900);
        // Subtracts whole lunar years from the day count, starting at 1900, until the remainder
        // fits inside the current year; lunarYear never passes 2100. What is left is the
        // zero-based day within lunarYear.
        while (lunarUtil.lunarYear < 2100 && offset >= yearDays) {
            offset -= yearDays;
            lunarUtil.lunarYear++;
            yearDays = LunarUtil.yearDays(lunarUtil.lunarYear);
        }
        int[] lunarInfo = Constant.LUNAR_INFO;
        // The low four bits of the year's LUNAR_INFO entry give the leap month number, and both 0
        // and 15 mean there is no leap month.
        int leapMonth = lunarInfo[lunarUtil.lunarYear - 1900] & 0xf;
        if (leapMonth == 15) {
            leapMonth = 0;
        }
        boolean inLeap = false;
        boolean leapPending = false;
        int daysInMonth = 0;
        int lunarMonth = 1;
        // Walks months 1 to 12, taking each month's length in turn; a leap month is walked as a
        // second pass with the same month number. The loop ends early once the remaining days fit
        // inside the current month.
        while (lunarMonth < 13 && offset > 0L) {
            daysInMonth = 30;
            // Leap month length is 29 days unless the next year's entry has low bits 15, which
            // keeps it at 30; this matches yearDays. leapPending is cleared so later passes use
            // the normal month bits.
            if (inLeap && leapPending) {
                int leap = lunarInfo[lunarUtil.lunarYear - 1900] & 0xf;
                if (leap == 15) {
                    leap = 0;
                }
                if (leap > 0) {
                    if ((lunarInfo[lunarUtil.lunarYear - 1899] & 0xf) != 15) {
                        daysInMonth = 29;
                    }
                } else {
                    daysInMonth = 0;
                }
                leapPending = false;
            } else if ((lunarInfo[lunarUtil.lunarYear - 1900] & (65536 >> lunarMonth)) == 0) {
                daysInMonth = 29;
            }
            // Stopping here leaves offset as the zero-based day inside this month, which is why
            // lunarDay below is offset + 1.
            if (offset < daysInMonth) {
                break;
            }
            offset -= daysInMonth;
            // With leapMonth 4, once month 4 is subtracted the loop repeats with lunarMonth still
            // 4 and inLeap true. Stopping inside that pass reports month 4 with isLeapMonth true.
            if (leapMonth == lunarMonth && !inLeap) {
                inLeap = true;
                leapPending = true;
                continue;
            }
            lunarMonth++;
        }
        // monthDays keeps the last length the loop computed; computeFestivals compares it with
        // lunarDay to find the last day of month 12.
        lunarUtil.monthDays = daysInMonth;
        lunarUtil.lunarMonth = lunarMonth;
        lunarUtil.isLeapMonth = lunarMonth == leapMonth && inLeap;
        lunarUtil.lunarDay = (int) offset + 1;
        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH, so
        // solarMonth runs from 0 to 11.
        lunarUtil.solarYear = lunarUtil.calendar.get(1);
        lunarUtil.solarMonth = lunarUtil.calendar.get(2);
        lunarUtil.solarDay = lunarUtil.calendar.get(5);
        int solarMonth = lunarUtil.solarMonth;
        // The sexagenary year changes at the solar term with index 2, not on January 1. January
        // (month 0), and February days before that term, count from solarYear - 1865; later dates
        // count from solarYear - 1864. So 2024-03-10 gives (2024 - 1864) % 60 = 40.
        int yearCyclical = (solarMonth >= 1
                && (solarMonth != 1 || lunarUtil.solarDay >= LunarUtil.solarTermDay(lunarUtil.solarYear, 2))
                ? lunarUtil.solarYear - 1864 : lunarUtil.solarYear - 1865) % 60;
        // The month index advances at the solar term with index solarMonth * 2: before that day
        // the count is (year - 1900) * 12 + solarMonth + 12, and on or after it the count is one
        // more. For 2024-03-10 the base is 1488 + 2 = 1490, giving 1502 % 60 = 2 before the term
        // and 3 on or after it.
        int monthCyclical = (lunarUtil.solarDay < LunarUtil.solarTermDay(lunarUtil.solarYear, lunarUtil.solarMonth * 2)
                ? (lunarUtil.solarYear - 1900) * 12 + lunarUtil.solarMonth + 12
                : (lunarUtil.solarYear - 1900) * 12 + lunarUtil.solarMonth + 13) % 60;
        lunarUtil.yearCyclical = yearCyclical;
        lunarUtil.monthCyclical = monthCyclical;
        // solarToMillis works in UTC, so dividing by 86400000 gives whole days since 1970-01-01.
        // Adding 25577 and reducing mod 60 gives the day index, so 1970-01-01 gives 25577 % 60 =
        // 17.
        lunarUtil.dayCyclical = (int) (LunarUtil.solarToMillis(lunarUtil.solarYear, lunarUtil.solarMonth,
                lunarUtil.solarDay, 0, 0) / 86400000L + 25577L) % 60;
        // computeFestivals reads the solar fields, the lunar fields and monthDays set above, so it
        // must run after them. It sets festivalsComputed, so the second check finds the work
        // already done.
        if (!lunarUtil.festivalsComputed) {
            lunarUtil.computeFestivals();
        }
        if (!lunarUtil.festivalsComputed) {
            lunarUtil.computeFestivals();
        }
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekIndex runs from 0 to 6, and
        // 0 and 6 mark the weekend.
        int weekIndex = calendar.get(7) - 1;
        if (weekIndex < 0) {
            weekIndex = 0;
        }
        calendarUtil2.isWeekend = weekIndex == 0 || weekIndex == 6;
        hashMap.put("dateStr", dateStr);
        hashMap.put("yearMonthStr", year + "年" + month + "月");
        hashMap.put("monthEn", Constant.MONTHS_EN[month - 1]);
        // The month name comes from lunarMonthString with the texts "十一" and "十二" replaced by "冬"
        // and "腊"; share_month below keeps the name unreplaced.
        hashMap.put("monthDayLunar", lunarUtil.lunarMonthString().replace("十一", "冬").replace("十二", "腊") + "月" + lunarUtil.lunarDayString());
        hashMap.put("weekEn", Constant.WEEKS_EN[weekIndex]);
        hashMap.put("weekCn", Constant.WEEKS_CN[weekIndex]);
        hashMap.put("yearCyclica", LunarUtil.cyclical(lunarUtil.yearCyclical));
        hashMap.put("monthCyclica", LunarUtil.cyclical(lunarUtil.monthCyclical));
        hashMap.put("dayCyclica", LunarUtil.cyclical(lunarUtil.dayCyclical));
        hashMap.put("shiChenGz", null);
        hashMap.put("yearNum", year);
        hashMap.put("monthNum", month);
        hashMap.put("dayNum", day);
        hashMap.put("yearLunarNum", lunarUtil.lunarYear);
        hashMap.put("monthLunarNum", lunarUtil.lunarMonth);
        hashMap.put("dayLunarNum", lunarUtil.lunarDay);
        hashMap.put("isWeekend", calendarUtil2.isWeekend);
        // (lunarYear - 4) % 12 picks the zodiac animal, so 2024 gives 2020 % 12 = 4.
        hashMap.put("shengXiao", Constant.ANIMALS[(lunarUtil.lunarYear - 4) % 12]);
        hashMap.put("shengXiaoIndex", (lunarUtil.lunarYear - 4) % 12);
        String dayName = LunarUtil.cyclical(lunarUtil.dayCyclical);
        int cycleIndex = 0;
        // Finds the day name's position in SIXTY_CYCLE, which selects the row of SHICHEN_LUCK. The
        // last match wins, and 0 is used when nothing matches.
        for (int index = 0; index < 60; index++) {
            if (dayName.equals(Constant.SIXTY_CYCLE[index])) {
                cycleIndex = index;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the 12 entries of that row, one per two-hour period, each followed by a space, so
        // the text ends with a space.
        for (int hourIndex = 0; hourIndex < 12; hourIndex++) {
            stringBuilder.append(Constant.SHICHEN_LUCK[cycleIndex][hourIndex] + " ");
        }
        hashMap.put("shiChengXiongJi", stringBuilder.toString());
        hashMap.put("jieQi", lunarUtil.solarTerm());
        hashMap.put("jieRiGj", lunarUtil.solarFestival);
        hashMap.put("jieRiCt", lunarUtil.lunarFestival);
        hashMap.put("share_month", lunarUtil.lunarMonthString() + "月" + lunarUtil.lunarDayString());
        
        // share_year
        StringBuilder share_year = new StringBuilder();
        // This year name is built from the lunar year number rather than yearCyclical, so it
        // changes at the lunar new year instead of at the solar term. 2024 gives cyclical(160),
        // which is stem index 0 and branch index 4.
        share_year.append(LunarUtil.cyclical(lunarUtil.lunarYear - 1864));
        share_year.append("年");
        hashMap.put("share_year", share_year.toString());
        
        // share_sx_year
        StringBuilder share_sx_year = new StringBuilder();
        String openBracket = "︻";
        share_sx_year.append(openBracket);
        share_sx_year.append(Constant.ANIMALS[(lunarUtil.lunarYear - 4) % 12]);
        share_sx_year.append("年");
        String closeBracket = "︼";
        share_sx_year.append(closeBracket);
        hashMap.put("share_sx_year", share_sx_year.toString());
        
        // share_cyclica_month
        StringBuilder share_cyclica_month = new StringBuilder();
        share_cyclica_month.append(LunarUtil.cyclical(lunarUtil.monthCyclical));
        share_cyclica_month.append("月");
        hashMap.put("share_cyclica_month", share_cyclica_month.toString());
        
        // share_cyclica_day
        StringBuilder share_cyclica_day = new StringBuilder();
        share_cyclica_day.append(LunarUtil.cyclical(lunarUtil.dayCyclical));
        share_cyclica_day.append("日");
        hashMap.put("share_cyclica_day", share_cyclica_day.toString());
        
        hashMap.put("share_day", String.valueOf(day));
        
        // share_cn_yearmonth
        StringBuilder share_cn_yearmonth = new StringBuilder();
        share_cn_yearmonth.append(year);
        share_cn_yearmonth.append("年");
        share_cn_yearmonth.append(month);
        share_cn_yearmonth.append("月");
        hashMap.put("share_cn_yearmonth", share_cn_yearmonth.toString());
        
        // share_cn_week
        StringBuilder share_cn_week = new StringBuilder();
        share_cn_week.append("星期");
        share_cn_week.append(Constant.WEEKS_CN[weekIndex]);
        hashMap.put("share_cn_week", share_cn_week.toString());
        
        // share_jieqi_jieri
        StringBuilder share_jieqi_jieri = new StringBuilder();
        // The solar term, solar festival and lunar festival are joined with single spaces, so
        // empty parts leave extra spaces behind.
        share_jieqi_jieri.append(lunarUtil.solarTerm());
        share_jieqi_jieri.append(" ");
        share_jieqi_jieri.append(lunarUtil.solarFestival);
        share_jieqi_jieri.append(" ");
        share_jieqi_jieri.append(lunarUtil.lunarFestival);
        hashMap.put("share_jieqi_jieri", share_jieqi_jieri.toString());
        
        hashMap.put("wannianli_day", String.valueOf(day));
        
        // wannianli_yearmonthday
        StringBuilder wannianli_yearmonthday = new StringBuilder();
        // Same lunar-year stem-branch name as share_year, followed by the zodiac animal and the
        // lunar month name with the 冬 and 腊 replacements.
        wannianli_yearmonthday.append(LunarUtil.cyclical(lunarUtil.lunarYear - 1864));
        wannianli_yearmonthday.append("(");
        wannianli_yearmonthday.append(Constant.ANIMALS[(lunarUtil.lunarYear - 4) % 12]);
        wannianli_yearmonthday.append(")");
        wannianli_yearmonthday.append("年");
        wannianli_yearmonthday.append("农历");
        wannianli_yearmonthday.append(lunarUtil.lunarMonthString().replace("十一", "冬").replace("十二", "腊"));
        wannianli_yearmonthday.append("月");
        hashMap.put("wannianli_yearmonthday", wannianli_yearmonthday.toString());
        
        // wannianli_monthday
        StringBuilder wannianli_monthday = new StringBuilder();
        wannianli_monthday.append(LunarUtil.cyclical(lunarUtil.monthCyclical));
        wannianli_monthday.append("月");
        wannianli_monthday.append(" ");
        wannianli_monthday.append(LunarUtil.cyclical(lunarUtil.dayCyclical));
        wannianli_monthday.append("日");
        wannianli_monthday.append(" ");
        wannianli_monthday.append(lunarUtil.lunarDayString());
        wannianli_monthday.append("日");
        hashMap.put("wannianli_monthday", wannianli_monthday.toString());
        
        // Display fields start empty and each almanac text starts as "未知", which stays in place
        // when the lookup finds no row.
        CalendarModel calendarModel = new CalendarModel();
        calendarModel.dateStr = "";
        calendarModel.dayCyclica = "";
        calendarModel.almanacSecondary = "未知";
        calendarModel.monthCyclica = "";
        calendarModel.monthDayLunar = "";
        calendarModel.almanacExtra = "未知";
        calendarModel.shengXiao = "";
        calendarModel.almanacTertiary = "未知";
        calendarModel.weekCn = "";
        calendarModel.yearCyclica = "";
        calendarModel.yearMonthStr = "";
        calendarModel.almanacPrimary = "未知";
        
        // The map was filled above, so this branch always runs.
        if (!hashMap.isEmpty()) {
            calendarModel.dateStr = hashMap.get("dateStr").toString();
            calendarModel.yearMonthStr = hashMap.get("yearMonthStr").toString();
            hashMap.get("monthEn").toString();
            calendarModel.dayNum = Integer.parseInt(hashMap.get("dayNum").toString());
            calendarModel.monthDayLunar = hashMap.get("monthDayLunar").toString();
            calendarModel.yearCyclica = hashMap.get("yearCyclica").toString();
            calendarModel.monthCyclica = hashMap.get("monthCyclica").toString();
            calendarModel.dayCyclica = hashMap.get("dayCyclica").toString();
            // The hour comes from the current clock, not from dateStr; field 11 is HOUR_OF_DAY.
            Calendar instance = Calendar.getInstance();
            int hour = instance.get(11);
            String[] stems = Constant.HEAVENLY_STEMS;
            // The first character of the day name is its heavenly stem. stemNumber becomes that
            // stem's 1-based position in HEAVENLY_STEMS, or 11 if it is not found.
            String dayStem = calendarModel.dayCyclica.substring(0, 1);
            int stemNumber = 1;
            for (int index = 0; index < 10; index++) {
                if (stems[index].equals(dayStem)) break;
                stemNumber++;
            }
            // stemNumber % 5 groups together stems that share an hour-stem start: positions 1 and
            // 6 give 1, and positions 5 and 10 give 0.
            int stemGroup = stemNumber % 5;
            int hourBranch = LunarUtil.hourToBranchIndex(hour);
            // The hour stem index is hourBranch + (stemGroup - 1) * 2, wrapped by 10, and branch
            // 11 is reduced by 10 first. For example, stemGroup 3 at hour 14 (branch 7) gives 7 +
            // 4 = 11, which wraps to 1.
            int hourStem = hourBranch > 10 ? (hourBranch - 10) + ((stemGroup - 1) * 2) : hourBranch + ((stemGroup - 1) * 2) >= 10 ? (hourBranch + ((stemGroup - 1) * 2)) - 10 : hourBranch + ((stemGroup - 1) * 2);
            // Math.max turns a negative sum into index 0; that sum occurs when stemGroup is 0 and
            // the branch is 0, 1 or 11.
            int max = Math.max(0, hourStem);
            String hourStemName = stems[max];
            String hourBranchName = Constant.EARTHLY_BRANCHES[Math.max(0, LunarUtil.hourToBranchIndex(hour))];
            hashMap.get("weekEn").toString();
            calendarModel.weekCn = hashMap.get("weekCn").toString();
            hashMap.get("shiChengXiongJi").toString();
            Integer.parseInt(hashMap.get("yearLunarNum").toString());
            Integer.parseInt(hashMap.get("monthLunarNum").toString());
            Integer.parseInt(hashMap.get("dayLunarNum").toString());
            calendarModel.shengXiao = hashMap.get("shengXiao").toString();
            Integer.parseInt(hashMap.get("shengXiaoIndex").toString());
            int yearNum = Integer.parseInt(hashMap.get("yearNum").toString());
            
            // lunar_info only holds 2011-2019; other years fall back to lunar_base
            if (yearNum < 2011 || yearNum > 2019) {
                // Looks up rows by lunar month number and the two-character day name. Only the
                // first row is read, with columns taken by position, and ideographic spaces
                // (U+3000) in the texts become ASCII spaces.
                SQLiteDatabase almanacDatabase = AppContext.instance.getAlmanacDatabase();
                String query = "select * from lunar_base where lunar_month = " + hashMap.get("monthLunarNum").toString() + " and lunar_day_ganzhi = '" + hashMap.get("dayCyclica").toString().substring(0, 2) + "'";
                Cursor cursor = almanacDatabase.rawQuery(query, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    calendarModel.almanacPrimary = cursor.getString(5).replaceAll("　", " ");
                    calendarModel.almanacSecondary = cursor.getString(7).replaceAll("　", " ");
                    calendarModel.almanacTertiary = cursor.getString(3).replaceAll("　", " ");
                    cursor.getString(4).replaceAll("　", " ");
                    cursor.getString(6).replaceAll("　", " ");
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            } else {
                SQLiteDatabase almanacDatabase = AppContext.instance.getAlmanacDatabase();
                // The code has no zero padding, for example 2015-3-7, so the table's code column
                // must use the same form.
                String code = yearNum + "-" + hashMap.get("monthNum").toString() + "-" + hashMap.get("dayNum").toString();
                StringBuilder queryBuilder = new StringBuilder();
                queryBuilder.append("select * from lunar_info where code = '");
                queryBuilder.append(code);
                queryBuilder.append("'");
                Cursor cursor = almanacDatabase.rawQuery(queryBuilder.toString(), null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    calendarModel.almanacPrimary = cursor.getString(2).replaceAll("　", " ");
                    calendarModel.almanacSecondary = cursor.getString(3).replaceAll("　", " ");
                    // This column also has the character "內" replaced by "内".
                    calendarModel.almanacTertiary = cursor.getString(6).replaceAll("　", " ").replace("內", "内");
                    cursor.getString(4).replaceAll("　", " ");
                    cursor.getString(5).replaceAll("　", " ");
                    // almanacExtra is filled only on this path; the lunar_base lookup leaves it as
                    // "未知".
                    calendarModel.almanacExtra = cursor.getString(8).replaceAll("　", " ");
                    cursor.getString(7).replaceAll("　", " ");
                    cursor.getString(10).replaceAll("岁", "");
                    cursor.getString(13);
                    cursor.getString(11);
                    cursor.getString(12);
                    String guiShenText = cursor.getString(9);
                    guiShenText.substring(guiShenText.lastIndexOf("阳贵神：") + 4, guiShenText.indexOf("阴贵神"));
                    guiShenText.substring(guiShenText.lastIndexOf("阴贵神：") + 4);
                }
                cursor.close();
            }
            // The second character of the day name is its earthly branch.
            String dayBranch = hashMap.get("dayCyclica").toString().substring(1, 2);
            for (int index = 0; index < 12; index++) {
                if (dayBranch.equals(Constant.EARTHLY_BRANCHES[index])) {
                    // shiftMonthIndex gives the branch six places away, so branch index 0 maps to
                    // animal index 6.
                    String oppositeAnimal = Constant.ANIMALS[shiftMonthIndex(index)];
                    String dayAnimal = Constant.ANIMALS[index];
                    String oppositeAnimalAgain = Constant.ANIMALS[shiftMonthIndex(index)];
                }
            }
            // isWeekend makes a round trip through its string form, "true" or "false".
            calendarModel.isWeekend = Boolean.valueOf(hashMap.get("isWeekend").toString());
            hashMap.get("jieRiGj").toString();
            hashMap.get("jieRiCt").toString();
            hashMap.get("jieQi").toString();
        }
        return calendarModel;
    }
}
