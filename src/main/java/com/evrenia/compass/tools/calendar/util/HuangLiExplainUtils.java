package com.evrenia.compass.tools.calendar.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Plain explanations of almanac terms, for the BaZi text page (fs.fragment.Fragment3) and
 * MingCiExplainActivity.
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
        // Null or empty input gives "" before substring, which would throw on an empty string.
        if (item == null || item.isEmpty()) {
            return "";
        }
        // The first character decides: a heavenly stem (甲 to 癸) marks a day-stem line, anything
        // else a day-branch line. "甲不开仓财物耗散" gives "以日干论：甲不开仓财物耗散".
        return ("甲乙丙丁戊己庚辛壬癸".contains(item.substring(0, 1)) ? "以日干论：" : "以日支论：") + item;
    }

    /** Explanation of an almanac term (MingCiExplainActivity's "keyStr"); "" for a term with none. */
    public static String queryNounExplain(Context context, String noun) {
        // Only 彭祖百忌 has an explanation; every other term gives "".
        return explainTitle(context, noun);
    }

    /** Explanation of the day's 胎神 position, e.g. "占门碓外东南". */
    public static String queryTaiShenExplain(Context context, String position) {
        return "胎神当日所在：" + position + "。";
    }

    /** Explanation of one 彭祖百忌 phrase. */
    public static String queryPengZuExplain(Context context, String phrase) {
        return explainItem(context, phrase);
    }

    /**
     * The explanation database, with table ChongExp(animalR, animalC, sDescribe) for "X日冲Y". No
     * explanation data ships with the app, so the table starts empty.
     */
    public static SQLiteDatabase openDatabase(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("huangli_explain.db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS keeps the table and its rows when the database is opened again.
        db.execSQL("CREATE TABLE IF NOT EXISTS ChongExp (animalR TEXT, animalC TEXT, sDescribe TEXT)");
        return db;
    }
}
