/*
 * Casts a six-line hexagram from a date and reads the tables that go with it. The constructor
 * turns the setting's date into Solar and Lunar values and picks the four pillars by the setting's
 * year and month modes. It then derives two trigram digits and one moving line from the lunar date
 * and the year and hour branch numbers. Those select a hexagram in LiuYaoMap; its line list,
 * flipped at the moving line, gives the changed hexagram, and the related-hexagram, line, spirit
 * and shensha tables are read into final fields. findFirstMatch reads the pillar fields, so it
 * only works once they are set, and toString prints the whole result as one line.
 */
package com.evrenia.compass.tools.fs.core.liuyao;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;
import com.evrenia.compass.tools.fs.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is final and set once in the constructor. List fields hold the references taken from
 * LiuYaoMap's maps or built locally, so changing their contents would also change the shared table
 * entries.
 */
public class LiuYao {

    /**
     * Gregorian view of LiuYaoSetting.date, time of day included; the hour pillar depends on that
     * time.
     */
    public final Solar solar;

    /**
     * Also supplies the EightChar read below; the constructor does not pass the setting's year or
     * month modes to it.
     */
    public final Lunar lunar;

    /**
     * "周" followed by the library's Chinese weekday character.
     */
    public final String weekday;
    /**
     * Stem, branch and combined GanZhi of the year pillar picked by yearGanZhiSet.
     */
    public final String yearStem;
    public final String yearBranch;
    public final String yearTail;
    /**
     * Filled from the month pillar list; see the constructor for which index goes where.
     */
    public final String monthStem;
    public final String monthTail;
    /**
     * The day pillar always comes from the library's exact getters, whatever the setting says.
     */
    public final String dayStem;
    public final String dayBranch;
    public final String dayTail;
    public final String hourStem;
    public final String hourTail;

    /**
     * The six line symbols of the cast hexagram, compared against "—" (yang) and "--" (yin);
     * originalLines is the same list.
     */
    public final List lines;
    /**
     * Six entries in step with lines, all empty except the single moving line, which is "○" on a
     * "—" line and "×" otherwise.
     */
    public final ArrayList movingMarks;
    /**
     * Combined GanZhi of the year, month, day and hour pillars, in that order.
     */
    public final List eightChars;
    public final List eightCharsFiveElements;
    public final List eightCharsNaYin;
    /**
     * Holds the four pillars' xun-kong values from EightChar, in year, month, day, hour order.
     */
    public final List tenGods;
    /**
     * Indexes 0 to 5 of the hexagramByLines entry for lines, in field order: upper code and name,
     * lower code and name, own code and name.
     */
    public final String upperGua;
    public final String upperGuaName;
    public final String lowerGua;
    public final String lowerGuaName;
    public final String ownGua;
    public final String ownGuaName;
    public final List originalLines;
    /**
     * Read by ownGuaName: Luck from yaoPositionNames, Stars from shiYingPositions, Gods from
     * sixRelatives, Earth from naJia, Aux1 from lineElements, Aux3 from yaoTexts; Aux2 is
     * sixSpirits keyed by the day stem.
     */
    public final List ownGuaLuck;
    public final List ownGuaStars;
    public final List ownGuaGods;
    public final List ownGuaEarth;
    public final List ownGuaAux1;
    public final List ownGuaAux2;
    public final List ownGuaAux3;
    /**
     * Same tables in the same slots as the own group, keyed by changedGuaName.
     */
    public final String changedGua;
    public final String changedGuaName;
    public final ArrayList changedLines;
    public final List changedLuck;
    public final List changedStars;
    public final List changedGods;
    public final List changedEarth;
    public final List changedAux1;
    public final List changedAux2;
    public final List changedAux3;
    /**
     * In the mutual, cross and comprehensive groups the slots shift: Luck holds line symbols from
     * hexagramLines, then Stars, Gods, Earth, Aux1 and Aux2 come from yaoPositionNames,
     * shiYingPositions, sixRelatives, naJia and lineElements, Aux3 is sixSpirits by day stem and
     * Aux4 is yaoTexts, all keyed by the hexagram code.
     */
    public final String mutualGua;
    public final String mutualGuaName;
    public final List mutualLuck;
    public final List mutualStars;
    public final List mutualGods;
    public final List mutualEarth;
    public final List mutualAux1;
    public final List mutualAux2;
    public final List mutualAux3;
    public final List mutualAux4;
    /**
     * Same slot layout as the mutual group, for index 1 of the relatedHexagrams entry.
     */
    public final String crossGua;
    public final String crossGuaName;
    public final List crossLuck;
    public final List crossStars;
    public final List crossGods;
    public final List crossEarth;
    public final List crossAux1;
    public final List crossAux2;
    public final List crossAux3;
    public final List crossAux4;
    /**
     * Same slot layout as the mutual group, for index 2 of the relatedHexagrams entry.
     */
    public final String comprehensiveGua;
    public final String comprehensiveGuaName;
    public final List comprehensiveLuck;
    public final List comprehensiveStars;
    public final List comprehensiveGods;
    public final List comprehensiveEarth;
    public final List comprehensiveAux1;
    public final List comprehensiveAux2;
    public final List comprehensiveAux3;
    public final List comprehensiveAux4;

