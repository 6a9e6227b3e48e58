/*
 * Fills static lookup tables once, in the static initializer, when the class is first used. Fixed
 * relations are entered as space-separated key and text lists through pairs. Derived tables are
 * computed from element indices in WU_XING using element and wx, which wrap modulo five so that
 * offsets such as e - 1 work. Values are raw Maps, so callers cast what they read.
 */
package com.evrenia.compass.tools.fs.core.bazi;

import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookup tables of the BaZi chart. The traditional tables (relations, 司令, 旺相休囚死, 称骨
 * weights, 命卦) are data; the explanation texts are kept plain and built from the elements.
 */
public class BaZiMap {

    static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    /** 木火土金水: element i generates (i + 1) % 5 and overcomes (i + 2) % 5. */
    static final String WU_XING = "木火土金水";

    public static final Map ganYinYang = new HashMap();
    public static final Map ganWuXing = LunarUtil.WU_XING_GAN;
    public static final Map zhiWuXing = LunarUtil.WU_XING_ZHI;
    public static final Map shiShenMap = LunarUtil.SHI_SHEN_GAN;

    /** 天干五合, 相冲, 相克, 相生 */
    public static final Map ganRelationMap1 = new HashMap();
    public static final Map ganRelationMap2 = new HashMap();
    public static final Map ganRelationMap3 = new HashMap();
    public static final Map ganRelationMap4 = new HashMap();

    /** 地支六合, 六冲, 六害, 相破, 相刑, 自刑, 半合, 半会, 暗合 */
    public static final Map zhiRelationMap1 = new HashMap();
    public static final Map zhiRelationMap2 = new HashMap();
    public static final Map zhiRelationMap3 = new HashMap();
    public static final Map zhiRelationMap4 = new HashMap();
    public static final Map zhiRelationMap5 = new HashMap();
    public static final Map zhiRelationMap6 = new HashMap();
    public static final Map zhiRelationMap7 = new HashMap();
    public static final Map zhiRelationMap8 = new HashMap();
    public static final Map zhiRelationMap9 = new HashMap();
    /** 三合, 三会, 三刑 (any order of the three branches is looked up by BaZi) */
    public static final Map zhiTripleMap = new HashMap();

    /** month branch -> ruling stem by whole days since the 节 (人元司令) */
    public static final Map monthSiLing = new HashMap();
    /** month branch -> 旺相休囚死 of the five elements */
    public static final Map lifeStageMap = new HashMap();
    /** day gan-zhi -> text */
    public static final Map dayLifeStageMap = new HashMap();
    /** day stem + stem/branch -> 身强 (same or generating element) / 身弱 */
    public static final Map strengthMap = new HashMap();
    /** day stem -> stems and branches; favorable/unfavorable and forward/backward have equal lengths */
    public static final Map favorableMap = new HashMap();
    public static final Map unfavorableMap = new HashMap();
    public static final Map forwardMap = new HashMap();
    public static final Map backwardMap = new HashMap();

    /** 称骨 weights in 钱 */
    public static final Map yearBoneWeightMap = new HashMap();
    public static final Map monthBoneWeightMap = new HashMap();
    public static final Map dayBoneWeightMap = new HashMap();
    public static final Map hourBoneWeightMap = new HashMap();
    public static final Map maleBonePoemMap = new HashMap();
    public static final Map femaleBonePoemMap = new HashMap();

    /** 1-9 -> [命卦, 命宫 text, 宅命 text] */
    public static final Map mingGuaMap = new HashMap();
    public static final String[] monthNames = new String[12];
    public static final Map naYinDescriptionMap = new HashMap();
    /** day stem + 春/夏/秋/冬/四季末 -> useful elements */
    public static final Map usefulGodMap = new HashMap();
    public static final Map usefulGodDetailMap = new HashMap();
    /** na-yin element + lunar month 1..12 -> text */
    public static final Map lifeAdviceMap = new HashMap();

