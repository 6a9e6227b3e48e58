/*
 * Builds a complete BaZi chart from a BaZiSetting in one constructor. The birth Date becomes a
 * Solar and a Lunar, and the four pillars' stems and branches are read under the chosen year and
 * month conventions. Per-pillar WuXing, NaYin, XunKong, ten-god stars, hidden stems and DiShi are
 * read from the Lunar's EightChar. Shen-sha are gathered in a BaZiShenShaUtil through table
 * lookups keyed on stems, branches and NaYin, and stem and branch relations come from trying every
 * ordered pair and triple of pillars against BaZiMap tables. The constructor then fills the
 * remaining public fields by calling the calc methods in a fixed order, because later methods read
 * fields that earlier ones set.
 */
package com.evrenia.compass.tools.fs.core.bazi;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.JieQi;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;
import com.nlf.calendar.eightchar.LiuYue;
import com.nlf.calendar.eightchar.XiaoYun;
import com.nlf.calendar.eightchar.Yun;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;
import com.evrenia.compass.tools.fs.core.bazi.shensha.BaZiShenShaMap;
import com.evrenia.compass.tools.fs.core.bazi.shensha.BaZiShenShaUtil;
import com.evrenia.compass.tools.fs.utils.CommonUtil;
import com.evrenia.compass.tools.fs.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps every result in a public field, mostly raw Lists of Strings. The final fields are set
 * directly in the constructor, and the non-final ones are filled by the public calc methods that
 * the constructor calls in sequence.
 */
public class BaZi {

    // ==================== 出生信息 ====================
    /** 性别（"男"/"女"） */
    public final String gender;
    /** 阳历 */
    public final Solar solarDate;
    /** 阴历 */
    public final Lunar lunarDate;
    /** 星期（如"周二"） */
    public final String week;
    /**
     * Holds the second character of lunarDate.getSeason(). It is passed to the shen-sha util as
     * shengXiao and is used as a key prefix for shenShaMap42.
     */
    public final String shengXiao;

    // ==================== 八字四柱 - 天干 ====================
    public final String yearStem;
    public final String monthStem;
    public final String dayStem;
    public final String hourStem;

    // ==================== 八字四柱 - 地支 ====================
    public final String yearBranch;
    public final String monthBranch;
    public final String dayBranch;
    public final String hourBranch;

    // ==================== 八字四柱 - 干支 ====================
    public final String yearXun;
    public final String monthXun;
    public final String dayXun;
    public final String hourXun;
    /**
     * Set from the Lunar's year ShengXiao getter that matches yearGanZhiType 0, 1 or 2. For any
     * other type it stays null.
     */
    public String taiYuan;

    /** 八字四柱干支（按年月日时顺序） */
    public final List pillars;

    // ==================== 八字五行 ====================
    public final String yearPillar;
    public final String monthPillar;
    public final String dayPillar;
    public final String hourPillar;
    public final String yearStemChar;
    public final String monthStemChar;
    public final String dayStemChar;
    public final String hourStemChar;
    public final String yearBranchChar;
    public final String monthBranchChar;
    public final String dayBranchChar;
    public final String hourBranchChar;
    public final List pillarList;

    // ==================== 八字纳音 ====================
    public final String yearStemName;
    public final String dayNaYin;
    public final List naYinList;

    // ==================== 八字旬空 ====================
    public final String yearStemDeity;
    public final String monthStemDeity;
    public final String dayStemDeity;
    public final String hourStemDeity;
    public final List deityList;

    // ==================== 八字星象与星位 ====================
    /** 八字年、月、日、时主星 */
    public final String yearStar;
    public final String monthStar;
    /**
     * Not taken from the ten-god table: gender 1 gives 元男, gender 0 gives 元女, and any other gender
     * value leaves it null.
     */
    public String dayStar;
    public final String hourStar;

    /** 八字年、月、日、时藏干 */
    public final List yearHiddenStems;
    public final List monthHiddenStems;
    public final List dayHiddenStems;
    public final List hourHiddenStems;

    /** 八字年、月、日、时副星 */
    public final ArrayList yearSubStars;
    public final ArrayList monthSubStars;
    public final ArrayList daySubStars;
    public final ArrayList hourSubStars;
    /** 八字年、月、日、时地势 */
    public final String yearTerrain;
    public final String monthTerrain;
    public final String dayTerrain;
    public final String hourTerrain;
    /** 神煞计算结果 */
    public final BaZiShenShaUtil shenShaUtil;
    /** 八字年、月、日、时四柱神煞 */
    public final ArrayList yearStemShenSha;
    public final ArrayList monthStemShenSha;
    public final ArrayList dayStemShenSha;
    public final ArrayList hourStemShenSha;
    /** 四柱天干之间的关系 */
    public final ArrayList tianGanHeJu;
    /** 四柱地支之间的关系 */
    public final ArrayList diZhiRelations;
    /** 起运、司令与节气 */
    public final String startLuckText;
    /**
     * Set only when the monthSiLing entry for daysToStartLuck is non-empty. Otherwise it stays
     * null.
     */
    public String dutyText;
    public final String prevJieQi;
    public final String prevJieQiTime;
    /**
     * Whole days from the previous 节 to the birth time, taken from the days entry of
     * DateUtil.dateDiff. The value is used as an index into the month branch's monthSiLing list.
     */
    public int daysToStartLuck;
    public final String nextJieQi;
    public final String nextJieQiTime;

    // ==================== 胎元/胎息/命宫/身宫 ====================
    public String fetalGodDescription;
    public String fetalGodDirection;
    public String fetalGodPosition;
    public String fetusText;
    public String breathText;
    public String lifePalaceText;
    public String bodyPalaceText;
    public String mingGong;
    public String mingGongNaYin;
    public String mingGongZhi;
    public final List lifeStagesList;
    public final String dayLifeStage;
    /**
     * One of 平衡, 接近平衡, 身弱 or 身强, set by calcSelfStrength from a weighted score out of 100.
     */
    public String selfStrength;

    // ==================== 大运与流年流月 ====================
    public ArrayList majorLuckList;
    /**
     * One [year, age, ganzhi] entry per XiaoYun year, appended DaYun by DaYun.
     */
    public ArrayList minorLuckList;
    /**
     * One [year, age, ganzhi] entry per LiuNian year across all twelve DaYun. calcFavorableLuck
     * and calcForwardLuck split index 2 of each entry into a stem and a branch.
     */
    public ArrayList yearLiuNianList;
    /**
     * Twelve [month name, ganzhi] entries for each LiuNian passed to calcLiuYue, in year order.
     * calcMonthlyLuck searches index 1 for the first-month ganzhi.
     */
    public ArrayList monthLiuYueList;
    public ArrayList favorableLuck;
    public ArrayList unfavorableLuck;
    public ArrayList forwardLuckList;
    public ArrayList backwardLuckList;

    // ==================== 命局判断 ====================
    public ArrayList lackingElements;
    /**
     * Entries such as 3木: an occurrence count followed by the element, in HashMap iteration order.
     */
    public ArrayList elementCounts;
    /**
     * In the balanced case this holds the usefulGodMap value itself, not a copy. In the strong and
     * weak cases it holds a new list built from a set.
     */
    public List usefulGods;
    public ArrayList usefulGodDetails;
    /**
     * Holds the clamped bone weight formatted by formatLuckDuration, set in calcBoneWeight.
     */
    public String luckStartText;
    public String masterSummary;
    public String lifeAdvice;
    /**
     * Poem text from the gender's bone-weight table, looked up by the clamped weight.
     */
    public String luckCycleInfo;

