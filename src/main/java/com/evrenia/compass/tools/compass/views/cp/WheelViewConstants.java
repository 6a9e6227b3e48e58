/*
 * Shared colours, the 24-mountain name ring and stateless helpers for the wheel views. The helpers
 * turn a heading in degrees into a sitting/facing mountain label or an eight-sector direction
 * label. Others pick image file names for three size tiers or fold an angle into 0 to 360. None of
 * them keep state between calls, so they can be called in any order.
 */
package com.evrenia.compass.tools.compass.views.cp;

import android.graphics.Color;

import app.geometry.TextHelper;

public class WheelViewConstants {

    // 顏色值
    public final static int COLOR_RED = Color.parseColor("#ce451c");

    public final static int COLOR_BLUE = Color.parseColor("#3562ce");

    public final static int COLOR_DARK_GREEN = Color.parseColor("#2e5243");

    public final static int COLOR_GREEN = Color.parseColor("#63a626");

    public final static int COLOR_PURPLE = Color.parseColor("#832b97");

    public final static int COLOR_WHITE = Color.parseColor("#FFFFFF");

    public final static int COLOR_BLACK = Color.parseColor("#000000");

    public static final int COLOR_CREAM = Color.parseColor("#FFF5D1");

    public static final int COLOR_GOLD = Color.parseColor("#FFD700");

    public static final int COLOR_GOLDENROD = Color.parseColor("#DAA520");

    public static final int COLOR_DARK_GOLDENROD = Color.parseColor("#B8860B");

    // 24山列表
    public final static String[] MOUNTAIN_NAMES = {"子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙",
            "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥", "壬"};

    /**
     * Maps a heading to a facing mountain in 15-degree bands centred on multiples of 15, with the
     * index counting down as degrees rise; the band from 352.5 through 0 to 7.5 keeps index 0.
     */
    public static String getMountainDirection(float degrees) {
        int index = 0;
        // Inputs are expected to be at least -360: adding 360 before the modulo folds those into 0
        // to 360, while anything lower stays negative under Java's signed % and matches no band,
        // giving index 0.
        double compressedDegrees = (degrees + 360) % 360;
        // Example: 100 degrees falls in 97.5 to 112.5, so index 17 is the facing mountain and
        // index (17+12)%24 = 5 is the sitting one.
        if (compressedDegrees >= 7.5 && compressedDegrees < 22.5) {
            index = 23;
        } else if (compressedDegrees >= 22.5 && compressedDegrees < 37.5) {
            index = 22;
        } else if (compressedDegrees >= 37.5 && compressedDegrees < 52.5) {
            index = 21;
        } else if (compressedDegrees >= 52.5 && compressedDegrees < 67.5) {
            index = 20;
        } else if (compressedDegrees >= 67.5 && compressedDegrees < 82.5) {
            index = 19;
        } else if (compressedDegrees >= 82.5 && compressedDegrees < 97.5) {
            index = 18;
        } else if (compressedDegrees >= 97.5 && compressedDegrees < 112.5) {
            index = 17;
        } else if (compressedDegrees >= 112.5 && compressedDegrees < 127.5) {
            index = 16;
        } else if (compressedDegrees >= 127.5 && compressedDegrees < 142.5) {
            index = 15;
        } else if (compressedDegrees >= 142.5 && compressedDegrees < 157.5) {
            index = 14;
        } else if (compressedDegrees >= 157.5 && compressedDegrees < 172.5) {
            index = 13;
        } else if (compressedDegrees >= 172.5 && compressedDegrees < 187.5) {
            index = 12;
        } else if (compressedDegrees >= 187.5 && compressedDegrees < 202.5) {
            index = 11;
        } else if (compressedDegrees >= 202.5 && compressedDegrees < 217.5) {
            index = 10;
        } else if (compressedDegrees >= 217.5 && compressedDegrees < 232.5) {
            index = 9;
        } else if (compressedDegrees >= 232.5 && compressedDegrees < 247.5) {
            index = 8;
        } else if (compressedDegrees >= 247.5 && compressedDegrees < 262.5) {
            index = 7;
        } else if (compressedDegrees >= 262.5 && compressedDegrees < 277.5) {
            index = 6;
        } else if (compressedDegrees >= 277.5 && compressedDegrees < 292.5) {
            index = 5;
        } else if (compressedDegrees >= 292.5 && compressedDegrees < 307.5) {
            index = 4;
        } else if (compressedDegrees >= 307.5 && compressedDegrees < 322.5) {
            index = 3;
        } else if (compressedDegrees >= 322.5 && compressedDegrees < 337.5) {
            index = 2;
        } else if (compressedDegrees >= 337.5 && compressedDegrees < 352.5) {
            index = 1;
        }
        // the sitting mountain is opposite the facing one
        return "坐" + MOUNTAIN_NAMES[(index + 24 - 12) % 24] + "向" + MOUNTAIN_NAMES[index];
    }

