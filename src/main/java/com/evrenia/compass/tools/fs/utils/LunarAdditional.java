package com.evrenia.compass.tools.fs.utils;

/**
 * Plain explanations of the 彭祖百忌 lines. Same +1 offset and length as LunarUtil.PENGZU_GAN
 * (by day stem) and LunarUtil.PENGZU_ZHI (by day branch).
 */
public class LunarAdditional {

    /**
     * Index 0 is empty, so 甲 sits at 1 and the index is the stem's position plus one. The array
     * has 11 entries.
     */
    public static final String[] monthTexts = {"",
            "甲日不宜开仓出货，以免财物耗散。",
            "乙日不宜栽种，以免草木不长。",
            "丙日不宜修灶，以免招来灾祸。",
            "丁日不宜剃头，以免头部生疮。",
            "戊日不宜买田受地，以免田主不吉。",
            "己日不宜毁约废契，以免双方俱损。",
            "庚日不宜纺织上机，以免织机空转。",
            "辛日不宜制酱，以免酱味不佳。",
            "壬日不宜开渠放水，以免水患难防。",
            "癸日不宜打官司，以免理亏势弱。"};

    /**
     * Index 0 is empty, so 子 sits at 1. The array has 13 entries.
     */
    public static final String[] dayTexts = {"",
            "子日不宜占卜问卦，以免自招祸患。",
            "丑日不宜冠带就职，以免久离家乡。",
            "寅日不宜祭祀，以免神灵不享。",
            "卯日不宜掘井，以免泉水不甘。",
            "辰日不宜哭泣，以免再逢丧事。",
            "巳日不宜远行，以免财物失散。",
            "午日不宜盖屋顶，以免屋主更换。",
            "未日不宜服药，以免药毒伤身。",
            "申日不宜安床，以免睡卧不宁。",
            "酉日不宜宴客，以免醉酒失态。",
            "戌日不宜食狗肉，以免夜寐不安。",
            "亥日不宜嫁娶，以免不利新人。"};
}