    /**
     * Each holds a single value from a shensha table, or null when the table lacks the key; the
     * three built with findFirstMatch are null when no pillar value matches.
     */
    public final String travelingHorse;
    public final String heavenlyHorse;
    public final String heavenlyYuan;
    public final String heavenlyNoble;
    public final String taiJiNoble;
    public final String heavenlyVirtueNoble;
    public final String moonVirtueNoble;
    public final String talisman;
    public final String xianChi;
    public final String tianXi;
    public final String huangEn;
    public final String wenChang;
    public final String huaGai;
    public final String jiangXing;
    public final String zaiShen;
    public final String jieShen;
    public final String chouXing;
    public final String tianYi;

    /**
     * A key missing from a table that is cast to List and indexed, or unboxed to int, throws
     * NullPointerException; a missing key in a plain String lookup leaves that field null.
     */
    public LiuYao(LiuYaoSetting liuYaoSetting) {
        new Solar();
        new Lunar();
        // The map only carries the two calendar objects into the solar and lunar fields.
        HashMap calendarMap = new HashMap();
        Date date = liuYaoSetting.date;
        Solar fromDate = new Solar(date); // 公历
        Lunar lunarOfDate = new Lunar(fromDate); // 农历
        calendarMap.put("solar", fromDate);
        calendarMap.put("lunar", lunarOfDate);
        this.solar = (Solar) calendarMap.get("solar");
        this.lunar = (Lunar) calendarMap.get("lunar");
        // 星期
        this.weekday = "周" + this.lunar.getWeekInChinese();
        // A second Lunar for the same Solar supplies the pillar getters.
        Lunar newLunar = new Lunar(this.solar);
        HashMap ganZhiMap = new HashMap();  // 四柱
        int yearSet = liuYaoSetting.yearGanZhiSet;
        int monthSet = liuYaoSetting.monthGanZhiSet;
        // Mode 1 picks the ByLiChun getters, 2 the Exact getters, and 0 or any other value the
        // default getters; each branch yields [stem, branch, GanZhi].
        ganZhiMap.put("yearGanZhi", yearSet == 0 ? Arrays.asList(newLunar.getYearGan(), newLunar.getYearZhi(), newLunar.getYearInGanZhi()) : (yearSet != 1 ? yearSet != 2 ? Arrays.asList(newLunar.getYearGan(), newLunar.getYearZhi(), newLunar.getYearInGanZhi()) : Arrays.asList(newLunar.getYearGanExact(), newLunar.getYearZhiExact(), newLunar.getYearInGanZhiExact()) : Arrays.asList(newLunar.getYearGanByLiChun(), newLunar.getYearZhiByLiChun(), newLunar.getYearInGanZhiByLiChun())));
        // Mode 1 picks the Exact getters; 0 and every other value use the default getters.
        ganZhiMap.put("monthGanZhi", monthSet == 0 ? Arrays.asList(newLunar.getMonthGan(), newLunar.getMonthZhi(), newLunar.getMonthInGanZhi()) : (monthSet != 1 ? Arrays.asList(newLunar.getMonthGan(), newLunar.getMonthZhi(), newLunar.getMonthInGanZhi()) : Arrays.asList(newLunar.getMonthGanExact(), newLunar.getMonthZhiExact(), newLunar.getMonthInGanZhiExact())));
        ganZhiMap.put("dayGanZhi", Arrays.asList(newLunar.getDayGanExact(), newLunar.getDayZhiExact(), newLunar.getDayInGanZhiExact()));
        ganZhiMap.put("hourGanZhi", Arrays.asList(newLunar.getTimeGan(), newLunar.getTimeZhi(), newLunar.getTimeInGanZhi()));
        List yearGanZhi = (List) ganZhiMap.get("yearGanZhi");
        this.yearStem = (String) yearGanZhi.get(0);
        this.yearBranch = (String) yearGanZhi.get(1);
        this.yearTail = (String) yearGanZhi.get(2);
        List monthGanZhi = (List) ganZhiMap.get("monthGanZhi");
        String monthFirst = (String) monthGanZhi.get(0);
        // Index 0 (the stem) stays local, so monthStem receives the month branch from index 1.
        this.monthStem = (String) monthGanZhi.get(1);
        this.monthTail = (String) monthGanZhi.get(2);
        List dayGanZhi = (List) ganZhiMap.get("dayGanZhi");
        this.dayStem = (String) dayGanZhi.get(0);
        this.dayBranch = (String) dayGanZhi.get(1);
        this.dayTail = (String) dayGanZhi.get(2);
        List hourGanZhi = (List) ganZhiMap.get("hourGanZhi");
        String hourFirst = (String) hourGanZhi.get(0);
        // As with the month, hourStem receives the hour branch and the hour stem stays local.
        this.hourStem = (String) hourGanZhi.get(1);
        this.hourTail = (String) hourGanZhi.get(2);
        // Each lookup here is unboxed into an int, so a key missing from branchNumbers
        // throws NullPointerException instead of yielding zero.
        HashMap branchNumbers = (HashMap) LiuYaoMap.branchNumbers;
        int yearNumber = (Integer) branchNumbers.get(this.yearBranch);
        // a leap month is negative in lunar; its number is used as is
        int lunarMonth = Math.abs(this.lunar.getMonth());
        // hourStem holds the hour branch, so this is a branch lookup like the year's.
        int hourNumber = (Integer) branchNumbers.get(this.hourStem);
        // the first digit uses year, month and day; the second digit and the moving line add the hour
        int dateSum = yearNumber + lunarMonth + this.lunar.getDay();
        // Example: yearNumber 5, lunar month 3 and day 10 give dateSum 18, and 18 % 8 = 2, so
        // firstDigit is 2; a sum of 16 gives 0, which becomes 8, keeping the digit in 1..8.
        int firstDigit = dateSum % 8;
        // Starting at 8 lets a zero remainder stand for 8, giving the same 1..8 range.
        int secondDigit = 8;
        if (firstDigit == 0) {
            firstDigit = 8;
        }
        // Continuing the example with hourNumber 4: totalSum is 22, 22 % 8 = 6 gives secondDigit
        // 6, and 22 % 6 = 4 gives movingLine 4, which is index 3 below.
        int totalSum = dateSum + hourNumber;
        int secondRemainder = totalSum % 8;
        if (secondRemainder != 0) {
            secondDigit = secondRemainder;
        }
        int movingLine = totalSum % 6;
        if (movingLine == 0) {
            movingLine = 6;
        }
        Map hexagramCodes = LiuYaoMap.hexagramCodesByDigits;
        Map yaoSymbols = LiuYaoMap.hexagramLines;
        // The key is a List of two Integers; HashMap matches it through List.equals and hashCode,
        // so table keys must be Lists holding the same Integers in the same order.
        List digits = Arrays.asList(firstDigit, secondDigit);
        // An unmatched digit pair yields a null code and then a null symbols list, which fails at
        // the first symbols.get.
        String hexagramCode = (String) ((HashMap) hexagramCodes).get(digits);
        List symbols = (List) ((HashMap) yaoSymbols).get(hexagramCode);
        // Six empty marks, one per line, so exactly one entry becomes non-empty below.
        ArrayList marks = new ArrayList();
        for (int index = 0; index <= 5; index++) {
            marks.add("");
        }
        int movingIndex = movingLine - 1;
        if ("—".equals(symbols.get(movingIndex))) {
            marks.set(movingIndex, "○");
        } else {
            marks.set(movingIndex, "×");
        }
        ArrayList lineTypes = new ArrayList();
        for (int index = 0; index < 6; index++) {
            if ("—".equals(symbols.get(index)) && "".equals(marks.get(index))) {
                lineTypes.add("少阳");
            }
            if ("--".equals(symbols.get(index)) && "".equals(marks.get(index))) {
                lineTypes.add("少阴");
            }
            if ("—".equals(symbols.get(index)) && "○".equals(marks.get(index))) {
                lineTypes.add("老阳");
            }
            if ("--".equals(symbols.get(index)) && "×".equals(marks.get(index))) {
                lineTypes.add("老阴");
            }
        }
        // Not a copy: lines refers to the symbols list stored in hexagramLines.
        this.lines = symbols;
        this.movingMarks = marks;
        EightChar eightChar = this.lunar.getEightChar();
        this.eightChars = Arrays.asList(this.yearTail, this.monthTail, this.dayTail, this.hourTail);
        this.eightCharsFiveElements = Arrays.asList(eightChar.getYearWuXing(), eightChar.getMonthWuXing(), eightChar.getDayWuXing(), eightChar.getTimeWuXing());
        this.eightCharsNaYin = Arrays.asList(eightChar.getYearNaYin(), eightChar.getMonthNaYin(), eightChar.getDayNaYin(), eightChar.getTimeNaYin());
        this.tenGods = Arrays.asList(eightChar.getYearXunKong(), eightChar.getMonthXunKong(), eightChar.getDayXunKong(), eightChar.getTimeXunKong());
        // Keyed by a six-symbol list; the same entry is fetched for each of the six fields below.
        HashMap linePatterns = (HashMap) LiuYaoMap.hexagramByLines;
        this.upperGua = (String) ((List) linePatterns.get(this.lines)).get(0);
        this.upperGuaName = (String) ((List) linePatterns.get(this.lines)).get(1);
        this.lowerGua = (String) ((List) linePatterns.get(this.lines)).get(2);
        this.lowerGuaName = (String) ((List) linePatterns.get(this.lines)).get(3);
        this.ownGua = (String) ((List) linePatterns.get(this.lines)).get(4);
        this.ownGuaName = (String) ((List) linePatterns.get(this.lines)).get(5);
        this.originalLines = this.lines;
        HashMap lineNames = (HashMap) LiuYaoMap.yaoPositionNames;
        HashMap shiYing = (HashMap) LiuYaoMap.shiYingPositions;
        HashMap sixRelatives = (HashMap) LiuYaoMap.sixRelatives;
        HashMap stemBranches = (HashMap) LiuYaoMap.naJia;
        HashMap fiveElements = (HashMap) LiuYaoMap.lineElements;
        HashMap stemLines = (HashMap) LiuYaoMap.sixSpirits;
        HashMap lineTexts = (HashMap) LiuYaoMap.yaoTexts;
        this.ownGuaLuck = (List) lineNames.get(this.ownGuaName);
        this.ownGuaStars = (List) shiYing.get(this.ownGuaName);
        this.ownGuaGods = (List) sixRelatives.get(this.ownGuaName);
        this.ownGuaEarth = (List) stemBranches.get(this.ownGuaName);
        this.ownGuaAux1 = (List) fiveElements.get(this.ownGuaName);
        // sixSpirits is keyed by the day stem, so every hexagram group gets the same list.
        this.ownGuaAux2 = (List) stemLines.get(this.dayStem);
        this.ownGuaAux3 = (List) lineTexts.get(this.ownGuaName);
        // moving lines flip between yang and yin
        ArrayList changed = new ArrayList();
        // add(index, ...) is called with index equal to the current size, so it appends and keeps
        // the line order; only the marked line differs from lines.
        for (int index = 0; index < this.movingMarks.size(); index++) {
            String symbol = (String) this.lines.get(index);
            if (!"".equals((String) this.movingMarks.get(index))) {
                // Any moving symbol other than "—" turns into "—".
                if ("—".equals(symbol)) {
                    changed.add(index, "--");
                } else {
                    changed.add(index, "—");
                }
            } else {
                changed.add(index, (String) this.lines.get(index));
            }
        }
        // changed is an ArrayList, but List.equals compares contents only, so it matches keys of
        // any List type holding the same symbols.
        this.changedGua = (String) ((List) linePatterns.get(changed)).get(4);
        this.changedGuaName = (String) ((List) linePatterns.get(changed)).get(5);
        this.changedLines = changed;
        this.changedLuck = (List) lineNames.get(this.changedGuaName);
        this.changedStars = (List) shiYing.get(this.changedGuaName);
        this.changedGods = (List) sixRelatives.get(this.changedGuaName);
        this.changedEarth = (List) stemBranches.get(this.changedGuaName);
        this.changedAux1 = (List) fiveElements.get(this.changedGuaName);
        this.changedAux2 = (List) stemLines.get(this.dayStem);
        this.changedAux3 = (List) lineTexts.get(this.changedGuaName);
        // relatedHexagrams maps ownGuaName to the mutual, cross and comprehensive codes at indexes
        // 0, 1 and 2, and hexagramNames maps a code to its name.
        HashMap relatedHexagrams = (HashMap) LiuYaoMap.relatedHexagrams;
        HashMap hexagramNames = (HashMap) LiuYaoMap.hexagramNames;
        HashMap symbolsByHexagram = (HashMap) LiuYaoMap.hexagramLines;
        this.mutualGua = (String) ((List) relatedHexagrams.get(this.ownGuaName)).get(0);
        this.mutualGuaName = (String) hexagramNames.get(this.mutualGua);
        this.mutualLuck = (List) symbolsByHexagram.get(this.mutualGua);
        this.mutualStars = (List) lineNames.get(this.mutualGua);
        this.mutualGods = (List) shiYing.get(this.mutualGua);
        this.mutualEarth = (List) sixRelatives.get(this.mutualGua);
        this.mutualAux1 = (List) stemBranches.get(this.mutualGua);
        this.mutualAux2 = (List) fiveElements.get(this.mutualGua);
        this.mutualAux3 = (List) stemLines.get(this.dayStem);
        this.mutualAux4 = (List) lineTexts.get(this.mutualGua);
        this.crossGua = (String) ((List) relatedHexagrams.get(this.ownGuaName)).get(1);
        this.crossGuaName = (String) hexagramNames.get(this.crossGua);
        this.crossLuck = (List) symbolsByHexagram.get(this.crossGua);
        this.crossStars = (List) lineNames.get(this.crossGua);
        this.crossGods = (List) shiYing.get(this.crossGua);
        this.crossEarth = (List) sixRelatives.get(this.crossGua);
        this.crossAux1 = (List) stemBranches.get(this.crossGua);
        this.crossAux2 = (List) fiveElements.get(this.crossGua);
        this.crossAux3 = (List) stemLines.get(this.dayStem);
        this.crossAux4 = (List) lineTexts.get(this.crossGua);
        this.comprehensiveGua = (String) ((List) relatedHexagrams.get(this.ownGuaName)).get(2);
        this.comprehensiveGuaName = (String) hexagramNames.get(this.comprehensiveGua);
        this.comprehensiveLuck = (List) symbolsByHexagram.get(this.comprehensiveGua);
        this.comprehensiveStars = (List) lineNames.get(this.comprehensiveGua);
        this.comprehensiveGods = (List) shiYing.get(this.comprehensiveGua);
        this.comprehensiveEarth = (List) sixRelatives.get(this.comprehensiveGua);
        this.comprehensiveAux1 = (List) stemBranches.get(this.comprehensiveGua);
        this.comprehensiveAux2 = (List) fiveElements.get(this.comprehensiveGua);
        this.comprehensiveAux3 = (List) stemLines.get(this.dayStem);
        this.comprehensiveAux4 = (List) lineTexts.get(this.comprehensiveGua);
        HashMap judgments = (HashMap) LiuYaoMap.hexagramJudgments;
        String ownJudgment = (String) judgments.get(this.ownGua);
        String changedJudgment = (String) judgments.get(this.changedGua);
        String mutualJudgment = (String) judgments.get(this.mutualGuaName);
        String crossJudgment = (String) judgments.get(this.crossGuaName);
        String comprehensiveJudgment = (String) judgments.get(this.comprehensiveGuaName);

        // Each shensha is one lookup by a single pillar value; monthStem and hourStem hold
        // branches here.
        this.travelingHorse = (String) ((HashMap) LiuYaoMap.travelHorse).get(this.hourStem);
        this.heavenlyHorse = (String) ((HashMap) LiuYaoMap.heavenlyHorse).get(this.monthStem);
        this.heavenlyYuan = (String) ((HashMap) LiuYaoMap.stemLu).get(this.dayStem);
        this.heavenlyNoble = (String) ((HashMap) LiuYaoMap.nobleman).get(this.dayStem);
        HashMap stemBranchLists = (HashMap) LiuYaoMap.taijiNobleman;
        // The taijiNobleman lists for the year stem and the day stem are searched for any pillar
        // value, year first; a stem missing from the table gives a null list and fails inside
        // findFirstMatch.
        this.taiJiNoble = findFirstMatch((List) stemBranchLists.get(this.yearStem), (List) stemBranchLists.get(this.dayStem));
        this.heavenlyVirtueNoble = (String) ((HashMap) LiuYaoMap.heavenlyVirtue).get(this.monthStem);
        this.moonVirtueNoble = (String) ((HashMap) LiuYaoMap.monthlyVirtue).get(this.monthStem);
        this.talisman = (String) ((HashMap) LiuYaoMap.squareBranches).get(this.yearBranch);
        this.xianChi = (String) ((HashMap) LiuYaoMap.peachBlossom).get(this.dayBranch);
        this.tianXi = (String) ((HashMap) LiuYaoMap.heavenlyJoy).get(this.monthStem);
        this.huangEn = (String) ((HashMap) LiuYaoMap.yinStepBranches).get(this.monthStem);
        this.wenChang = (String) ((HashMap) LiuYaoMap.wenChang).get(this.dayStem);
        HashMap branchSelfLists = (HashMap) LiuYaoMap.huaGai;
        // Uses the huaGai lists for the year and day branches; jiangXing below does the same with
        // generalStar.
        this.huaGai = findFirstMatch((List) branchSelfLists.get(this.yearBranch), (List) branchSelfLists.get(this.dayBranch));
        HashMap branchSelfPairs = (HashMap) LiuYaoMap.generalStar;
        this.jiangXing = findFirstMatch((List) branchSelfPairs.get(this.yearBranch), (List) branchSelfPairs.get(this.dayBranch));
        this.zaiShen = (String) ((HashMap) LiuYaoMap.disasterSha).get(this.dayBranch);
        this.jieShen = (String) ((HashMap) LiuYaoMap.robberySha).get(this.dayBranch);
        this.chouXing = (String) ((HashMap) LiuYaoMap.strategyStar).get(this.dayBranch);
        this.tianYi = (String) ((HashMap) LiuYaoMap.previousBranch).get(this.monthStem);
    }