    /**
     * Maps a stem or branch to its WU_XING index through the lunar element tables. Anything found
     * in GAN counts as a stem; 子 is not, so it reads the branch table and yields 4 for 水.
     */
    static int element(String ganOrZhi) {
        Object wuXing = GAN.contains(ganOrZhi) ? LunarUtil.WU_XING_GAN.get(ganOrZhi) : LunarUtil.WU_XING_ZHI.get(ganOrZhi);
        return WU_XING.indexOf((String) wuXing);
    }

    /**
     * Adds 5 before the remainder so offsets down to -5 wrap, e.g. wx(-1) is 水 and wx(6) is 火.
     */
    static String wx(int index) {
        return WU_XING.substring((index + 5) % 5, (index + 5) % 5 + 1);
    }

    /** All stems and branches of the given elements, padded with "" to length. */
    static List<String> chars(int length, int... elements) {
        List<String> list = new ArrayList<>();
        for (int e : elements) {
            for (String c : (GAN + ZHI).split("")) {
                if (element(c) == (e + 5) % 5) list.add(c);
            }
        }
        while (list.size() < length) list.add("");
        return list;
    }

    /**
     * Splits both strings on spaces and pairs them by position, so they must have the same number
     * of words. With both set, the reversed key maps to the same text, so 己甲 also finds 甲己合化土.
     */
    static void pairs(Map map, String keys, String texts, boolean both) {
        String[] k = keys.split(" ");
        String[] t = texts.split(" ");
        for (int i = 0; i < k.length; i++) {
            map.put(k[i], t[i]);
            if (both) map.put(new StringBuilder(k[i]).reverse().toString(), t[i]);
        }
    }

