/*
 * Maps a length value to text labels from four fixed tables of half-open ranges, and wraps two of
 * those labels in HTML. getBaseWord splits 0 to 42.9 into 8 bands of 5.3625, and getCompoundWord
 * splits the same span into 32 bands of 1.340625, four inside each base band. getSimpleWord splits
 * 0 to 38.8 into 10 bands of 3.88, and getStarWord splits it into 40 bands of 0.97.
 * buildLengthDescription picks one pair of lookups by unit index. Each lookup returns null for
 * negative values, NaN, and values at or past its upper end.
 */
package com.evrenia.compass.tools.luban.utils;

public class RulerRule {
    /**
     * Tests the ranges from low to high, and the first match wins; for example, 20.0 fails three
     * tests and matches 16.0875 to 21.45. The bounds are double literals, so the float argument is
     * widened before comparing. A float written as a boundary's decimal may therefore land just
     * above or just below it.
     */
    public static String getBaseWord(float value) {
        if (value >= 0.0F && value < 5.3625) {
            return "财";
        } else if (value >= 5.3625 && value < 10.725) {
            return "病";
        } else if (value >= 10.725 && value < 16.0875) {
            return "离";
        } else if (value >= 16.0875 && value < 21.45) {
            return "义";
        } else if (value >= 21.45 && value < 26.8125) {
            return "官";
        } else if (value >= 26.8125 && value < 32.175) {
            return "劫";
        } else if (value >= 32.175 && value < 37.5375) {
            return "害";
        } else {
            // Reached by values from 37.5375 upward, by negatives and by NaN. Only values below
            // 42.9 get a label here, since every comparison with NaN is false.
            return (value < 37.5375 || !(value < 42.9)) ? null : "本";
        }
    }

    /**
     * Each band is a quarter of a getBaseWord band (5.3625 / 4 = 1.340625), so the two lookups
     * stay aligned. For example, 6.0 gives 退财 here and 病 there, the first quarter of the second
     * base band.
     */
    public static String getCompoundWord(float value) {
        if (value >= 0.0F && value < 1.340625) {
            return "财德";
        } else if (value >= 1.340625 && value < 2.68125) {
            return "宝库";
        } else if (value >= 2.68125 && value < 4.021875) {
            return "六合";
        } else if (value >= 4.021875 && value < 5.3625) {
            return "迎福";
        } else if (value >= 5.3625 && value < 6.703125) {
            return "退财";
        } else if (value >= 6.703125 && value < 8.04375) {
            return "公事";
        } else if (value >= 8.04375 && value < 9.384375) {
            return "牢执";
        } else if (value >= 9.384275 && value < 10.725) {
            return "孤寡";
        } else if (value >= 10.725 && value < 12.065625) {
            return "长库";
        } else if (value >= 12.065625 && value < 13.40625) {
            return "劫财";
        } else if (value >= 13.40625 && value < 14.746875) {
            return "官鬼";
        } else if (value >= 14.746875 && value < 16.0875) {
            return "失脱";
        } else if (value >= 16.0875 && value < 17.428125) {
            return "添丁";
        } else if (value >= 17.428125 && value < 18.76875) {
            return "益利";
        } else if (value >= 18.76875 && value < 20.109375) {
            return "贵子";
        } else if (value >= 20.109375 && value < 21.45) {
            return "大吉";
        } else if (value >= 21.45 && value < 22.790625) {
            return "顺科";
        } else if (value >= 22.790625 && value < 24.13125) {
            return "横财";
        } else if (value >= 24.13125 && value < 25.471875) {
            return "进益";
        } else if (value >= 25.471875 && value < 26.8125) {
            return "富贵";
        } else if (value >= 26.8125 && value < 28.153125) {
            return "死别";
        } else if (value >= 28.153125 && value < 29.49375) {
            return "退口";
        } else if (value >= 29.49375 && value < 30.834375) {
            return "离乡";
        } else if (value >= 30.834375 && value < 32.175) {
            return "财失";
        } else if (value >= 32.175 && value < 33.515625) {
            return "灾至";
        } else if (value >= 33.515625 && value < 34.85625) {
            return "死绝";
        } else if (value >= 34.85625 && value < 36.196875) {
            return "病临";
        } else if (value >= 36.196875 && value < 37.5375) {
            return "口舌";
        } else if (value >= 37.5375 && value < 38.878125) {
            return "财至";
        } else if (value >= 38.878125 && value < 40.21875) {
            return "登科";
        } else if (value >= 40.21875 && value < 41.559375) {
            return "进宝";
        } else {
            // Labels only 41.559375 up to, but not including, 42.9; everything else left over
            // gives null.
            return (value < 41.559375 || !(value < 42.9)) ? null : "兴旺";
        }
    }

    /**
     * Ten bands of 3.88 from 0 to 38.8; for example, 20.0 lies in 19.4 to 23.28 and yields 官.
     */
    public static String getSimpleWord(float value) {
        if (value >= 0.0F && value < 3.88) {
            return "丁";
        } else if (value >= 3.88 && value < 7.76) {
            return "害";
        } else if (value >= 7.76 && value < 11.64) {
            return "旺";
        } else if (value >= 11.64 && value < 15.52) {
            return "苦";
        } else if (value >= 15.52 && value < 19.4) {
            return "义";
        } else if (value >= 19.4 && value < 23.28) {
            return "官";
        } else if (value >= 23.28 && value < 27.16) {
            return "死";
        } else if (value >= 27.16 && value < 31.04) {
            return "兴";
        } else if (value >= 31.04 && value < 34.92) {
            return "失";
        } else {
            return (value < 34.92 || !(value < 38.8)) ? null : "财";
        }
    }

