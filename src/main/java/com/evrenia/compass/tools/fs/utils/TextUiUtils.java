/*
 * Builds colored SpannableStrings for pillar text and writes them into TextViews. Each character
 * is looked up first in a fixed stem palette, then in a fixed branch palette, then in an element
 * map built from color resources. Color.BLACK from the first two lookups means no match, so the
 * character passes to the next lookup. The element map is an instance field that the first
 * getElementColor call fills, so colorizeText, colorizeByElement and both setPillar methods on the
 * same instance share it.
 */
package com.evrenia.compass.tools.fs.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrenia.compass.tools.R;

import java.util.HashMap;

public class TextUiUtils {

    /**
     * Empty until the first getElementColor call, which fills it with the five element colors
     * resolved from that call's Context.
     */
    public final HashMap<String, Integer> elementColors = new HashMap<>();

    /**
     * Only the ten single-character stems match; any other string, including a longer one, returns
     * Color.BLACK, which callers read as no match, and a null stem makes the string switch throw
     * NullPointerException.
     */
    public static int getStemColor(String stem) {
        switch (stem) {
            case "甲": return Color.parseColor("#FF6666");
            case "乙": return Color.parseColor("#FFB366");
            case "丙": return Color.parseColor("#FFCC66");
            case "丁": return Color.parseColor("#FF9933");
            case "戊": return Color.parseColor("#66CC99");
            case "己": return Color.parseColor("#66CCCC");
            case "庚": return Color.parseColor("#66CCFF");
            case "辛": return Color.parseColor("#66B3FF");
            case "壬": return Color.parseColor("#6666FF");
            case "癸": return Color.parseColor("#B366FF");
            default: return Color.BLACK;
        }
    }

    /**
     * The twelve branches share one palette sequence with the stems, so 子 and 甲 get the same
     * color, and 戌 and 亥 repeat the first two colors.
     */
    public static int getBranchColor(String branch) {
        switch (branch) {
            case "子": return Color.parseColor("#FF6666");
            case "丑": return Color.parseColor("#FFB366");
            case "寅": return Color.parseColor("#FFCC66");
            case "卯": return Color.parseColor("#FF9933");
            case "辰": return Color.parseColor("#66CC99");
            case "巳": return Color.parseColor("#66CCCC");
            case "午": return Color.parseColor("#66CCFF");
            case "未": return Color.parseColor("#66B3FF");
            case "申": return Color.parseColor("#6666FF");
            case "酉": return Color.parseColor("#B366FF");
            case "戌": return Color.parseColor("#FF6666");
            case "亥": return Color.parseColor("#FFB366");
            default: return Color.BLACK;
        }
    }

    /**
     * Needs at least two characters: the first is colored as a stem and the second as a branch,
     * and a one-character string makes substring(1, 2) throw; characters after the second stay
     * uncolored.
     */
    public static SpannableString buildPillarSpan(String pillar) {
        SpannableString span = new SpannableString(pillar);
        // An empty pillar comes back as a span with no color.
        if (TextUtils.isEmpty(pillar)) return span;
        int stemColor = getStemColor(pillar.substring(0, 1));
        span.setSpan(new ForegroundColorSpan(stemColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int branchColor = getBranchColor(pillar.substring(1, 2));
        span.setSpan(new ForegroundColorSpan(branchColor), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Each character gets its own span: for "甲(木)", 甲 takes its stem color, both parentheses gray
     * and 木 the wood resource color; a character matching nothing, such as a newline, gets
     * color_default.
     */
    public final SpannableString colorizeText(Context context, String pillar) {
        SpannableString span = new SpannableString(pillar);
        if (TextUtils.isEmpty(pillar)) return span;
        for (int i = 0; i < pillar.length(); i++) {
            String character = pillar.substring(i, i + 1);
            int color = 0;
            // The character is always one char long, so only "(" or ")" can match here.
            if ("()".contains(character)) {
                color = Color.GRAY;
            } else {
                color = getStemColor(character);
                if (color == Color.BLACK) {
                    color = getBranchColor(character);
                }
                if (color == Color.BLACK) {
                    color = getElementColor(context, character);
                }
            }
            span.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public final SpannableString colorizeByElement(FragmentActivity activity, String text) {
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(text)) return span;
        for (int i = 0; i < text.length(); i++) {
            String character = text.substring(i, i + 1);
            Integer color = getElementColor(activity, character);
            span.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The resource colors are resolved once from the first Context passed in, and later calls
     * reuse them whatever Context they pass; null or unknown elements fall through to
     * color_default, which is looked up again on every call and not cached.
     */
    public final Integer getElementColor(Context context, String element) {
        if (elementColors == null || elementColors.isEmpty()) {
            elementColors.put("木", context.getColor(R.color.color_wood));
            elementColors.put("火", context.getColor(R.color.color_fire));
            elementColors.put("土", context.getColor(R.color.color_earth));
            elementColors.put("金", context.getColor(R.color.color_metal));
            elementColors.put("水", context.getColor(R.color.color_water));
        }
        if (element != null && elementColors.containsKey(element))
            return elementColors.get(element);

        return context.getColor(R.color.color_default);
    }

    /**
     * Strings of any length other than two leave the TextView unchanged; "甲子" becomes 甲, a newline
     * and 子, stacked in two lines.
     */
    public final void setPillarText(String generatedStr, TextView stem, Context context) {
        if (generatedStr.length() == 2) {
            String s = generatedStr.charAt(0) + "\n" + generatedStr.charAt(1);
            stem.setText(colorizeText(context, s));
        }
    }

    /**
     * Needs both strings of equal length and at least two characters long. For "甲子" and "木水", the
     * stem view shows "甲(木)" and the hidden view shows "子(水)", each with everything after the
     * first character shrunk to 75%.
     */
    public final void setPillarTexts(String generatedStr, String briefGeneratedStr, TextView stem, TextView hidden, Context context) {

        if (generatedStr.length() == briefGeneratedStr.length()) {
            String s1 = generatedStr.charAt(0) + "(" + briefGeneratedStr.charAt(0) + ")";
            String s2 = generatedStr.charAt(1) + "(" + briefGeneratedStr.charAt(1) + ")";

            SpannableString colored1 = colorizeText(context, s1);
            colored1.setSpan(new RelativeSizeSpan(0.75f), 1, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString colored2 = colorizeText(context, s2);
            colored2.setSpan(new RelativeSizeSpan(0.75f), 1, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            stem.setText(colored1);
            hidden.setText(colored2);
        }
    }
}