    // checks the year, month, day and hour values in turn against both lists and returns the first hit
    public final String findFirstMatch(List first, List second) {
        // Pillar order decides the result, so a year-branch hit in second beats a month hit in
        // first; within one pillar, first is searched before second.
        for (String item : (List<String>) first) {
            if (this.yearBranch.equals(item)) {
                return item;
            }
        }
        for (String item : (List<String>) second) {
            if (this.yearBranch.equals(item)) {
                return item;
            }
        }
        for (String item : (List<String>) first) {
            if (this.monthStem.equals(item)) {
                return item;
            }
        }
        for (String item : (List<String>) second) {
            if (this.monthStem.equals(item)) {
                return item;
            }
        }
        for (String item : (List<String>) first) {
            if (this.dayBranch.equals(item)) {
                return item;
            }
        }
        for (String item : (List<String>) second) {
            if (this.dayBranch.equals(item)) {
                return item;
            }
        }
        for (String item : (List<String>) first) {
            if (this.hourStem.equals(item)) {
                return item;
            }
        }
        for (String item : (List<String>) second) {
            if (this.hourStem.equals(item)) {
                return item;
            }
        }
        // Reached only when none of the four pillar values is in either list; a null list throws
        // NullPointerException before this point.
        return null;
    }

    @Override
    public final String toString() {
        // Own and changed hexagrams print code then name, while mutual, cross and comprehensive
        // print name then code; null fields print as "null".
        return "公历:" + CommonUtil.formatSolar(this.solar) + "   农历:" + CommonUtil.formatLunar(this.lunar) + "   星期:" + this.weekday + "   八字:" + this.eightChars + "   八字五行:" + this.eightCharsFiveElements + "   八字纳音:" + this.eightCharsNaYin + "   上卦:" + this.upperGua + "(" + this.upperGuaName + ")   下卦:" + this.lowerGua + "(" + this.lowerGuaName + ")   本卦:" + this.ownGua + "(" + this.ownGuaName + ")   变卦:" + this.changedGua + "(" + this.changedGuaName + ")   互卦:" + this.mutualGuaName + "(" + this.mutualGua + ")   错卦:" + this.crossGuaName + "(" + this.crossGua + ")   综卦:" + this.comprehensiveGuaName + "(" + this.comprehensiveGua + ")   驿马:" + this.travelingHorse + "   天马:" + this.heavenlyHorse + "   天元禄:" + this.heavenlyYuan + "   天乙贵人:" + this.heavenlyNoble + "   太极贵人:" + this.taiJiNoble + "   天德贵人:" + this.heavenlyVirtueNoble + "   月德贵人:" + this.moonVirtueNoble + "   符印:" + this.talisman + "   咸池:" + this.xianChi + "   天喜:" + this.tianXi + "   皇恩:" + this.huangEn + "   文昌:" + this.wenChang + "   华盖:" + this.huaGai + "   将星:" + this.jiangXing + "   灾煞:" + this.zaiShen + "   劫煞:" + this.jieShen + "   谋星:" + this.chouXing + "   天医:" + this.tianYi;
    }
}
