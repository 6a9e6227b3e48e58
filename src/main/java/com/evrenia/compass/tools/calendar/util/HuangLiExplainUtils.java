package com.evrenia.compass.tools.calendar.util;

import android.content.Context;

/**
 * Plain explanations of almanac terms, for the BaZi text page (fs.fragment.Fragment3).
 */
public class HuangLiExplainUtils {

    /** Explanation of a section title; "" for a title with none. */
    public static String explainTitle(Context context, String title) {
        if ("彭祖百忌".equals(title)) {
            return "彭祖百忌按日干、日支列出当日不宜之事，相传出自彭祖，供择日参考。";
        }
        return "";
    }

    /** Explanation of one 彭祖百忌 line, e.g. "甲不开仓财物耗散". */
    public static String explainItem(Context context, String item) {
        if (item == null || item.isEmpty()) {
            return "";
        }
        return ("甲乙丙丁戊己庚辛壬癸".contains(item.substring(0, 1)) ? "以日干论：" : "以日支论：") + item;
    }
}