    /**
     * @param baZiSetting 排盘设置
     */
    public BaZi(BaZiSetting baZiSetting) {
        // Gender 0 maps to 女 and every other value maps to 男. Later string checks compare against
        // these texts, while dayStar, calcDaYun and calcForwardLuck read the raw int instead.
        this.gender = (0 == baZiSetting.gender) ? "女" : "男";
        final boolean isMale = "男".equals(gender);

        final Date date = baZiSetting.date;
        final Solar solar = new Solar(date);
        final Lunar lunar = new Lunar(solar);
        // solarDate and lunarDate end up holding exactly the Solar and Lunar built just above,
        // after passing through this map.
        final HashMap dateMap = new HashMap();
        dateMap.put("solar", solar);
        dateMap.put("lunar", lunar);

        this.solarDate = (Solar) dateMap.get("solar");
        this.lunarDate = (Lunar) dateMap.get("lunar");
        this.week = "周" + lunarDate.getWeekInChinese();
        this.shengXiao = lunarDate.getSeason().substring(1, 2);

        // A second Lunar for the same Solar supplies the stem and branch getters used for the four
        // pillars.
        final Lunar ganZhiLunar = new Lunar(solarDate);
        final HashMap ganZhiMap = new HashMap();
        final int yearType = baZiSetting.yearGanZhiType;
        final int monthType = baZiSetting.monthGanZhiType;
        // yearGanZhiType selects the year boundary variant: 1 uses the ByLiChun getters, 2 the
        // Exact ones, and 0 or any other value the plain ones. Each list is [stem, branch,
        // ganzhi].
        ganZhiMap.put("yearGanZhi", (yearType == 0)
                ? Arrays.asList(ganZhiLunar.getYearGan(), ganZhiLunar.getYearZhi(), ganZhiLunar.getYearInGanZhi())
                : (yearType == 1)
                ? Arrays.asList(ganZhiLunar.getYearGanByLiChun(), ganZhiLunar.getYearZhiByLiChun(), ganZhiLunar.getYearInGanZhiByLiChun())
                : (yearType == 2)
                ? Arrays.asList(ganZhiLunar.getYearGanExact(), ganZhiLunar.getYearZhiExact(), ganZhiLunar.getYearInGanZhiExact())
                : Arrays.asList(ganZhiLunar.getYearGan(), ganZhiLunar.getYearZhi(), ganZhiLunar.getYearInGanZhi()));

        // monthGanZhiType 1 uses the Exact getters. Both 0 and any other value use the plain ones.
        ganZhiMap.put("monthGanZhi", (monthType == 0)
                ? Arrays.asList(ganZhiLunar.getMonthGan(), ganZhiLunar.getMonthZhi(), ganZhiLunar.getMonthInGanZhi())
                : (monthType == 1)
                ? Arrays.asList(ganZhiLunar.getMonthGanExact(), ganZhiLunar.getMonthZhiExact(), ganZhiLunar.getMonthInGanZhiExact())
                : Arrays.asList(ganZhiLunar.getMonthGan(), ganZhiLunar.getMonthZhi(), ganZhiLunar.getMonthInGanZhi()));

        // Whatever the setting, the day pillar uses the Exact getters and the hour pillar uses the
        // plain time getters.
        ganZhiMap.put("dayGanZhi", Arrays.asList(ganZhiLunar.getDayGanExact(), ganZhiLunar.getDayZhiExact(), ganZhiLunar.getDayInGanZhiExact()));
        ganZhiMap.put("hourGanZhi", Arrays.asList(ganZhiLunar.getTimeGan(), ganZhiLunar.getTimeZhi(), ganZhiLunar.getTimeInGanZhi()));

        // Each list is unpacked by position: 0 is the stem, 1 the branch and 2 the two-character
        // ganzhi held in the Xun field.
        final List yearList = (List) ganZhiMap.get("yearGanZhi");
        this.yearStem = (String) yearList.get(0);
        this.yearBranch = (String) yearList.get(1);
        this.yearXun = (String) yearList.get(2);

        final List monthList = (List) ganZhiMap.get("monthGanZhi");
        this.monthStem = (String) monthList.get(0);
        this.monthBranch = (String) monthList.get(1);
        this.monthXun = (String) monthList.get(2);

        final List dayList = (List) ganZhiMap.get("dayGanZhi");
        this.dayStem = (String) dayList.get(0);
        this.dayBranch = (String) dayList.get(1);
        this.dayXun = (String) dayList.get(2);

        final List hourList = (List) ganZhiMap.get("hourGanZhi");
        this.hourStem = (String) hourList.get(0);
        this.hourBranch = (String) hourList.get(1);
        this.hourXun = (String) hourList.get(2);

        if (yearType == 0) {
            this.taiYuan = lunarDate.getYearShengXiao();
        } else if (yearType == 1) {
            this.taiYuan = lunarDate.getYearShengXiaoByLiChun();
        } else if (yearType == 2) {
            this.taiYuan = lunarDate.getYearShengXiaoExact();
        }

        // 按公历月日取星座
        final int monthDay = solarDate.getMonth() * 100 + solarDate.getDay();
        // Month and day are packed as month*100+day, so 21 March is 321 and 5 January is 105. Once
        // the earlier ranges have been tested, the last test only catches 120 to 320: up to 218
        // gives index 10 and the rest give 11. Values from 1222 to 1231 and from 101 to 119 fall
        // through to 9.
        final int constellationIndex = monthDay >= 321 && monthDay <= 419 ? 0
                : monthDay >= 420 && monthDay <= 520 ? 1
                : monthDay >= 521 && monthDay <= 621 ? 2
                : monthDay >= 622 && monthDay <= 722 ? 3
                : monthDay >= 723 && monthDay <= 822 ? 4
                : monthDay >= 823 && monthDay <= 922 ? 5
                : monthDay >= 923 && monthDay <= 1023 ? 6
                : monthDay >= 1024 && monthDay <= 1122 ? 7
                : monthDay >= 1123 && monthDay <= 1221 ? 8
                : monthDay < 1222 && monthDay > 119 ? monthDay <= 218 ? 10 : 11 : 9;
        final String constellation = SolarUtil.XINGZUO[constellationIndex];

        // The year, month, day, hour order is relied on below, where the shen-sha block reads
        // indices 0 to 3.
        this.pillars = Arrays.asList(new String[]{yearXun, this.monthXun, dayXun, hourXun});

        // WuXing, NaYin, XunKong, stars, hidden stems and DiShi all come from lunarDate's
        // EightChar, not from the ganzhi chosen by the year and month settings.
        final String[] wuXingArray = new String[4];
        final EightChar wuXingEightChar = lunarDate.getEightChar();
        this.yearPillar = wuXingEightChar.getYearWuXing();
        this.monthPillar = wuXingEightChar.getMonthWuXing();
        this.dayPillar = wuXingEightChar.getDayWuXing();
        this.hourPillar = wuXingEightChar.getTimeWuXing();
        // Each pillar's WuXing string is split: character 0 goes to the StemChar field and
        // character 1 to the BranchChar field. countElements counts these eight characters.
        this.yearStemChar = yearPillar.substring(0, 1);
        this.monthStemChar = monthPillar.substring(0, 1);
        this.dayStemChar = dayPillar.substring(0, 1);
        this.hourStemChar = hourPillar.substring(0, 1);
        this.yearBranchChar = yearPillar.substring(1, 2);
        this.monthBranchChar = monthPillar.substring(1, 2);
        this.dayBranchChar = dayPillar.substring(1, 2);
        this.hourBranchChar = hourPillar.substring(1, 2);
        wuXingArray[0] = wuXingEightChar.getYearWuXing();
        wuXingArray[1] = wuXingEightChar.getMonthWuXing();
        wuXingArray[2] = wuXingEightChar.getDayWuXing();
        wuXingArray[3] = wuXingEightChar.getTimeWuXing();
        this.pillarList = Arrays.asList(wuXingArray);

        final String[] naYinArray = new String[4];
        final EightChar naYinEightChar = lunarDate.getEightChar();
        // yearStemName holds the year NaYin. Its character at index 2 becomes the NaYin element
        // key used for shen-sha and in calcMasterSummary.
        this.yearStemName = naYinEightChar.getYearNaYin();
        naYinEightChar.getMonthNaYin();
        this.dayNaYin = naYinEightChar.getDayNaYin();
        naYinEightChar.getTimeNaYin();
        naYinArray[0] = naYinEightChar.getYearNaYin();
        naYinArray[1] = naYinEightChar.getMonthNaYin();
        naYinArray[2] = naYinEightChar.getDayNaYin();
        naYinArray[3] = naYinEightChar.getTimeNaYin();
        this.naYinList = Arrays.asList(naYinArray);

        final String[] xunKongArray = new String[4];
        final EightChar xunKongEightChar = lunarDate.getEightChar();
        // The Deity fields hold each pillar's XunKong value.
        this.yearStemDeity = xunKongEightChar.getYearXunKong();
        this.monthStemDeity = xunKongEightChar.getMonthXunKong();
        this.dayStemDeity = xunKongEightChar.getDayXunKong();
        this.hourStemDeity = xunKongEightChar.getTimeXunKong();
        xunKongArray[0] = xunKongEightChar.getYearXunKong();
        xunKongArray[1] = xunKongEightChar.getMonthXunKong();
        xunKongArray[2] = xunKongEightChar.getDayXunKong();
        xunKongArray[3] = xunKongEightChar.getTimeXunKong();
        this.deityList = Arrays.asList(xunKongArray);

        final EightChar starEightChar = lunarDate.getEightChar();
        // SHI_SHEN_GAN is keyed by the day stem followed by another stem. Year and month use the
        // Exact stems and the hour uses the plain time stem, independent of the settings.
        final Map starMap = LunarUtil.SHI_SHEN_GAN;
        final Lunar starLunar = starEightChar.getLunar();
        this.yearStar = (String) starMap.get(starEightChar.getDayGan() + starLunar.getYearGanExact());
        this.monthStar = (String) starMap.get(starEightChar.getDayGan() + starLunar.getMonthGanExact());

        final int genderValue = baZiSetting.gender;
        if (genderValue == 1) {
            this.dayStar = "元男";
        }
        if (genderValue == 0) {
            this.dayStar = "元女";
        }

        this.hourStar = (String) starMap.get(starEightChar.getDayGan() + starLunar.getTimeGan());

        final Map hiddenStemMap = LunarUtil.ZHI_HIDE_GAN;
        final EightChar hiddenStemEightChar = lunarDate.getEightChar();
        final Lunar hiddenStemLunar = hiddenStemEightChar.getLunar();

        // ZHI_HIDE_GAN is keyed by a single branch. Year and month use the Exact branches and the
        // hour uses the time branch; a miss leaves the field null.
        this.yearHiddenStems = (List) hiddenStemMap.get(hiddenStemLunar.getYearZhiExact());
        this.monthHiddenStems = (List) hiddenStemMap.get(hiddenStemLunar.getMonthZhiExact());
        // 流派2按另一套日支取值
        final String hiddenStemDayZhi = (2 == hiddenStemEightChar.getSect())
                ? hiddenStemLunar.getDayZhiExact2()
                : hiddenStemLunar.getDayZhiExact();
        this.dayHiddenStems = (List) hiddenStemMap.get(hiddenStemDayZhi);
        this.hourHiddenStems = (List) hiddenStemMap.get(hiddenStemLunar.getTimeZhi());

        final EightChar subStarEightChar = lunarDate.getEightChar();
        // Each list is copied into a new ArrayList, so these fields are separate lists from the
        // ones the EightChar returned.
        this.yearSubStars = new ArrayList(subStarEightChar.getYearShiShenZhi());
        this.monthSubStars = new ArrayList(subStarEightChar.getMonthShiShenZhi());
        this.daySubStars = new ArrayList(subStarEightChar.getDayShiShenZhi());
        this.hourSubStars = new ArrayList(subStarEightChar.getTimeShiShenZhi());

        final EightChar terrainEightChar = lunarDate.getEightChar();
        this.yearTerrain = terrainEightChar.getYearDiShi();
        this.monthTerrain = terrainEightChar.getMonthDiShi();
        this.dayTerrain = terrainEightChar.getDayDiShi();
        this.hourTerrain = terrainEightChar.getTimeDiShi();

        // ==================== 神煞 ====================
        final String naYinWuXing = yearStemName.substring(2, 3);
        final List ganZhiList = this.pillars;
        final String shengXiaoText = this.shengXiao;
        final String genderText = this.gender;
        // The four per-pillar lists start empty. Every direct map.get below appends its result, so
        // a miss appends null until cleanList runs.
        final BaZiShenShaUtil util = new BaZiShenShaUtil();
        util.yearShenSha = new ArrayList<>();
        util.monthShenSha = new ArrayList<>();
        util.dayShenSha = new ArrayList<>();
        util.hourShenSha = new ArrayList<>();
        // pillars is always built with four entries, so this block always runs. Each ganzhi yields
        // its stem from character 0 and its branch from character 1.
        if (ganZhiList.size() == 4) {
            util.yearGanZhi = (String) ganZhiList.get(0);
            util.yearGan = ((String) ganZhiList.get(0)).substring(0, 1);
            util.yearZhi = ((String) ganZhiList.get(0)).substring(1, 2);
            util.monthGanZhi = (String) ganZhiList.get(1);
            util.monthGan = ((String) ganZhiList.get(1)).substring(0, 1);
            util.monthZhi = ((String) ganZhiList.get(1)).substring(1, 2);
            util.dayGanZhi = (String) ganZhiList.get(2);
            util.dayGan = ((String) ganZhiList.get(2)).substring(0, 1);
            util.dayZhi = ((String) ganZhiList.get(2)).substring(1, 2);
            util.hourGanZhi = (String) ganZhiList.get(3);
            util.hourGan = ((String) ganZhiList.get(3)).substring(0, 1);
            util.hourZhi = ((String) ganZhiList.get(3)).substring(1, 2);
        }
        util.naYinWuXing = naYinWuXing;
        util.shengXiao = shengXiaoText;
        util.gender = genderText;

        // The shen-sha tables are applied in this fixed sequence, and every step appends to util's
        // four lists. The lists go through CommonUtil.cleanList only after all tables have run.
        final String yearGan = util.yearGan;
        final String dayGan = util.dayGan;
        util.addByKeys(yearGan, BaZiShenShaMap.shenShaMap01, dayGan);
        util.addByKeys(yearGan, BaZiShenShaMap.shenShaMap02, dayGan);
        util.addByKeys(yearGan, BaZiShenShaMap.shenShaMap03, dayGan);
        util.addByKeys(yearGan, BaZiShenShaMap.shenShaMap04, dayGan);
        util.addByKeys(yearGan, BaZiShenShaMap.shenShaMap05, dayGan);

        final String monthZhi = util.monthZhi;
        util.matchMonthZhiPillars((HashMap) BaZiShenShaMap.shenShaMap34, monthZhi);
        util.matchMonthZhiPillars((HashMap) BaZiShenShaMap.shenShaMap35, monthZhi);

        final Map monthZhiKeyMap = BaZiShenShaMap.shenShaMap39;
        // shenShaMap39 is keyed by the month branch joined to each pillar's stem, and then to each
        // pillar's branch. For the month pillar's branch lookup, monthZhi is used twice.
        util.yearShenSha.add((String) monthZhiKeyMap.get(monthZhi + yearGan));
        util.monthShenSha.add((String) monthZhiKeyMap.get(monthZhi + util.monthGan));
        util.dayShenSha.add((String) monthZhiKeyMap.get(monthZhi + dayGan));
        util.hourShenSha.add((String) monthZhiKeyMap.get(monthZhi + util.hourGan));
        final String yearZhi = util.yearZhi;
        util.yearShenSha.add((String) monthZhiKeyMap.get(monthZhi + yearZhi));
        util.monthShenSha.add((String) monthZhiKeyMap.get(monthZhi + monthZhi));
        final String dayZhi = util.dayZhi;
        util.dayShenSha.add((String) monthZhiKeyMap.get(monthZhi + dayZhi));
        final String hourZhi = util.hourZhi;
        util.hourShenSha.add((String) monthZhiKeyMap.get(monthZhi + hourZhi));

        // addDayPillar pairs each shen-sha name with its ganzhi array from BaZiShenShaMap.
        // checkDayRules is called once after each of the first two groups.
        util.addDayPillar("十恶大败", BaZiShenShaMap.ganZhiArray01);
        util.addDayPillar("阴差阳错", BaZiShenShaMap.ganZhiArray02);
        util.checkDayRules();
        util.addDayPillar("六秀日", BaZiShenShaMap.ganZhiArray03);
        util.addDayPillar("十灵日", BaZiShenShaMap.ganZhiArray04);
        util.addDayPillar("魁罡日", BaZiShenShaMap.ganZhiArray05);
        util.addDayPillar("八专日", BaZiShenShaMap.ganZhiArray06);
        util.addDayPillar("九丑日", BaZiShenShaMap.ganZhiArray07);
        util.checkDayRules();
        util.addDayPillar("孤鸾煞", BaZiShenShaMap.ganZhiArray08);
        util.addByKeys("", BaZiShenShaMap.shenShaMap08, dayGan);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap19, "");

