/*
 * Converts Gregorian dates to the Chinese lunar calendar using packed tables in Constant. Static
 * helpers give lunar year lengths, solar-term days, hour-to-branch indices and stem-branch names.
 * The time-based helpers share one lazily created UTC GregorianCalendar, which each caller clears
 * and uses under locks on the class and on the calendar. The caller fills the instance fields
 * (solar and lunar date, month length, cycle indices); computeFestivals, lunarDayString,
 * lunarMonthString and solarTerm then read them, so they must run after those fields are set.
 */
package com.evrenia.compass.tools.calendar.util;

import app.geometry.TextHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LunarUtil {
    /**
     * Festival entries are MMDD, then a space or '*', then the name. Group 1 is the month, group 2
     * the day, group 3 the marker and group 4 the name, so "0101 X" gives month 1, day 1 and name
     * "X".
     */
    public static final Pattern FESTIVAL_PATTERN = Pattern.compile("^(\\d{2})(\\d{2})([\\s\\*])(.+)$");
    /**
     * Created on first use by ensureUtcCalendar and reused by solarToMillis and solarTermDay.
     */
    public static GregorianCalendar utcCalendar = null;
    public int dayCyclical;
    public int monthCyclical;
    public int yearCyclical;
    public String eraName;
    /**
     * Set true by computeFestivals; callers check it before calling again.
     */
    public boolean festivalsComputed;
    public boolean isLeapMonth;
    public String lunarFestival;
    public int lunarDay;
    public int lunarMonth;
    public int lunarYear;
    /**
     * Length of the current lunar month; computeFestivals treats lunarDay equal to this in month
     * 12 as the last day of the year.
     */
    public int monthDays;
    public String solarFestival;
    public Calendar calendar;
    public int solarDay;
    /**
     * Zero-based, following Calendar.MONTH.
     */
    public int solarMonth;
    public int solarYear;

    static {
        Pattern.compile("^(\\d{2})(\\d)(\\d)([\\s\\*])(.+)$");
    }

    /**
     * Clears the shared UTC calendar, sets the fields with seconds at 0 and month zero-based, and
     * returns epoch milliseconds; (1970, 0, 1, 0, 0) gives 0.
     */
    public static synchronized long solarToMillis(int year, int month, int day, int hour, int minute) {
        long timeInMillis;
        synchronized (LunarUtil.class) {
            ensureUtcCalendar();
            synchronized (utcCalendar) {
                utcCalendar.clear();
                utcCalendar.set(year, month, day, hour, minute, 0);
                timeInMillis = utcCalendar.getTimeInMillis();
            }
        }
        return timeInMillis;
    }

    /**
     * Stem index is i % 10 and branch index is i % 12, so 13 pairs stem 3 with branch 1 and the
     * pair repeats every 60.
     */
    public static String cyclical(int i) {
        return Constant.HEAVENLY_STEMS[i % 10] + Constant.EARTHLY_BRANCHES[i % 12];
    }

    /**
     * Starts from 12 months of 29 days and adds one day for each of the 12 month bits set, from
     * 32768 down to 16. When the low four bits name a leap month, it adds 29 or 30 days for it,
     * depending on whether the next year's entry has low bits 15. For example, 7 set bits and no
     * leap month give 355.
     */
    public static int yearDays(int year) {
        int days = 348;
        for (int mask = 32768; mask > 8; mask >>= 1) {
            days += (Constant.LUNAR_INFO[year - 1900] & mask) != 0 ? 1 : 0;
        }
        int leap = Constant.LUNAR_INFO[year - 1900] & 15;
        if (leap == 15) {
            leap = 0;
        }
        return leap > 0 ? days + ((Constant.LUNAR_INFO[year - 1899] & 15) == 15 ? 30 : 29) : days;
    }

    /**
     * Takes the instant of 1900-01-06 02:05 UTC, adds (year - 1900) times a fixed per-year
     * millisecond step plus SOLAR_TERM_INFO[termIndex] minutes, and returns that instant's UTC day
     * of month. Callers pass solarMonth * 2 or solarMonth * 2 + 1, so termIndex runs from 0 to 23.
     */
    public static int solarTermDay(int year, int termIndex) {
        long base = (year - 1900) * 31556925974L + solarToMillis(1900, 0, 6, 2, 5);
        long millis = Constant.SOLAR_TERM_INFO[termIndex] * 60000L + base;
        Date date = new Date(millis);
        int day;
        synchronized (LunarUtil.class) {
            synchronized (LunarUtil.class) {
                ensureUtcCalendar();
                synchronized (utcCalendar) {
                    utcCalendar.clear();
                    utcCalendar.setTimeInMillis(date.getTime());
                    day = utcCalendar.get(5);
                }
            }
        }
        return day;
    }

    /**
     * Maps hours to two-hour blocks starting at 23:00: hours 23 and 0 give 0, hours 1 and 2 give
     * 1, and hours 21 and 22 give 11, so hour 14 gives 7.
     */
    public static int hourToBranchIndex(int i) {
        if (i >= 23 || i < 1) {
            return 0;
        }
        if (i >= 1 && i < 3) {
            return 1;
        }
        if (i >= 3 && i < 5) {
            return 2;
        }
        if (i >= 5 && i < 7) {
            return 3;
        }
        if (i >= 7 && i < 9) {
            return 4;
        }
        if (i >= 9 && i < 11) {
            return 5;
        }
        if (i >= 11 && i < 13) {
            return 6;
        }
        if (i >= 13 && i < 15) {
            return 7;
        }
        if (i >= 15 && i < 17) {
            return 8;
        }
        if (i >= 17 && i < 19) {
            return 9;
        }
        if (i >= 19 && i < 21) {
            return 10;
        }
        return (i < 21 || i >= 23) ? 0 : 11;
    }

    public static synchronized void ensureUtcCalendar() {
        synchronized (LunarUtil.class) {
            if (utcCalendar == null) {
                utcCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            }
        }
    }

    /**
     * Fills solarFestival, lunarFestival and eraName from the instance's date fields. Floating
     * festivals are checked first, then the fixed solar table, then the lunar table.
     */
    public final synchronized void computeFestivals() {
        Object[] args = new Object[3];
        int month = solarMonth + 1;
        int day = this.solarDay;
        int lunarMonth = this.lunarMonth;
        int lunarDay = this.lunarDay;
        int year = this.solarYear;
        String[] names = {"母亲节", "父亲节", "感恩节"};
        // month, week of month and weekday of each floating festival
        int[] months = {5, 6, 11};
        int[] weeksOfMonth = {2, 3, 4};
        int[] weekdays = {0, 0, 4};
        String festival = "";
        args[0] = year;
        args[1] = month;
        args[2] = day;
        String date = String.format("%d-%02d-%02d", args);
        // Calendar field 8 is DAY_OF_WEEK_IN_MONTH and field 7 is DAY_OF_WEEK, which starts at 1
        // for Sunday, hence the +1. So entry 0 means the second Sunday of May, and a match is
        // found by comparing formatted yyyy-MM-dd strings.
        for (int i = 0; i < 3; i++) {
            Calendar instance = Calendar.getInstance();
            instance.clear();
            instance.set(1, year);
            instance.set(2, months[i] - 1);
            instance.set(8, weeksOfMonth[i]);
            instance.set(7, weekdays[i] + 1);
            if (date.equals(new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime()))) {
                festival = names[i];
                break;
            }
        }
        // Only when no floating festival matched are all 107 SOLAR_FESTIVALS entries scanned; a
        // later match overwrites an earlier one.
        if (festival.length() <= 0) {
            for (int i = 0; i < 107; i++) {
                Matcher matcher = FESTIVAL_PATTERN.matcher(Constant.SOLAR_FESTIVALS[i]);
                if (matcher.find()) {
                    int festivalMonth = -1;
                    try {
                        festivalMonth = Integer.parseInt(matcher.group(1));
                    } catch (Exception e) {
                    }
                    if (month == festivalMonth) {
                        int festivalDay = -1;
                        try {
                            festivalDay = Integer.parseInt(matcher.group(2));
                        } catch (Exception e) {
                        }
                        if (day == festivalDay) {
                            this.solarFestival = matcher.group(4);
                            "*".equals(matcher.group(3));
                        }
                    }
                }
            }
        } else {
            this.solarFestival = festival;
        }
        // The last day of lunar month 12 (lunarDay equal to monthDays) is named "除夕" directly.
        // Other days scan the 12 LUNAR_FESTIVALS entries by lunar month and day.
        if (12 != lunarMonth || this.monthDays != lunarDay) {
            for (int i = 0; i < 12; i++) {
                Matcher matcher = FESTIVAL_PATTERN.matcher(Constant.LUNAR_FESTIVALS[i]);
                if (matcher.find()) {
                    int festivalMonth = -1;
                    try {
                        festivalMonth = Integer.parseInt(matcher.group(1));
                    } catch (Exception e) {
                    }
                    if (lunarMonth == festivalMonth) {
                        int festivalDay = -1;
                        try {
                            festivalDay = Integer.parseInt(matcher.group(2));
                        } catch (Exception e) {
                        }
                        if (lunarDay == festivalDay) {
                            this.lunarFestival = matcher.group(4);
                            "*".equals(matcher.group(3));
                        }
                    }
                }
            }
        } else {
            this.lunarFestival = "除夕";
        }
        // The era name follows the solar year: the first year of each range gets "元" and later
        // years get their number, so 2024 gives "共和国75". Years up to 1874 keep the caller's value,
        // and "年" is appended in every case.
        if (year > 1874 && year < 1909) {
            this.eraName = "光绪";
            this.eraName += (year - 1874) == 1 ? "元" : "" + (year - 1874);
        }
        if (year > 1908 && year < 1912) {
            this.eraName = "宣统";
            this.eraName += (year - 1908) == 1 ? "元" : String.valueOf(year - 1908);
        }
        if (year > 1911 && year < 1950) {
            this.eraName = "民国";
            this.eraName += (year - 1911) == 1 ? "元" : String.valueOf(year - 1911);
        }
        if (year > 1949) {
            this.eraName = "共和国";
            this.eraName += (year - 1949) == 1 ? "元" : String.valueOf(year - 1949);
        }
        this.eraName += "年";
        // Removes one leading "|" from the solar festival text.
        this.solarFestival = this.solarFestival.replaceFirst("^\\|", "");
        this.festivalsComputed = true;
    }

    /**
     * For days 1 to 30, days 1 to 10 use LUNAR_PREFIXES[0] as the first part and later days use
     * prefixes[day / 10]. A zero unit uses prefixes[1], so 10 gives prefixes[0] + prefixes[1] and
     * 15 gives prefixes[1] + digit 5. Any other value gives "".
     */
    public final String lunarDayString() {
        int day = this.lunarDay;
        String result;
        if (day >= 1 && day <= 30) {
            int unit = day % 10;
            String[] prefixes = Constant.LUNAR_PREFIXES;
            String tens = prefixes[day / 10];
            String digit = Constant.CHINESE_DIGITS[unit];
            result = TextHelper.concatStrings(day < 11 ? prefixes[0] : tens, unit == 0 ? prefixes[1] : digit);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Prefixes "闰" for a leap month. Month 1 uses LUNAR_PREFIXES[4], months above 9 start with
     * prefixes[1], and a nonzero unit digit is appended. So 5 gives digit 5, 10 gives prefixes[1]
     * alone, and 12 gives prefixes[1] + digit 2.
     */
    public final String lunarMonthString() {
        StringBuilder builder = new StringBuilder();
        String str = "";
        StringBuilder prefixed = builder.append(this.isLeapMonth ? "闰" : "");
        int month = this.lunarMonth;
        String[] prefixes = Constant.LUNAR_PREFIXES;
        String name;
        if (month == 1) {
            name = prefixes[4];
        } else {
            if (month > 9) {
                str = "" + prefixes[1];
            }
            int unit = month % 10;
            name = unit > 0 ? TextHelper.newBuilder(str).append(Constant.CHINESE_DIGITS[unit]).toString() : str;
        }
        return prefixed.append(name).toString();
    }

    /**
     * Checks the two terms of the solar month, indexes solarMonth * 2 and solarMonth * 2 + 1, and
     * returns the name of the one falling on solarDay, or "" if neither does.
     */
    public final String solarTerm() {
        String str = "";
        if (solarTermDay(this.solarYear, this.solarMonth * 2) == this.solarDay) {
            return Constant.SOLAR_TERMS[this.solarMonth * 2];
        }
        if (solarTermDay(this.solarYear, this.solarMonth * 2 + 1) == this.solarDay) {
            str = Constant.SOLAR_TERMS[(this.solarMonth * 2) + 1];
        }
        return str;
    }
}