    /**
     * Labels a heading with one of eight 45-degree sectors plus the reversed angle, which is 360
     * minus the normalised input, to one decimal place.
     */
    public static String formatCardinalDegree(float degrees) {
        // The reversal turns 0 into 360 and 90 into 270; for example, degrees 100 gives temp 260,
        // which lands in 247.5 to 292.5 and prints as 正西 260.0°.
        float temp = 360 - ((degrees + 360) % 360);
        double compressedDegrees = temp;
        String format;
        // Both 360 and values near 0 count as north, and each boundary (22.5, 67.5, 112.5 and so
        // on) goes to the cardinal label because those branches use inclusive bounds.
        if ((compressedDegrees >= 337.5 && temp <= 360.0f) || (temp >= 0 && compressedDegrees <= 22.5)) {
            format = "正北";
        } else if (compressedDegrees > 22.5 && compressedDegrees < 67.5) {
            format = "东北";
        } else if (compressedDegrees >= 67.5 && compressedDegrees <= 112.5) {
            format = "正东";
        } else if (compressedDegrees > 112.5 && compressedDegrees < 157.5) {
            format = "东南";
        } else if (compressedDegrees >= 157.5 && compressedDegrees <= 202.5) {
            format = "正南";
        } else if (compressedDegrees > 202.5 && compressedDegrees < 247.5) {
            format = "西南";
        } else if (compressedDegrees >= 247.5 && compressedDegrees <= 292.5) {
            format = "正西";
        } else {
            format = "西北";
        }
        // String.format uses the default locale, so the decimal separator may be a comma on some
        // devices.
        return String.format("%s %.1f°", format, temp);
    }

    /**
     * Chooses the tier from an exact size: 3240 is high, 2160 is middle and any other value is
     * low; for example, prefix x with 2160 and isInner true gives x_wheel_middle_in.png.
     */
    public static String getWheelImageName(String prefix, int imageSize, boolean isInner) {
        String value = "in";
        if (!isInner) {
            value = "out";
        }

        if (imageSize == 3240) {
            return prefix + "_wheel_high_" + value + ".png";
        } else if (imageSize == 2160) {
            return prefix + "_wheel_middle_" + value + ".png";
        } else {
            return prefix + "_wheel_low_" + value + ".png";
        }
    }

    /**
     * Uses the same three tiers, compared against the same sizes, as getWheelImageName, and joins
     * compassName with the tier's pointer suffix.
     */
    public static String getPointerImageName(int dpi, String compassName) {
        if (dpi == 3240) {
            return TextHelper.concatStrings(compassName, "_pointer_high.png");
        } else if (dpi == 2160) {
            return TextHelper.concatStrings(compassName, "_pointer_middle.png");
        } else {
            return TextHelper.concatStrings(compassName, "_pointer_low.png");
        }
    }

    /**
     * Returns an angle from 0 up to 360: values already within -180 to 180 skip the modulo, and
     * negative results are shifted up by a full turn.
     */
    public static float normalizeAngle(float angle) {
        if (angle > 180.0f || angle < -180.0f) {
            // Java's % keeps the sign, so -190 stays -190 here and becomes 170 below, while 370
            // becomes 10.
            angle %= 360;
        }

        if (angle >= 0.0f) {
            return angle;
        } else {
            // Same as angle + 360; for example, -90 gives 270.
            return (180.0f + angle) + 180.0f;
        }
    }
}