        final Map seasonZhiMap = BaZiShenShaMap.shenShaMap42;
        // shenShaMap42 is queried with two prefixes, the shengXiao character and the NaYin
        // element, each joined to the day branch and then the hour branch. Only the day and hour
        // lists receive these results.
        util.dayShenSha.add((String) seasonZhiMap.get(shengXiaoText + dayZhi));
        util.hourShenSha.add((String) seasonZhiMap.get(shengXiaoText + hourZhi));
        util.dayShenSha.add((String) seasonZhiMap.get(naYinWuXing + dayZhi));
        util.hourShenSha.add((String) seasonZhiMap.get(naYinWuXing + hourZhi));

        final Map zhiPairMap = BaZiShenShaMap.shenShaMap41;
        // shenShaMap41 pairs the year branch with the month, day and hour branches, then the day
        // branch with the year, month and hour branches. No pillar is paired with itself.
        util.monthShenSha.add((String) zhiPairMap.get(yearZhi + monthZhi));
        util.dayShenSha.add((String) zhiPairMap.get(yearZhi + dayZhi));
        util.hourShenSha.add((String) zhiPairMap.get(yearZhi + hourZhi));
        util.yearShenSha.add((String) zhiPairMap.get(dayZhi + yearZhi));
        util.monthShenSha.add((String) zhiPairMap.get(dayZhi + monthZhi));
        util.hourShenSha.add((String) zhiPairMap.get(dayZhi + hourZhi));

