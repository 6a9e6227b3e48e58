package com.evrenia.compass.tools.fs.core.bazi.shensha;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects the shen-sha of the four pillars. Lookups that miss append null; BaZi drops those with
 * CommonUtil.cleanList at the end.
 */
public class BaZiShenShaUtil {
    /**
     * All four lists must be set before any method runs, since the methods only append.
     */
    public ArrayList yearShenSha;
    public ArrayList monthShenSha;
    public ArrayList dayShenSha;
    public ArrayList hourShenSha;

    public String yearGanZhi;
    public String yearGan;
    public String yearZhi;
    public String monthGanZhi;
    public String monthGan;
    public String monthZhi;
    public String dayGanZhi;
    public String dayGan;
    public String dayZhi;
    public String hourGanZhi;
    public String hourGan;
    public String hourZhi;

    public String naYinWuXing;
    /** The season character (春/夏/秋/冬) of the lunar month. */
    public String shengXiao;
    public String gender;

    /**
     * For each pillar, appends map[key1 + pillar branch] and map[key2 + pillar branch]. An empty
     * key is not looked up.
     */
    public void addByKeys(String key1, Map map, String key2) {
        add(yearShenSha, map, key1, yearZhi, key2);
        add(monthShenSha, map, key1, monthZhi, key2);
        add(dayShenSha, map, key1, dayZhi, key2);
        add(hourShenSha, map, key1, hourZhi, key2);
    }

    /**
     * A null or empty key is skipped. With two keys a pillar can gain two entries, and duplicates
     * are not filtered here.
     */
    private static void add(ArrayList list, Map map, String key1, String zhi, String key2) {
        if (key1 != null && !key1.isEmpty()) {
            list.add(map.get(key1 + zhi));
        }
        if (key2 != null && !key2.isEmpty()) {
            list.add(map.get(key2 + zhi));
        }
    }

    /** Appends map[monthZhi + pillar gan-zhi] for each pillar. */
    public void matchMonthZhiPillars(HashMap map, String monthZhi) {
        // The key is the month branch followed by the full gan-zhi, e.g. 寅甲子.
        yearShenSha.add(map.get(monthZhi + yearGanZhi));
        monthShenSha.add(map.get(monthZhi + monthGanZhi));
        dayShenSha.add(map.get(monthZhi + dayGanZhi));
        hourShenSha.add(map.get(monthZhi + hourGanZhi));
    }

    /** Appends map[monthZhi + pillar gan] and map[monthZhi + pillar gan-zhi] for each pillar. */
    public void matchMonthZhi(HashMap map, String monthZhi) {
        // The stem keys are looked up first, then the gan-zhi keys, so each pillar gains two
        // entries per call.
        yearShenSha.add(map.get(monthZhi + yearGan));
        monthShenSha.add(map.get(monthZhi + monthGan));
        dayShenSha.add(map.get(monthZhi + dayGan));
        hourShenSha.add(map.get(monthZhi + hourGan));
        matchMonthZhiPillars(map, monthZhi);
    }

    /** Adds the label to the day pillar when the day gan-zhi is one of days. */
    public void addDayPillar(String label, String[] days) {
        // The match is by full gan-zhi, not by stem or branch alone.
        if (Arrays.asList(days).contains(dayGanZhi)) {
            dayShenSha.add(label);
        }
    }

    /** 四废日: season + day gan-zhi; added once. */
    public void checkDayRules() {
        // The key is the season followed by the day gan-zhi, e.g. 春庚申.
        Object label = BaZiShenShaMap.shenShaMap43.get(shengXiao + dayGanZhi);
        // The contains check keeps repeated calls from adding the label twice.
        if (label != null && !dayShenSha.contains(label)) {
            dayShenSha.add(label);
        }
    }
}