    /**
     * Forty bands of 0.97, a quarter of a getSimpleWord band, so each simple band holds exactly
     * four star bands. For example, 20.0 falls in 19.4 to 20.37, the first quarter of the 官 band,
     * and yields 富贵. Some labels such as 进宝 and 财旺 repeat across bands, so a label alone does not
     * identify its range.
     */
    public static String getStarWord(float value) {
        if (value >= 0.0F && value < 0.97) {
            return "福星";
        } else if (value >= 0.97 && value < 1.94) {
            return "及第";
        } else if (value >= 1.94 && value < 2.91) {
            return "财旺";
        } else if (value >= 2.91 && value < 3.88) {
            return "登科";
        } else if (value >= 3.88 && value < 4.85) {
            return "口舌";
        } else if (value >= 4.85 && value < 5.82) {
            return "病临";
        } else if (value >= 5.82 && value < 6.79) {
            return "死绝";
        } else if (value >= 6.79 && value < 7.76) {
            return "灾至";
        } else if (value >= 7.76 && value < 8.73) {
            return "天德";
        } else if (value >= 8.73 && value < 9.7) {
            return "喜事";
        } else if (value >= 9.7 && value < 10.67) {
            return "进宝";
        } else if (value >= 10.67 && value < 11.64) {
            return "纳福";
        } else if (value >= 11.64 && value < 12.61) {
            return "失脱";
        } else if (value >= 12.61 && value < 13.58) {
            return "官鬼";
        } else if (value >= 13.58 && value < 14.55) {
            return "劫财";
        } else if (value >= 14.55 && value < 15.52) {
            return "无嗣";
        } else if (value >= 15.52 && value < 16.49) {
            return "大吉";
        } else if (value >= 16.49 && value < 17.46) {
            return "财旺";
        } else if (value >= 17.46 && value < 18.43) {
            return "益利";
        } else if (value >= 18.43 && value < 19.4) {
            return "天库";
        } else if (value >= 19.4 && value < 20.37) {
            return "富贵";
        } else if (value >= 20.37 && value < 21.34) {
            return "进宝";
        } else if (value >= 21.34 && value < 22.31) {
            return "横财";
        } else if (value >= 22.31 && value < 23.28) {
            return "顺科";
        } else if (value >= 23.28 && value < 24.25) {
            return "离乡";
        } else if (value >= 24.25 && value < 25.22) {
            return "死别";
        } else if (value >= 25.22 && value < 26.19) {
            return "退丁";
        } else if (value >= 26.19 && value < 27.16) {
            return "失财";
        } else if (value >= 27.16 && value < 28.13) {
            return "登科";
        } else if (value >= 28.13 && value < 29.1) {
            return "贵子";
        } else if (value >= 29.1 && value < 30.07) {
            return "添丁";
        } else if (value >= 30.07 && value < 31.04) {
            return "兴旺";
        } else if (value >= 31.04 && value < 32.01) {
            return "孤寡";
        } else if (value >= 32.01 && value < 32.98) {
            return "牢执";
        } else if (value >= 32.98 && value < 33.95) {
            return "公事";
        } else if (value >= 33.95 && value < 34.92) {
            return "退财";
        } else if (value >= 34.92 && value < 35.89) {
            return "迎福";
        } else if (value >= 35.89 && value < 36.86) {
            return "六合";
        } else if (value >= 36.86 && value < 37.83) {
            return "进宝";
        } else {
            // Labels only 37.83 up to, but not including, 38.8; everything else left over gives
            // null.
            return (value < 37.83 || !(value < 38.8)) ? null : "财德";
        }
    }

    /**
     * Index 2 pairs getBaseWord with getCompoundWord, index 3 pairs getSimpleWord with
     * getStarWord, and any other index yields an empty string. The title and both labels are each
     * wrapped in a font tag with color #F7DB02, so the result is markup for an HTML renderer. A
     * null label from an out-of-range value is concatenated as the text null. For example, index 2
     * with value 6.0 embeds 病 and 退财.
     */
    public static String buildLengthDescription(int unitIndex, String title, float value) {
        // The outer test checks for an index other than 2 first, so the last branch of the
        // expression is the index-2 text.
        return unitIndex != 2
                ? unitIndex != 3
                ? ""
                : "<font color=\"#F7DB02\"" + ">" + title + "</font> " + "的长度属于 " + "<font color=\"#F7DB02\"" + ">"
                + getSimpleWord(value)
                + "</font>" + " 格 "
                + "<font color=\"#F7DB02\"" + ">"
                + getStarWord(value)
                + "</font>" + " 小格。"
                : "<font color=\"#F7DB02\"" + ">" + title + "</font> " + "的长度属于 " + "<font color=\"#F7DB02\"" + ">"
                + getBaseWord(value)
                + "</font>" + " 格 "
                + "<font color=\"#F7DB02\"" + ">"
                + getCompoundWord(value)
                + "</font>" + " 小格。";
    }
}