        util.addByKeys(yearGan, BaZiShenShaMap.shenShaMap06, dayGan);
        util.addByKeys(yearGan, BaZiShenShaMap.shenShaMap07, dayGan);
        util.addByKeys("", BaZiShenShaMap.shenShaMap09, dayGan);
        util.addByKeys("", BaZiShenShaMap.shenShaMap10, dayGan);
        util.addByKeys("", BaZiShenShaMap.shenShaMap11, dayGan);
        util.addByKeys("", BaZiShenShaMap.shenShaMap12, dayGan);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap13, dayZhi);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap14, dayZhi);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap15, dayZhi);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap16, dayZhi);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap17, dayZhi);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap24, dayZhi);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap21, dayZhi);
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap18, "");
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap20, "");
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap22, "");
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap23, "");
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap25, "");
        util.addByKeys(yearZhi, BaZiShenShaMap.shenShaMap26, "");

        // 按年干阴阳与性别选表：阳男阴女、阴男阳女，其余不取
        Map yinYangGenderMap = BaZiShenShaMap.shenShaMap27;
        final Map yinMaleYangFemaleMap = BaZiShenShaMap.shenShaMap28;
        final String yearGanYinYang = (String) BaZiMap.ganYinYang.get(yearGan);
        final HashMap emptyMap = new HashMap();
        // A yang stem with 男 skips the block and keeps shenShaMap27, and a yin stem with 女 also
        // keeps it. Yin with 男 or yang with 女 switches to shenShaMap28. Anything else, such as a
        // stem missing from ganYinYang, switches to an empty map.
        if (!"阳".equals(yearGanYinYang) || !"男".equals(genderText)) {
            if ("阴".equals(yearGanYinYang) && "男".equals(genderText)
                    || "阳".equals(yearGanYinYang) && "女".equals(genderText)) {
                yinYangGenderMap = yinMaleYangFemaleMap;
            } else if (!"阴".equals(yearGanYinYang) || !"女".equals(genderText)) {
                yinYangGenderMap = emptyMap;
            }
        }
        util.addByKeys(yearZhi, yinYangGenderMap, "");
        util.addByKeys(monthZhi, BaZiShenShaMap.shenShaMap29, "");
        util.addByKeys(monthZhi, BaZiShenShaMap.shenShaMap30, "");
        // The NaYin element keys shenShaMap31 and 32. The month branch keys the three
        // matchMonthZhi tables that follow.
        util.addByKeys(naYinWuXing, BaZiShenShaMap.shenShaMap31, "");
        util.addByKeys(naYinWuXing, BaZiShenShaMap.shenShaMap32, "");
        util.matchMonthZhi((HashMap) BaZiShenShaMap.shenShaMap36, monthZhi);
        util.matchMonthZhi((HashMap) BaZiShenShaMap.shenShaMap37, monthZhi);
        util.matchMonthZhi((HashMap) BaZiShenShaMap.shenShaMap38, monthZhi);

        final Map dayHourPillarMap = BaZiShenShaMap.shenShaMap40;
        final String dayGanZhi = util.dayGanZhi;
        final String hourGanZhi = util.hourGanZhi;
        // shenShaMap40 keys are the day ganzhi, the hour ganzhi and one pillar branch
        // concatenated, five characters in all.
        util.yearShenSha.add((String) dayHourPillarMap.get(dayGanZhi + hourGanZhi + yearZhi));
        util.monthShenSha.add((String) dayHourPillarMap.get(dayGanZhi + hourGanZhi + monthZhi));
        util.dayShenSha.add((String) dayHourPillarMap.get(dayGanZhi + hourGanZhi + dayZhi));
        util.hourShenSha.add((String) dayHourPillarMap.get(dayGanZhi + hourGanZhi + hourZhi));
        // The results of cleanList replace util's lists, and the StemShenSha fields below refer to
        // these same list objects.
        util.yearShenSha = CommonUtil.cleanList(util.yearShenSha);
        util.monthShenSha = CommonUtil.cleanList(util.monthShenSha);
        util.dayShenSha = CommonUtil.cleanList(util.dayShenSha);
        util.hourShenSha = CommonUtil.cleanList(util.hourShenSha);
        this.shenShaUtil = util;

        this.yearStemShenSha = this.shenShaUtil.yearShenSha;
        this.monthStemShenSha = this.shenShaUtil.monthShenSha;
        this.dayStemShenSha = this.shenShaUtil.dayShenSha;
        this.hourStemShenSha = this.shenShaUtil.hourShenSha;

        // Each relation map is tried with all twelve ordered pairs of distinct pillars. The
        // HashSet merges repeats and removeIf drops the nulls from misses, so tianGanHeJu has no
        // fixed order.
        final HashSet<String> ganRelationSet = new HashSet<>();
        collectGanRelations(ganRelationSet, (HashMap<String, String>) BaZiMap.ganRelationMap1);
        collectGanRelations(ganRelationSet, (HashMap<String, String>) BaZiMap.ganRelationMap2);
        collectGanRelations(ganRelationSet, (HashMap<String, String>) BaZiMap.ganRelationMap3);
        collectGanRelations(ganRelationSet, (HashMap<String, String>) BaZiMap.ganRelationMap4);
        ganRelationSet.removeIf(Objects::isNull);
        this.tianGanHeJu = new ArrayList(ganRelationSet);

        final HashSet<String> zhiRelationSet = new HashSet<>();
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap1);
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap2);
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap3);
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap4);
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap5);
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap6);
        // 四柱地支任取三支的全部排列
        final Map zhiTripleMap = BaZiMap.zhiTripleMap;
        // Twenty-four lookups follow, one for each ordered choice of three different pillars (4 ×
        // 3 × 2).
        zhiRelationSet.add((String) zhiTripleMap.get(yearBranch + monthBranch + dayBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(yearBranch + monthBranch + hourBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(yearBranch + dayBranch + monthBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(yearBranch + dayBranch + hourBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(yearBranch + hourBranch + monthBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(yearBranch + hourBranch + dayBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(monthBranch + yearBranch + dayBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(monthBranch + yearBranch + hourBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(monthBranch + dayBranch + yearBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(monthBranch + dayBranch + hourBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(monthBranch + hourBranch + yearBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(monthBranch + hourBranch + dayBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(dayBranch + yearBranch + monthBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(dayBranch + yearBranch + hourBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(dayBranch + monthBranch + yearBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(dayBranch + monthBranch + hourBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(dayBranch + hourBranch + yearBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(dayBranch + hourBranch + monthBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(hourBranch + yearBranch + monthBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(hourBranch + yearBranch + dayBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(hourBranch + monthBranch + yearBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(hourBranch + monthBranch + dayBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(hourBranch + dayBranch + yearBranch));
        zhiRelationSet.add((String) zhiTripleMap.get(hourBranch + dayBranch + monthBranch));
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap7);
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap8);
        collectZhiRelations(zhiRelationSet, (HashMap<String, String>) BaZiMap.zhiRelationMap9);
        // Null removal runs once, after the pair maps and the triples have all added their
        // results.
        zhiRelationSet.removeIf(Objects::isNull);
        this.diZhiRelations = new ArrayList(zhiRelationSet);

        // getEightChar() returns the one cached EightChar, so every step sees this sect; 2 is
        // already its default, so the value does not change.
        final EightChar startEightChar = this.lunarDate.getEightChar();
        startEightChar.setSect(2);

        // This Yun takes third argument 1 and only feeds the start text; calcDaYun builds its own
        // Yun with 0.
        final Yun baziYun = new Yun(startEightChar, baZiSetting.gender, 1);
        String startText = "出生";

        // Zero parts are skipped. For example, 3 years, 0 months, 5 days and 0 hours gives
        // 出生3年5天后开始起运, and all zeros give 出生后开始起运.
        if (0 != baziYun.getStartYear()) {
            startText = "出生" + baziYun.getStartYear() + "年";
        }
        if (0 != baziYun.getStartMonth()) {
            startText = startText + baziYun.getStartMonth() + "个月";
        }
        if (0 != baziYun.getStartDay()) {
            startText = startText + baziYun.getStartDay() + "天";
        }
        if (0 != baziYun.getStartHour()) {
            startText = startText + baziYun.getStartHour() + "小时";
        }

        this.startLuckText = startText + "后开始起运";

        baziYun.getStartSolar().toYmdHms();

        final Solar baziSolar = this.solarDate;
        final Lunar baziLunar = this.lunarDate;

        // 节 only (every second name of the JieQi table), whole days.
        final JieQi jieQi = baziLunar.getPrevJie(true);

        // 上个节气名称、日期时间
        this.prevJieQi = jieQi.getName();
        this.prevJieQiTime = jieQi.getSolar().toYmdHms();
        final JieQi jieQi2 = baziLunar.getNextJie(true);

        // 下个节气名称、日期时间
        this.nextJieQi = jieQi2.getName();
        this.nextJieQiTime = jieQi2.getSolar().toYmdHms();
        // dateDiff is given the earlier time first. Its days entry must be a Long; toIntExact
        // throws instead of wrapping if the value does not fit in an int.
        final HashMap prevJieQiDiff = DateUtil.dateDiff(this.prevJieQiTime, baziSolar.toYmdHms());
        final HashMap nextJieQiDiff = DateUtil.dateDiff(baziSolar.toYmdHms(), this.nextJieQiTime);
        this.daysToStartLuck = Math.toIntExact((Long) prevJieQiDiff.get("days"));

        final Map siLingMap = BaZiMap.monthSiLing;
        final List siLingList = (List) siLingMap.get(monthBranch);
        // The month branch's monthSiLing list needs an entry for every day count that can occur
        // after a 节, or get throws. An empty string in that entry leaves dutyText null.
        final String siLingGan = (String) siLingList.get(daysToStartLuck);

        final Map ganWuXingMap = BaZiMap.ganWuXing;
        if (!"".equals(siLingGan)) {
            this.dutyText = siLingGan + (String) ganWuXingMap.get(siLingGan) + "值令";
        }


        Math.toIntExact((Long) nextJieQiDiff.get("days"));
        Objects.toString(prevJieQiDiff.get("days"));
        Objects.toString(prevJieQiDiff.get("hours"));
        Objects.toString(prevJieQiDiff.get("minutes"));
        Objects.toString(prevJieQiDiff.get("seconds"));
        Objects.toString(nextJieQiDiff.get("days"));
        Objects.toString(nextJieQiDiff.get("hours"));
        Objects.toString(nextJieQiDiff.get("minutes"));
        Objects.toString(nextJieQiDiff.get("seconds"));
        // Call order matters. calcSelfStrength runs before calcUsefulGods, which runs before
        // calcUsefulGodDetails. calcLiuYue fills monthLiuYueList, which calcMonthlyLuck reads.
        // calcFavorableLuck must come before calcForwardLuck, whose gender-1 branch reuses its
        // lists.
        this.calcFetalGod();
        this.calcPalaces();
        this.calcMingGong();
        this.calcLackingElements();
        this.countElements();
        final Map lifeStageMap = BaZiMap.lifeStageMap;
        // lifeStagesList and dayLifeStage are final, so they are assigned here in the constructor
        // between the calc calls rather than inside a method.
        this.lifeStagesList = (List) lifeStageMap.get(monthBranch);
        this.calcSelfStrength();
        this.calcUsefulGods();
        this.calcUsefulGodDetails();
        this.calcBoneWeight();
        final Map dayLifeStageMap = BaZiMap.dayLifeStageMap;
        this.dayLifeStage = (String) dayLifeStageMap.get(dayXun);
        this.calcLifeAdvice();
        this.calcMasterSummary();
        // The DaYun array feeds calcXiaoYun and calcLiuNian. calcLiuNian returns only the LiuNian
        // array of the last DaYun, so calcLiuYue builds months for those years alone.
        final DaYun[] baZiDaYuns = calcDaYun(baZiSetting);
        this.calcXiaoYun(baZiDaYuns);
        final LiuNian[] baZiLiuNians = calcLiuNian(baZiDaYuns);
        this.calcLiuYue(baZiLiuNians);
        this.calcMonthlyLuck();
        this.calcFavorableLuck();
        this.calcForwardLuck(baZiSetting);
    }

    /**
     * 将两位数的重量格式化为"X两Y钱"
     */
    public static String formatLuckDuration(Integer weight) {
        // Requires at least two digits: the first digit is liang and the second is qian. So 45
        // gives toChineseNumber(4)两 followed by toChineseNumber(5)钱, while 40 stops after 两.
        // calcBoneWeight clamps the weight to between 21 and 72, so callers there always pass two
        // digits.
        final long liang = Long.parseLong(weight.toString().substring(0, 1));
        final long qian = Long.parseLong(weight.toString().substring(1, 2));
        final String liangText = CommonUtil.toChineseNumber(liang) + "两";
        return 0L != qian ? liangText + CommonUtil.toChineseNumber(qian) + "钱" : liangText;
    }

    /**
     * Returns score when strengthMap maps stem+other to 身强, and 0 otherwise, including when the
     * key is missing.
     */
    public static int pillarScore(Map strengthMap, String stem, String other, int score) {
        final String key = stem + other;
        if (!"身强".equals(strengthMap.get(key))) {
            return 0;
        } else {
            return score;
        }
    }

    /**
     * The weights add up to 100 (8+4+12+40+12+12+12), with the month branch worth 40; the day stem
     * itself is not scored. Exactly 50 gives 平衡, other scores from 40 to 60 give 接近平衡, below 40
     * gives 身弱 and above 60 gives 身强. For example, if only the month branch and the day branch
     * count, the score is 52, which gives 接近平衡.
     */
    public final void calcSelfStrength() {
        // 按日干与各柱的关系加权计分，判定身强身弱
        final Map strengthMap = BaZiMap.strengthMap;
        int score = pillarScore(strengthMap, dayStem, yearStem, 8);
        score += pillarScore(strengthMap, dayStem, yearBranch, 4);
        score += pillarScore(strengthMap, dayStem, monthStem, 12);
        score += pillarScore(strengthMap, dayStem, monthBranch, 40);
        score += pillarScore(strengthMap, dayStem, dayBranch, 12);
        score += pillarScore(strengthMap, dayStem, hourStem, 12);
        score += pillarScore(strengthMap, dayStem, hourBranch, 12);
        if (50 == score) {
            this.selfStrength = "平衡";
        } else if (score >= 40 && score <= 60) {
            this.selfStrength = "接近平衡";
        }
        // The three ranges do not overlap, so every score receives exactly one label.
        if (score < 40) {
            this.selfStrength = "身弱";
            return;
        }
        if (score > 60) {
            this.selfStrength = "身强";
        }
    }

    /**
     * Reads yearLiuNianList, so calcLiuNian must have run first. For each year, index 2 is split
     * into a stem and a branch, and the day stem's two lists are walked with one shared index j.
     * At each j a favorable match is tested before an unfavorable one, and the first hit ends the
     * scan, so a year goes into at most one list.
     */
    public final void calcFavorableLuck() {
        final ArrayList liuNianList = yearLiuNianList;
        final ArrayList favorable = new ArrayList();
        final ArrayList unfavorable = new ArrayList();
        final String dayGan = dayStem;
        final Map favorableMap = BaZiMap.favorableMap;
        final Map unfavorableMap = BaZiMap.unfavorableMap;

        for (int i = 0; i < liuNianList.size(); i++) {
            final List liuNian = (List) liuNianList.get(i);
            // 提取流年天干和地支
            final String gan = ((String) liuNian.get(2)).substring(0, 1);
            final String zhi = ((String) liuNian.get(2)).substring(1, 2);
            final List favorableList = (List) favorableMap.get(dayGan);
            final List unfavorableList = (List) unfavorableMap.get(dayGan);

            // unfavorableList is read at favorableList's index j, so for any year that reaches
            // index j it must have at least j+1 entries.
            for (int j = 0; j < favorableList.size(); j++) {
                if (gan.equals(favorableList.get(j)) || zhi.equals(favorableList.get(j))) {
                    favorable.add(liuNian);
                    break;
                }
                if (gan.equals(unfavorableList.get(j)) || zhi.equals(unfavorableList.get(j))) {
                    unfavorable.add(liuNian);
                    break;
                }
            }
        }
        this.favorableLuck = favorable;
        this.unfavorableLuck = unfavorable;
    }

    /**
     * 按设置中的性别排出大运
     */
    public final DaYun[] calcDaYun(BaZiSetting setting) {
        // Creates twelve DaYun by index from a Yun built with the setting's gender and third
        // argument 0. Each one becomes a [start year, start age, ganzhi] list of Strings in
        // majorLuckList.
        final EightChar eightChar = lunarDate.getEightChar();
        final Yun yun = new Yun(eightChar, setting.gender, 0);

        final ArrayList daYunList = new ArrayList();
        final ArrayList shiShenList = new ArrayList();
        final DaYun[] daYunArray = new DaYun[12];
        for (int i = 0; i < 12; i++) {
            daYunArray[i] = new DaYun(yun, i);
        }

        for (int i = 0; i < 12; i++) {
            final DaYun daYun = daYunArray[i];
            daYunList.add(new ArrayList(Arrays.asList(
                            String.valueOf(daYun.getStartYear()),
                            String.valueOf(daYun.getStartAge()),
                            daYun.getGanZhi()
                    ))
            );

            // An empty ganzhi gets a pair of empty strings instead of going through zangGan, whose
            // substring calls need two characters.
            if (!"".equals(daYun.getGanZhi())) {
                shiShenList.add(zangGan(daYun.getGanZhi()));
            } else {
                shiShenList.add(Arrays.asList("", ""));
            }

        }
        majorLuckList = daYunList;

        return daYunArray;
    }

    /**
     * Each LiuNian yields twelve LiuYue by index. monthLiuYueList receives [monthNames[i], ganzhi]
     * entries, twelve per year in year order, so monthNames needs at least twelve names.
     */
    public final void calcLiuYue(LiuNian[] liuNians) {
        final String[] monthNames = BaZiMap.monthNames;
        final ArrayList liuYueList = new ArrayList();
        final ArrayList shiShenList = new ArrayList();

        for (LiuNian liuNian : liuNians) {
            final LiuYue[] liuYues = new LiuYue[12];
            for (int i = 0; i < 12; i++) {
                liuYues[i] = new LiuYue(liuNian, i);
            }

            for (int i = 0; i < 12; i++) {
                liuYueList.add(new ArrayList(Arrays.asList(monthNames[i], liuYues[i].getGanZhi())));
                shiShenList.add(zangGan(liuYues[i].getGanZhi()));
            }
        }

        this.monthLiuYueList = liuYueList;
    }

    /**
     * Looks up shiShenMap with dayStem joined first to the stem (character 0) and then to the
     * branch (character 1) of ganZhi, and returns [stem result, branch result]. A miss gives null,
     * and a string shorter than two characters throws.
     */
    public final ArrayList zangGan(String ganZhi) {
        final ArrayList result = new ArrayList();
        final Map shiShenMap = BaZiMap.shiShenMap;
        final String gan = ganZhi.substring(0, 1);
        final String zhi = ganZhi.substring(1, 2);
        final String ganShiShen = (String) shiShenMap.get(dayStem + gan);
        final String zhiShiShen = (String) shiShenMap.get(dayStem + zhi);
        result.add(ganShiShen);
        result.add(zhiShiShen);
        return result;
    }

    /**
     * Adds four table weights keyed by the year ganzhi, the month branch, the Chinese lunar day
     * text and the hour branch; unboxing throws if any key is missing. The sum is raised to at
     * least 21 and capped at 72 for 男 or 71 otherwise, so 15 becomes 21 and 80 becomes 72 for a
     * man. The clamped value then picks the poem and is formatted by formatLuckDuration.
     */
    public final void calcBoneWeight() {
        final Map yearWeightMap = BaZiMap.yearBoneWeightMap;
        final Map monthWeightMap = BaZiMap.monthBoneWeightMap;
        final Map dayWeightMap = BaZiMap.dayBoneWeightMap;
        final Map hourWeightMap = BaZiMap.hourBoneWeightMap;
        final int yearWeight = (Integer) yearWeightMap.get(this.yearXun);
        final int monthWeight = (Integer) monthWeightMap.get(this.monthBranch);
        final int dayWeight = (Integer) dayWeightMap.get(lunarDate.getDayInChinese());
        final int hourWeight = (Integer) hourWeightMap.get(this.hourBranch);
        final int weight = Math.max(yearWeight + monthWeight + dayWeight + hourWeight, 21);
        if ("男".equals(gender)) {
            final int maleWeight = Math.min(weight, 72);
            final Map malePoemMap = BaZiMap.maleBonePoemMap;
            luckStartText = formatLuckDuration(maleWeight);
            luckCycleInfo = (String) malePoemMap.get(maleWeight);
        } else {
            final int femaleWeight = Math.min(weight, 71);
            final Map femalePoemMap = BaZiMap.femaleBonePoemMap;
            luckStartText = formatLuckDuration(femaleWeight);
            luckCycleInfo = (String) femalePoemMap.get(femaleWeight);
        }
    }

    /**
     * Walks every DaYun, creates its LiuNian by index for that DaYun's year count, and appends
     * [year, age, ganzhi] entries to yearLiuNianList.
     */
    public final LiuNian[] calcLiuNian(DaYun[] daYuns) {
        final ArrayList liuNianList = new ArrayList();
        final ArrayList shiShenList = new ArrayList();

        LiuNian[] liuNians = new LiuNian[0];
        for (DaYun daYun : daYuns) {
            int yearCount = 10;
            // The first DaYun (index 0) covers endYear - startYear + 1 years instead of 10.
            if (daYun.getIndex() < 1) {
                yearCount = (daYun.getEndYear() - daYun.getStartYear()) + 1;
            }
            liuNians = new LiuNian[yearCount];

            for (int i = 0; i < yearCount; i++) {
                liuNians[i] = new LiuNian(daYun, i);
            }

            for (int i = 0; i < yearCount; i++) {
                final LiuNian liuNian = liuNians[i];
                liuNianList.add(new ArrayList(Arrays.asList(
                        String.valueOf(liuNian.getYear()), String.valueOf(liuNian.getAge()), liuNian.getGanZhi()))
                );
                shiShenList.add(zangGan(liuNian.getGanZhi()));
            }
        }

        yearLiuNianList = liuNianList;

        return liuNians;
    }

    /**
     * Adds up the digits of the Gregorian birth year. For 男 the sum is re-summed while above 10
     * and the key is 11 minus it, so 1990 gives 19, then 10, then key 1. Otherwise 4 is added and
     * 9 is subtracted while above 9, so 1990 gives 23, then 14, then 5, and key 5. The mingGuaMap
     * value is read by index as [mingGong, zhi, naYin].
     */
    public final void calcMingGong() {
        final Map mingGuaMap = BaZiMap.mingGuaMap;
        final String yearText = String.valueOf(solarDate.getYear());

        // 出生年份各位数字之和
        int digitSum = 0;
        for (int i = 0; i < yearText.length(); i++) {
            // split with an empty pattern yields one string per character, so each digit is parsed
            // on its own.
            digitSum += Integer.parseInt(yearText.split("")[i]);
        }

        if ("男".equals(gender)) {
            while (digitSum > 10) {
                final String sumText = String.valueOf(digitSum);
                digitSum = 0;

                for (int j = 0; j < sumText.length(); j++) {
                    digitSum += Integer.parseInt(sumText.split("")[j]);
                }
            }

            final List mingGua = (List) mingGuaMap.get(11 - digitSum);
            this.mingGong = (String) mingGua.get(0);
            this.mingGongNaYin = (String) mingGua.get(2);
            this.mingGongZhi = (String) mingGua.get(1);
        } else {
            digitSum += 4;
            while (digitSum > 9) {
                digitSum -= 9;
            }
            final List mingGua = (List) mingGuaMap.get(digitSum);
            this.mingGong = (String) mingGua.get(0);
            this.mingGongNaYin = (String) mingGua.get(2);
            this.mingGongZhi = (String) mingGua.get(1);
        }
    }

    /**
     * Tries the map with the twelve ordered pairs of distinct pillar branches. A miss adds null to
     * the set, and the constructor removes nulls afterwards.
     */
    public final void collectZhiRelations(HashSet<String> hashSet, HashMap<String, String> map) {
        hashSet.add(map.get(this.yearBranch + this.monthBranch));
        hashSet.add(map.get(this.yearBranch + this.dayBranch));
        hashSet.add(map.get(this.yearBranch + this.hourBranch));
        hashSet.add(map.get(this.monthBranch + this.yearBranch));
        hashSet.add(map.get(this.monthBranch + this.dayBranch));
        hashSet.add(map.get(this.monthBranch + this.hourBranch));
        hashSet.add(map.get(this.dayBranch + this.yearBranch));
        hashSet.add(map.get(this.dayBranch + this.monthBranch));
        hashSet.add(map.get(this.dayBranch + this.hourBranch));
        hashSet.add(map.get(this.hourBranch + this.yearBranch));
        hashSet.add(map.get(this.hourBranch + this.monthBranch));
        hashSet.add(map.get(this.hourBranch + this.dayBranch));
    }

    /**
     * Same twelve ordered pairs as collectZhiRelations, applied to the four stems. Misses also add
     * null for the caller to remove.
     */
    public final void collectGanRelations(HashSet<String> hashSet, HashMap<String, String> map) {
        hashSet.add(map.get(this.yearStem + this.monthStem));
        hashSet.add(map.get(this.yearStem + this.dayStem));
        hashSet.add(map.get(this.yearStem + this.hourStem));
        hashSet.add(map.get(this.monthStem + this.yearStem));
        hashSet.add(map.get(this.monthStem + this.dayStem));
        hashSet.add(map.get(this.monthStem + this.hourStem));
        hashSet.add(map.get(this.dayStem + this.yearStem));
        hashSet.add(map.get(this.dayStem + this.monthStem));
        hashSet.add(map.get(this.dayStem + this.hourStem));
        hashSet.add(map.get(this.hourStem + this.yearStem));
        hashSet.add(map.get(this.hourStem + this.monthStem));
        hashSet.add(map.get(this.hourStem + this.dayStem));
    }

    /**
     * Each text is the EightChar value followed by its NaYin in full-width brackets. If the NaYin
     * lookup misses, the word null is printed inside the brackets.
     */
    public final void calcPalaces() {

        final EightChar eightChar = lunarDate.getEightChar();
        final Map map = LunarUtil.NAYIN;

        fetusText = eightChar.getTaiYuan() + "（" + (String) map.get(eightChar.getTaiYuan()) + "）";
        breathText = eightChar.getTaiXi() + "（" + (String) map.get(eightChar.getTaiXi()) + "）";
        lifePalaceText = eightChar.getMingGong() + "（" + (String) map.get(eightChar.getMingGong()) + "）";
        bodyPalaceText = eightChar.getShenGong() + "（" + (String) map.get(eightChar.getShenGong()) + "）";
    }

    /**
     * For gender 1 the fields point at the very lists calcFavorableLuck built, so that method must
     * run first. Otherwise the same first-match scan as calcFavorableLuck runs with forwardMap and
     * backwardMap for the day stem.
     */
    public final void calcForwardLuck(BaZiSetting setting) {
        final String dayGan = dayStem;
        final ArrayList liuNianList = yearLiuNianList;
        final ArrayList forward = new ArrayList();
        final ArrayList backward = new ArrayList();

        final Map forwardMap = BaZiMap.forwardMap;
        final Map backwardMap = BaZiMap.backwardMap;

        if (setting.gender == 1) {
            this.forwardLuckList = this.favorableLuck;
            this.backwardLuckList = this.unfavorableLuck;
            return;
        }

        for (int i = 0; i < liuNianList.size(); i++) {
            final List liuNian = (List) liuNianList.get(i);
            final String gan = ((String) liuNian.get(2)).substring(0, 1);
            final String zhi = ((String) liuNian.get(2)).substring(1, 2);

            final List forwardList = (List) forwardMap.get(dayGan);
            final List backwardList = (List) backwardMap.get(dayGan);

            // backwardList is read at forwardList's index j, so it must be at least as long as the
            // part of forwardList that gets scanned.
            for (int j = 0; j < forwardList.size(); j++) {
                if (gan.equals(forwardList.get(j)) || zhi.equals(forwardList.get(j))) {
                    forward.add(liuNian);
                    break;
                }
                if (gan.equals(backwardList.get(j)) || zhi.equals(backwardList.get(j))) {
                    backward.add(liuNian);
                    break;
                }
            }
        }

        this.forwardLuckList = forward;
        this.backwardLuckList = backward;
    }

    /**
     * Counts the eight StemChar and BranchChar characters. Two 木, three 火 and three 土 yield 2木, 3火
     * and 3土 in HashMap order, and elements that do not appear get no entry.
     */
    public final void countElements() {
        final List<String> elements = Arrays.asList(new String[]{
                yearStemChar,
                monthStemChar,
                dayStemChar,
                hourStemChar,
                yearBranchChar,
                monthBranchChar,
                dayBranchChar,
                hourBranchChar
        });
        final HashMap<String, Integer> hashMap = new HashMap<>();
        for (String element : elements) {
            final Integer count = hashMap.get(element);
            hashMap.put(element, (null == count) ? 1 : (hashMap.get(element) + 1));
        }
        final ArrayList arrayList = new ArrayList();
        for (String element : hashMap.keySet()) {
            final String countText = hashMap.get(element) + element;
            arrayList.add(countText);
        }
        elementCounts = arrayList;
    }

    /**
     * The element at index 2 of the year NaYin selects the description. A miss appends the word
     * null to the summary.
     */
    public final void calcMasterSummary() {
        final String naYinWuXing = yearStemName.substring(2, 3);
        final Map descriptionMap = BaZiMap.naYinDescriptionMap;
        masterSummary = "命主生于" + yearXun + "年为" + yearStemName + "命，" + (String) descriptionMap.get(naYinWuXing);
    }

    /**
     * Maps the eight stems and branches to elements and removes duplicates. Five distinct values
     * give 五行齐全. Otherwise each of the five elements starts at count 1 and gains 1 if present, and
     * those left at 1 are missing; for example, with 木, 火 and 土 present the result is 金 and 水.
     */
    public final void calcLackingElements() {
        final Map ganWuXingMap = BaZiMap.ganWuXing;
        final Map zhiWuXingMap = BaZiMap.zhiWuXing;
        final List<String> wuXingList = Arrays.asList(

                (String) ganWuXingMap.get(yearStem),
                (String) ganWuXingMap.get(monthStem),
                (String) ganWuXingMap.get(dayStem),
                (String) ganWuXingMap.get(hourStem),

                (String) zhiWuXingMap.get(yearBranch),
                (String) zhiWuXingMap.get(monthBranch),
                (String) zhiWuXingMap.get(dayBranch),
                (String) zhiWuXingMap.get(hourBranch)

        );
        final HashSet<String> wuXingSet = new HashSet<>(wuXingList);
        final ArrayList<String> presentList = new ArrayList<>(wuXingSet);

        final ArrayList<String> arrayList = new ArrayList();

        if (5 == presentList.size()) {
            arrayList.add("五行齐全");
            lackingElements = arrayList;
        } else {

            final List<String> allWuXing = Arrays.asList("木", "火", "土", "金", "水");

            final List<String> largerList;
            final List<String> smallerList;
            // With fewer than five distinct values, the five-element list is the larger one. A
            // value outside those five, such as null from a map miss, also ends at count 1 and
            // gets listed.
            if (allWuXing.size() > presentList.size()) {
                largerList = allWuXing;
                smallerList = presentList;
            } else {
                largerList = presentList;
                smallerList = allWuXing;
            }

            // 统计每个五行在两个列表中出现的次数
            final HashMap<String, Integer> hashMap = new HashMap<>(largerList.size() + smallerList.size());
            for (final String str : largerList) {
                hashMap.put(str, 1);
            }
            for (final String str : smallerList) {
                final Integer existing = hashMap.get(str);
                if (null != existing) {
                    hashMap.put(str, existing + 1);
                } else {
                    hashMap.put(str, 1);
                }
            }

            // 只出现一次的即为缺失的五行
            final ArrayList<String> missingList = new ArrayList<>();
            final Set<Map.Entry<String, Integer>> entries = hashMap.entrySet();
            for (final Map.Entry<String, Integer> entry : entries) {

                if (1 == entry.getValue()) {
                    missingList.add(entry.getKey());
                }
            }
            lackingElements = missingList;
        }
    }

    /**
     * For 身强, it collects the elements of every pillar whose pairing with the day stem maps to 身弱;
     * for 身弱, it does the reverse. The HashSet merges duplicates. Unlike calcSelfStrength, the day
     * stem is checked against itself here too.
     */
    public final void calcUsefulGods() {
        final HashSet<String> data = new HashSet<>();

        final Map ganWuXingMap = BaZiMap.ganWuXing;
        final Map zhiWuXingMap = BaZiMap.zhiWuXing;
        final Map strengthMap = BaZiMap.strengthMap;

        if ("身强".equals(selfStrength)) {
            if ("身弱".equals(strengthMap.get(dayStem + yearStem))) {
                data.add((String) ganWuXingMap.get(yearStem));
            }
            if ("身弱".equals(strengthMap.get(dayStem + yearBranch))) {
                data.add((String) zhiWuXingMap.get(yearBranch));
            }
            if ("身弱".equals(strengthMap.get(dayStem + monthStem))) {
                data.add((String) ganWuXingMap.get(monthStem));
            }
            if ("身弱".equals(strengthMap.get(dayStem + monthBranch))) {
                data.add((String) zhiWuXingMap.get(monthBranch));
            }
            if ("身弱".equals(strengthMap.get(dayStem + dayStem))) {
                data.add((String) ganWuXingMap.get(dayStem));
            }
            if ("身弱".equals(strengthMap.get(dayStem + dayBranch))) {
                data.add((String) zhiWuXingMap.get(dayBranch));
            }
            if ("身弱".equals(strengthMap.get(dayStem + hourStem))) {
                data.add((String) ganWuXingMap.get(hourStem));
            }
            if ("身弱".equals(strengthMap.get(dayStem + hourBranch))) {
                data.add((String) zhiWuXingMap.get(hourBranch));
            }

            this.usefulGods = new ArrayList<>(data);
        } else if ("身弱".equals(selfStrength)) {
            if ("身强".equals(strengthMap.get(dayStem + yearStem))) {
                data.add((String) ganWuXingMap.get(yearStem));
            }
            if ("身强".equals(strengthMap.get(dayStem + yearBranch))) {
                data.add((String) zhiWuXingMap.get(yearBranch));
            }
            if ("身强".equals(strengthMap.get(dayStem + monthStem))) {
                data.add((String) ganWuXingMap.get(monthStem));
            }
            if ("身强".equals(strengthMap.get(dayStem + monthBranch))) {
                data.add((String) zhiWuXingMap.get(monthBranch));
            }
            if ("身强".equals(strengthMap.get(dayStem + dayStem))) {
                data.add((String) ganWuXingMap.get(dayStem));
            }
            if ("身强".equals(strengthMap.get(dayStem + dayBranch))) {
                data.add((String) zhiWuXingMap.get(dayBranch));
            }
            if ("身强".equals(strengthMap.get(dayStem + hourStem))) {
                data.add((String) ganWuXingMap.get(hourStem));
            }
            if ("身强".equals(strengthMap.get(dayStem + hourBranch))) {
                data.add((String) zhiWuXingMap.get(hourBranch));
            }
            this.usefulGods = new ArrayList<>(data);
        } else {

            // Balanced or near-balanced charts take usefulGodMap keyed by the day stem plus a
            // season key. A negative lunar month matches none of the four special months and falls
            // back to the season character.
            final String monthSeason = lunarDate.getSeason().substring(1, 2);
            final int lunarMonth = lunarDate.getMonth();
            final String seasonKey;
            // Months 3, 6, 9 and 12 share the key "四季末". Other months use the season character
            // of getSeason(), taken the same way as shengXiao.
            if (lunarMonth == 3 || lunarMonth == 6 || lunarMonth == 9 || lunarMonth == 12) {
                seasonKey = "四季末";
            } else {
                seasonKey = monthSeason;
            }
            final Map usefulGodMap = BaZiMap.usefulGodMap;
            usefulGods = (List) usefulGodMap.get(dayStem + seasonKey);
        }
    }

    /**
     * Concatenates the detail lists of the useful gods in list order. usefulGods must be non-null
     * and every entry needs a detailMap value, or addAll throws.
     */
    public final void calcUsefulGodDetails() {
        final ArrayList details = new ArrayList();
        final Map detailMap = BaZiMap.usefulGodDetailMap;
        for (int i = 0; i < usefulGods.size(); ++i) {
            final String usefulGod = (String) usefulGods.get(i);
            details.addAll((List) detailMap.get(usefulGod));
        }
        this.usefulGodDetails = details;
    }

    /**
     * Uses the same year count rule as calcLiuNian and copies that many entries from
     * daYun.getXiaoYun(), appending [year, age, ganzhi] for each.
     */
    public final void calcXiaoYun(DaYun[] daYuns) {

        final ArrayList xiaoYunList = new ArrayList();
        final ArrayList shiShenList = new ArrayList();

        for (DaYun daYun : daYuns) {
            int yearCount = 10;
            if (daYun.getIndex() < 1) {
                yearCount = (daYun.getEndYear() - daYun.getStartYear()) + 1;
            }
            final XiaoYun[] xiaoYuns = new XiaoYun[yearCount];

            for (int i = 0; i < yearCount; i++) {
                xiaoYuns[i] = daYun.getXiaoYun()[i];
            }

            for (int i = 0; i < yearCount; i++) {
                final XiaoYun xiaoYun = xiaoYuns[i];
                xiaoYunList.add(new ArrayList(Arrays.asList(
                        String.valueOf(xiaoYun.getYear()),
                        String.valueOf(xiaoYun.getAge()),
                        xiaoYun.getGanZhi()))
                );
                shiShenList.add(zangGan(xiaoYun.getGanZhi()));
            }
        }

        minorLuckList = xiaoYunList;
    }


    /**
     * Joins labelled fields with three spaces between them. Lists print through their own
     * toString, and unset fields print as null.
     */
    @Override
    public final String toString() {
        return "公历:" + CommonUtil.formatSolar(this.solarDate) + "   农历:" + CommonUtil.formatLunar(this.lunarDate)
               + "   星期:" + this.week
               + "   八字:" + this.pillars
               + "   八字五行:" + this.pillarList
               + "   八字纳音:" + this.naYinList
               + "   八字旬空:" + this.deityList
               + "   年干支主星:" + this.yearStar
               + "   月干支主星:" + this.monthStar
               + "   日干支主星:" + this.dayStar
               + "   时干支主星:" + this.hourStar
               + "   年支藏干:" + this.yearHiddenStems
               + "   月支藏干:" + this.monthHiddenStems
               + "   日支藏干:" + this.dayHiddenStems
               + "   时支藏干:" + this.hourHiddenStems
               + "   年干支副星:" + this.yearSubStars
               + "   月干支副星:" + this.monthSubStars
               + "   日干支副星:" + this.daySubStars
               + "   时干支副星:" + this.hourSubStars
               + "   年支地势:" + this.yearTerrain
               + "   月支地势:" + this.monthTerrain
               + "   日支地势:" + this.dayTerrain
               + "   时支地势:" + this.hourTerrain
               + "   胎元:" + this.fetusText
               + "   胎息:" + this.breathText
               + "   命宫:" + this.lifePalaceText
               + "   身宫:" + this.bodyPalaceText;
    }

    /**
     * yearSpan is the second DaYun's start age minus the first's, raised to 1 if it is 0; start
     * ages 1 and 9 give 8 years, which is 96 months. Months are read from the entry whose ganzhi
     * matches the first lunar month of the birth year, computed on day 15.
     */
    public final void calcMonthlyLuck() {
        final String[] monthNames = BaZiMap.monthNames;
        final ArrayList monthList = new ArrayList();
        final ArrayList shiShenList = new ArrayList();

        int yearSpan = Integer.parseInt((String) ((List) majorLuckList.get(1)).get(1))
                - Integer.parseInt((String) ((List) majorLuckList.get(0)).get(1));

        if (yearSpan == 0) {
            yearSpan = 1;
        }

        // 在流月列表中定位当年农历正月的位置
        final String firstMonthGanZhi = new Lunar(lunarDate.getYear(), 1, 15, 0, 0, 0).getMonthInGanZhiExact();
        final ArrayList liuYueList = monthLiuYueList;
        int monthStart = 0;
        // If no entry matches, monthStart ends at the list size. monthLiuYueList needs monthStart
        // + yearSpan*12 entries, or get throws.
        for (Object item : liuYueList) {
            if (((String) ((List) item).get(1)).equals(firstMonthGanZhi)) {
                break;
            }
            monthStart++;
        }

        int monthIndex = 0;
        for (int i = 0; i < yearSpan * 12; i++) {
            final String liuYue = (String) ((List) liuYueList.get(i + monthStart)).get(1);
            monthList.add(new ArrayList(Arrays.asList(monthNames[monthIndex], liuYue)));
            shiShenList.add(zangGan(liuYue));

            // monthIndex cycles from 0 to 11, so the month names repeat every twelve entries.
            if (++monthIndex > 11) {
                monthIndex = 0;
            }
        }
    }

    /**
     * The lunar mansion from getXiu keys GONG to get the direction, and that direction keys SHOU.
     * XIU_LUCK and XIU_SONG fill the other two fields from the same mansion.
     */
    public final void calcFetalGod() {
        final String xiu = lunarDate.getXiu();
        final Lunar lunar = lunarDate;

        final Map directionMap = LunarUtil.GONG;
        final Map positionMap = LunarUtil.SHOU;

        final String direction = (String) directionMap.get(lunar.getXiu());
        final String directionKey = (String) directionMap.get(lunar.getXiu());
        fetalGodDescription = xiu + "宿" + direction + "方" + (String) positionMap.get(directionKey);

        final Map luckMap = LunarUtil.XIU_LUCK;
        fetalGodDirection = (String) luckMap.get(lunarDate.getXiu());

        final Map songMap = LunarUtil.XIU_SONG;
        fetalGodPosition = (String) songMap.get(lunarDate.getXiu());
    }

    /**
     * The key is the element at index 2 of the day NaYin followed by the lunar month without its
     * sign, so months -4 and 4 both produce a key ending in 4.
     */
    public final void calcLifeAdvice() {
        final Map adviceMap = BaZiMap.lifeAdviceMap;
        final String naYinKey = dayNaYin.substring(2, 3);
        final int lunarMonth = lunarDate.getMonth();
        final String adviceKey = naYinKey + (lunarMonth < 0 ? -lunarMonth : lunarMonth);
        lifeAdvice = (String) adviceMap.get(adviceKey);
    }
}