    static {
        // the lunar tables hold message keys until its I18n is loaded
        I18n.getLanguage();
        // Even positions in GAN are 阳 (甲 丙 戊 庚 壬) and odd positions are 阴.
        for (int i = 0; i < 10; i++) ganYinYang.put(GAN.substring(i, i + 1), i % 2 == 0 ? "阳" : "阴");

        pairs(ganRelationMap1, "甲己 乙庚 丙辛 丁壬 戊癸", "甲己合化土 乙庚合化金 丙辛合化水 丁壬合化木 戊癸合化火", true);
        pairs(ganRelationMap2, "甲庚 乙辛 丙壬 丁癸", "甲庚相冲 乙辛相冲 丙壬相冲 丁癸相冲", true);
        // 相克 and 相生 are derived rather than listed. a overcomes b when b's element is two steps on
        // and both share yin-yang, so 甲 and 戊 give 甲克戊. One step on gives 生, e.g. 甲生丙.
        for (String a : GAN.split("")) {
            for (String b : GAN.split("")) {
                if (element(b) == (element(a) + 2) % 5 && ganYinYang.get(a).equals(ganYinYang.get(b))) {
                    ganRelationMap3.put(a + b, a + "克" + b);
                }
                if (element(b) == (element(a) + 1) % 5 && ganYinYang.get(a).equals(ganYinYang.get(b))) {
                    ganRelationMap4.put(a + b, a + "生" + b);
                }
            }
        }

        pairs(zhiRelationMap1, "子丑 寅亥 卯戌 辰酉 巳申 午未", "子丑合土 寅亥合木 卯戌合火 辰酉合金 巳申合水 午未合土", true);
        pairs(zhiRelationMap2, "子午 丑未 寅申 卯酉 辰戌 巳亥", "子午相冲 丑未相冲 寅申相冲 卯酉相冲 辰戌相冲 巳亥相冲", true);
        pairs(zhiRelationMap3, "子未 丑午 寅巳 卯辰 申亥 酉戌", "子未相害 丑午相害 寅巳相害 卯辰相害 申亥相害 酉戌相害", true);
        pairs(zhiRelationMap4, "子酉 卯午 辰丑 未戌 寅亥 巳申", "子酉相破 卯午相破 辰丑相破 未戌相破 寅亥相破 巳申相破", true);
        pairs(zhiRelationMap5, "子卯 寅巳 巳申 申寅 丑戌 戌未 未丑", "子卯相刑 寅巳相刑 巳申相刑 申寅相刑 丑戌相刑 戌未相刑 未丑相刑", true);
        pairs(zhiRelationMap6, "辰辰 午午 酉酉 亥亥", "辰辰自刑 午午自刑 酉酉自刑 亥亥自刑", false);
        pairs(zhiRelationMap7, "申子 子辰 申辰 亥卯 卯未 亥未 寅午 午戌 寅戌 巳酉 酉丑 巳丑",
                "申子半合水 子辰半合水 申辰半合水 亥卯半合木 卯未半合木 亥未半合木 寅午半合火 午戌半合火 寅戌半合火 巳酉半合金 酉丑半合金 巳丑半合金", true);
        pairs(zhiRelationMap8, "寅卯 卯辰 巳午 午未 申酉 酉戌 亥子 子丑",
                "寅卯半会木 卯辰半会木 巳午半会火 午未半会火 申酉半会金 酉戌半会金 亥子半会水 子丑半会水", true);
        pairs(zhiRelationMap9, "寅丑 卯申 午亥", "寅丑暗合 卯申暗合 午亥暗合", true);
        pairs(zhiTripleMap, "申子辰 亥卯未 寅午戌 巳酉丑 寅卯辰 巳午未 申酉戌 亥子丑 寅巳申 丑戌未",
                "申子辰三合水局 亥卯未三合木局 寅午戌三合火局 巳酉丑三合金局 寅卯辰三会木方 巳午未三会火方 申酉戌三会金方 亥子丑三会水方 寅巳申三刑 丑戌未三刑", false);

        // 人元司令: stem and its days, in order from the 节
        String[] siLing = {"寅戊7丙7甲16", "卯甲10乙20", "辰乙9癸3戊18", "巳戊5庚9丙16", "午丙10己9丁11", "未丁9乙3己18",
                "申戊7壬7庚16", "酉庚10辛20", "戌辛9丁3戊18", "亥戊7甲5壬18", "子壬10癸20", "丑癸9辛3己18"};
        for (String row : siLing) {
            List<String> days = new ArrayList<>();
            // The split falls between a digit and the next stem, so 戊7丙7甲16 becomes 戊7, 丙7 and
            // 甲16. Each stem is then repeated once per day.
            String[] parts = row.substring(1).split("(?<=\\d)(?=\\D)");
            for (String part : parts) {
                for (int d = Integer.parseInt(part.substring(1)); d > 0; d--) days.add(part.substring(0, 1));
            }
            while (days.size() < 32) days.add(days.get(days.size() - 1));
            monthSiLing.put(row.substring(0, 1), days);
        }

        // 旺相休囚死: the season's element is 旺, the one it generates 相, the one generating it 休,
        // the one overcoming it 囚, the one it overcomes 死
        for (String zhi : ZHI.split("")) {
            // The four 土 branches take 土 as their season element. For example, 寅 gives 木旺 火相 水休 金囚
            // 土死, and 辰 gives 土旺 金相 火休 木囚 水死.
            int e = "辰戌丑未".contains(zhi) ? 2 : element(zhi);
            lifeStageMap.put(zhi, Arrays.asList(wx(e) + "旺", wx(e + 1) + "相", wx(e - 1) + "休", wx(e - 2) + "囚", wx(e + 2) + "死"));
        }

        for (String gz : LunarUtil.JIA_ZI) {
            String gan = gz.substring(0, 1);
            String zhi = gz.substring(1, 2);
            int ganIndex = GAN.indexOf(gan);
            int zhiIndex = ZHI.indexOf(zhi);
            // Yang stems count forward through the branches from their 长生 offset and yin stems
            // count backward. The double remainder turns a negative sum such as -3 into 9 before
            // it indexes CHANG_SHENG.
            int stage = LunarUtil.CHANG_SHENG_OFFSET.get(gan) + (ganIndex % 2 == 0 ? zhiIndex : -zhiIndex);
            stage = (stage % 12 + 12) % 12;
            dayLifeStageMap.put(gz, gz + "日：日主" + gan + wx(element(gan)) + "坐" + zhi + wx(element(zhi))
                    + "，日支藏干" + String.join("、", LunarUtil.ZHI_HIDE_GAN.get(zhi))
                    + "，日主于日支为" + LunarUtil.CHANG_SHENG[stage] + "之地，纳音" + LunarUtil.NAYIN.get(gz) + "。");
        }

        for (String dayGan : GAN.split("")) {
            int e = element(dayGan);
            for (String c : (GAN + ZHI).split("")) {
                int o = element(c);
                // A char counts as strong when its element equals the day element or generates it.
                // For day 甲 (木), 子 (水) gives 身强 and 申 (金) gives 身弱.
                strengthMap.put(dayGan + c, (o == e || (o + 1) % 5 == e) ? "身强" : "身弱");
            }
            // Lists never exceed 10 because only 土 has six chars. Day 庚 gets 土 and 金, six plus
            // four; day 甲 gets 水 and 木, eight chars padded with two empty strings.
            favorableMap.put(dayGan, chars(10, e - 1, e));
            unfavorableMap.put(dayGan, chars(10, e + 3, e + 1));
            forwardMap.put(dayGan, chars(10, e + 1, e + 2));
            backwardMap.put(dayGan, chars(10, e + 3, e - 1));
            // season element: 春木 夏火 秋金 冬水 四季末土
            String[] seasons = {"春", "夏", "四季末", "秋", "冬"};
            // Season s has element s, since the array follows 木 火 土 金 水. A strong season calls for
            // the element the day element generates and the one overcoming it. A weak season calls
            // for its generator and its own element, so 甲 in 冬 gives 火 and 金, and in 秋 gives 水 and
            // 木.
            for (int s = 0; s < 5; s++) {
                String season = seasons[s];
                boolean strong = s == e || (s + 1) % 5 == e;
                usefulGodMap.put(dayGan + season, strong ? Arrays.asList(wx(e + 1), wx(e + 3)) : Arrays.asList(wx(e - 1), wx(e)));
            }
        }

        String[] yearWeights = ("12 9 6 7 12 5 9 8 7 8 15 9 16 8 8 19 12 6 8 7 5 15 6 16 15 7 9 12 10 7 "
                + "15 6 5 14 14 9 7 7 9 12 8 7 13 5 14 5 9 17 5 7 12 8 8 6 19 6 8 16 10 6").split(" ");
        // The 60 year weights are keyed by gan-zhi in JIA_ZI order. The month and hour weights are
        // keyed by branch in ZHI order, and the 30 day weights by DAY[1] to DAY[30].
        for (int i = 0; i < 60; i++) yearBoneWeightMap.put(LunarUtil.JIA_ZI[i], Integer.valueOf(yearWeights[i]));
        String[] monthWeights = "9 5 16 9 15 8 16 9 15 18 18 8".split(" ");
        for (int i = 0; i < 12; i++) monthBoneWeightMap.put(ZHI.substring(i, i + 1), Integer.valueOf(monthWeights[i]));
        String[] dayWeights = "5 10 8 15 16 15 8 16 8 16 9 17 8 17 10 8 9 18 5 15 10 9 8 9 15 18 7 8 16 6".split(" ");
        for (int i = 0; i < 30; i++) dayBoneWeightMap.put(LunarUtil.DAY[i + 1], Integer.valueOf(dayWeights[i]));
        String[] hourWeights = "16 6 7 10 9 16 10 8 8 9 6 6".split(" ");
        for (int i = 0; i < 12; i++) hourBoneWeightMap.put(ZHI.substring(i, i + 1), Integer.valueOf(hourWeights[i]));
        String[] bands = {"早年辛劳，诸事多靠自身，勤俭持家，晚景渐安。", "衣食平稳，凡事须脚踏实地，中年以后渐有积蓄。",
                "为人聪明，做事有成，中年家业渐兴，晚年安乐。", "才干出众，易得贵人相助，事业有成，福禄双全。",
                "福厚禄丰，一生少有大忧，名利可期。"};
        // Texts cover weights 21 to 72 for men and 21 to 71 for women. Each band spans ten
        // weights, so 45 gives (45 - 21) / 10 = 2, the third band, and 72 is clamped to the fifth
        // band.
        for (int w = 21; w <= 72; w++) {
            String band = bands[Math.min((w - 21) / 10, 4)];
            maleBonePoemMap.put(w, "骨重" + BaZi.formatLuckDuration(w) + "：" + band);
            if (w <= 71) femaleBonePoemMap.put(w, "骨重" + BaZi.formatLuckDuration(w) + "：" + band);
        }

        String[][] gua = {{"坎", "水", "北", "东四命"}, {"坤", "土", "西南", "西四命"}, {"震", "木", "东", "东四命"},
                {"巽", "木", "东南", "东四命"}, {"坤", "土", "西南", "西四命"}, {"乾", "金", "西北", "西四命"},
                {"兑", "金", "西", "西四命"}, {"艮", "土", "东北", "西四命"}, {"离", "火", "南", "东四命"}};
        // Each key is the row index plus one. The third text names the four houses of the row's
        // 东四命 or 西四命 group.
        for (int i = 0; i < 9; i++) {
            String[] g = gua[i];
            mingGuaMap.put(i + 1, Arrays.asList(g[0] + "命（" + g[3] + "）", g[0] + "卦属" + g[1] + "，本位在" + g[2] + "方。",
                    g[3] + "之人宜住" + ("东四命".equals(g[3]) ? "坎、离、震、巽" : "乾、坤、艮、兑") + "四宅，吉方与本命同组。"));
        }

        for (int i = 0; i < 12; i++) monthNames[i] = LunarUtil.MONTH[i + 1] + "月";

        String[] traits = {"木主仁，其性直，为人正直仁厚，有上进心。", "火主礼，其性急，为人热情开朗，做事果断。",
                "土主信，其性重，为人诚实守信，稳重踏实。", "金主义，其性刚，为人刚毅果决，重义气。", "水主智，其性聪，为人聪明灵活，善于应变。"};
        String[][] details = {{"颜色：绿色、青色", "方位：东方", "行业：林木、文教、出版、纺织"},
                {"颜色：红色、紫色", "方位：南方", "行业：能源、餐饮、电子、传媒"},
                {"颜色：黄色、棕色", "方位：中央", "行业：地产、建筑、农业、仓储"},
                {"颜色：白色、金色", "方位：西方", "行业：金融、机械、五金、法律"},
                {"颜色：黑色、蓝色", "方位：北方", "行业：物流、贸易、水产、旅游"}};
        String[] seasons = {"春", "春", "春", "夏", "夏", "夏", "秋", "秋", "秋", "冬", "冬", "冬"};
        // Element i selects traits[i] and details[i], so both arrays must keep the 木 火 土 金 水
        // order. lifeAdviceMap keys join the element and the month number, e.g. 木3, and months 1
        // to 3 read as 春.
        for (int i = 0; i < 5; i++) {
            naYinDescriptionMap.put(wx(i), traits[i]);
            usefulGodDetailMap.put(wx(i), Arrays.asList(details[i]));
            for (int m = 1; m <= 12; m++) {
                lifeAdviceMap.put(wx(i) + m, "纳音属" + wx(i) + "，生于" + seasons[m - 1] + "季" + LunarUtil.MONTH[m] + "月。"
                        + traits[i] + "宜取长补短，顺势而为，遇事多思而后行。");
            }
        }
    }
}
