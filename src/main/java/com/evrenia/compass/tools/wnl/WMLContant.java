package com.evrenia.compass.tools.wnl;

/**
 * Fixed tables of the almanac: the meridian ruling each two-hour period (子时胆经 … 亥时三焦经)
 * and the zodiac animals in harmony with an animal (its two 三合 partners, then its 六合 partner).
 */
public class WMLContant {
    public static WMLContant instance;

    private static final String[] BODIES = {"胆", "肝", "肺", "大肠", "胃", "脾", "心", "小肠", "膀胱", "肾", "心包", "三焦"};
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** Per animal (鼠 first): the two 三合 animals, then the 六合 animal. */
    private static final String[] HARMONY = {"猴龙牛", "蛇鸡鼠", "马狗猪", "猪羊狗", "鼠猴鸡", "鸡牛猴",
            "虎狗羊", "猪兔马", "鼠龙蛇", "蛇牛龙", "虎马兔", "兔羊虎"};

    /** hourIndex 0..11, 子 first. */
    public ShiChen2Body getShiChenBody(int hourIndex) {
        // hourIndex outside 0..11 throws ArrayIndexOutOfBoundsException.
        return new ShiChen2Body(BODIES[hourIndex]);
    }

    /** animal is a zodiac animal such as "龙"; an unknown name gives 鼠's row. */
    public String[] getShengXiao(String animal) {
        // indexOf gives -1 for a name not in ANIMALS, and max clamps that to row 0.
        String row = HARMONY[Math.max(0, ANIMALS.indexOf(animal))];
        // Each row holds exactly three one-character animals. For example, 龙 gives "鼠猴鸡": 鼠 and 猴
        // (三合), then 鸡 (六合).
        return new String[]{row.substring(0, 1), row.substring(1, 2), row.substring(2, 3)};
    }
}
