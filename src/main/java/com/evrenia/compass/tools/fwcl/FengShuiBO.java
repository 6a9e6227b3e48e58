/*
 * Holds per-sector data and turns angles into display text, signs and scores. formatDirection and
 * formatHour turn degree values into localized strings read through the stored Context.
 * directionSign picks +1 or -1 from an angle and two star numbers, and getScoreForAngle maps a
 * fifteen-degree step to one slot of scores, which stays all zeros until written.
 */
package com.evrenia.compass.tools.fwcl;

import android.content.Context;

import com.evrenia.compass.tools.R;

public class FengShuiBO {

    public final Context context;
    public String label;
    public int sector;

    public FengShuiBO(Context context) {
        this.context = context;
    }

    /**
     * getScoreForAngle reads scores at indexes 2 through 9 only.
     */
    public final int[] ratings = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public final int[] scores = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public final int[] counts = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * The angle must be non-negative, since a negative angle gives a negative remainder and an
     * out-of-range index.
     */
    public static int directionSign(int shanXing, int angle, int star) {

        int[] signs = {0, 0, 0};

        // Odd stars (except 5 with an even shanXing) give {-1, -1, 1}, all others {1, 1, -1}
        if (star % 2 != 0 && (star != 5 || shanXing % 2 != 0)) {
            signs[2] = 1;
            signs[0] = -1;
            signs[1] = -1;
        } else {
            signs[2] = -1;
            signs[0] = 1;
            signs[1] = 1;
        }

        // Each 15-degree step selects the next slot, cycling every 45 degrees. With star 3 the
        // signs are {-1, -1, 1}, and angle 45 gives 45 / 15 = 3, 3 % 3 = 0, so the result is -1.
        // Star 5 with an even shanXing takes {1, 1, -1}, so angle 30 gives slot 2 and returns -1.
        return signs[(angle / 15) % 3];
    }

    /**
     * The degree value is divided by 15 and rounded to an hour index: 100 gives 6.67, then 7, and
     * its opposite is 19. Values from 0 to just under 352.5 give indexes 0 to 23, and both the
     * index and its opposite (12 apart) read the dizhi array.
     */
    public final String formatHour(String lang_tag, float nine_period) {

        double res = nine_period;
        res /= 15;
        res = Math.round(res);
        int hourIndex = (int) res;

        int oppositeIndex;
        if (hourIndex >= 12) {
            oppositeIndex = hourIndex - 12;
        } else {
            oppositeIndex = hourIndex + 12;
        }

        String hourTitle = context.getResources().getString(R.string.hour2);
        String[] dizhi_text_from_id = context.getResources().getStringArray(R.array.dizhi);
        String leading2 = context.getResources().getString(R.string.leading2);

        String ofH = "";
        // Any language tag other than exactly "zh" or "zh-CN" joins the parts with spaces.
        if (!lang_tag.equals("zh") && !lang_tag.equals("zh-CN")) {
            ofH = hourTitle + " " + dizhi_text_from_id[oppositeIndex] + " " + leading2 + " " + dizhi_text_from_id[hourIndex];
        } else {
            ofH = hourTitle + dizhi_text_from_id[oppositeIndex] + leading2 + dizhi_text_from_id[hourIndex];
        }

        return ofH;
    }

    /**
     * Multiples of 15 map in groups of three to one slot: 90 reads scores[8], and 0, 15, 345 and
     * 360 all read scores[6]. Any other value, such as 20, returns 0.
     */
    public final int getScoreForAngle(int shanXing) {
        int score = 0;
        switch (shanXing) {
            case 75:
            case 90:
            case 105:
                score = scores[8];
                break;
            case 30:
            case 45:
            case 60:
                score = scores[4];
                break;
            case 300:
            case 315:
            case 330:
                score = scores[2];
                break;
            case 255:
            case 270:
            case 285:
                score = scores[3];
                break;

            case 210:
            case 225:
            case 240:
                score = scores[7];
                break;
            case 120:
            case 135:
            case 150:
                score = scores[9];
                break;
            case 0:
            case 15:
            case 345:
            case 360:
                score = scores[6];
                break;
            case 165:
            case 180:
            case 195:
                score = scores[5];
                break;
            default:
                break;
        }
        return score;
    }

    /**
     * The angle is rounded first, so each label covers whole degrees in 45-degree sectors centered
     * on north, northeast and so on. 22.4 rounds to 22 and gives north, while 22.5 rounds to 23
     * and gives northeast.
     */
    public final String formatDirection(float direction) {
        int f = Math.round(direction);
        double res = f;

        String directionTitle;
        String degreeSign = context.getResources().getString(R.string.degreeSign);

        // Covers rounded values from 0 through 22. Math.round(-0.4f) is 0, so small negative
        // inputs still land here.
        if (f >= 0 && !(res >= 22.5)) {
            directionTitle = context.getResources().getString(R.string.direction_n);//北
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 22.5 && res < 67.5) {
            directionTitle = context.getResources().getString(R.string.direction_ne);//东北
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 67.5 && res < 112.5) {
            directionTitle = context.getResources().getString(R.string.direction_e);//东
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 112.5 && res < 157.5) {
            directionTitle = context.getResources().getString(R.string.direction_se);//东南
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 157.5 && res < 202.5) {
            directionTitle = context.getResources().getString(R.string.direction_s);//南
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 202.5 && res < 247.5) {
            directionTitle = context.getResources().getString(R.string.direction_sw);//西南
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 247.5 && res < 292.5) {
            directionTitle = context.getResources().getString(R.string.direction_w);//西
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 292.5 && res < 337.5) {
            directionTitle = context.getResources().getString(R.string.direction_nw);//西北
            directionTitle = directionTitle + " " + f + degreeSign;
        } else if (res >= 337.5 && res <= 360) {
            directionTitle = context.getResources().getString(R.string.direction_n);//北
            directionTitle = directionTitle + " " + f + degreeSign;
        } else {
            directionTitle = "";
        }

        return directionTitle;
    }
}
