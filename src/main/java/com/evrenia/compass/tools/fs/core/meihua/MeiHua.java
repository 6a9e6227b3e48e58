/*
 * Casts a 梅花易数 hexagram from the date in a MeiHuaSetting, with all the work done once in the
 * constructor. The constructor turns the date into a lunar date and its eight characters and fills
 * four display rows for the pillars. It then takes the upper trigram, lower trigram and moving
 * line from lunar numbers, and looks up the main and changed hexagrams. The mutual, wrong and
 * overall hexagrams come from the main hexagram's entry in MeiHuaMap, and all five get names,
 * states, texts and a reference text. The static helpers only read MeiHuaMap tables, but reference
 * also reads movingLine, so it can only run after that field is set.
 */
package com.evrenia.compass.tools.fs.core.meihua;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 梅花易数 cast by time: upper trigram = (year branch number + lunar month + lunar day) % 8, lower
 * trigram = (that sum + hour branch number) % 8 (0 counts as 8), moving line = the second sum % 6
 * (0 counts as 6). The trigram holding the moving line is 用, the other 体.
 */
public class MeiHua {

    public final Date date;
    public final int sex;
    /** pillars, WuXing, NaYin, XunKong, each year, month, day, hour */
    public final List<String> row4, row5, row6, row7;
    /**
     * Stem-branch strings of the year, month, day and hour pillars, which also make up row4 in
     * that order.
     */
    public final String firstPart, secondPart, thirdPart, fourthPart;

    /**
     * Public and not final, but each one is assigned once, near the end of the constructor.
     */
    public String mainName, changedName, mutualName, wrongName, overallName;
    public List<String> mainYaoNames, changedYaoNames, mutualYaoNames, wrongYaoNames, overallYaoNames;
    public List<String> mainYaoStates, changedYaoStates, mutualYaoStates, wrongYaoStates, overallYaoStates;
    public List<String> mainYaoTexts, changedYaoTexts, mutualYaoTexts, wrongYaoTexts, overallYaoTexts;
    public String mainReference, changedReference, mutualReference, wrongReference, overallReference;

    public final int upper, lower, movingLine;

    public MeiHua(MeiHuaSetting setting) {
        this.date = setting.date;
        this.sex = setting.sex;
        Lunar lunar = new Lunar(new Solar(date));
        EightChar eightChar = lunar.getEightChar();
        firstPart = eightChar.getYear();
        secondPart = eightChar.getMonth();
        thirdPart = eightChar.getDay();
        fourthPart = eightChar.getTime();
        row4 = Arrays.asList(firstPart, secondPart, thirdPart, fourthPart);
        row5 = Arrays.asList(eightChar.getYearWuXing(), eightChar.getMonthWuXing(), eightChar.getDayWuXing(), eightChar.getTimeWuXing());
        row6 = Arrays.asList(eightChar.getYearNaYin(), eightChar.getMonthNaYin(), eightChar.getDayNaYin(), eightChar.getTimeNaYin());
        row7 = Arrays.asList(eightChar.getYearXunKong(), eightChar.getMonthXunKong(), eightChar.getDayXunKong(), eightChar.getTimeXunKong());

        // a leap month counts by its number
        int sum = MeiHuaMap.earthlyBranchNumbers.get(lunar.getYearZhi()) + Math.abs(lunar.getMonth()) + lunar.getDay();
        int total = sum + MeiHuaMap.earthlyBranchNumbers.get(lunar.getTimeZhi());
        upper = sum % 8 == 0 ? 8 : sum % 8;
        lower = total % 8 == 0 ? 8 : total % 8;
        movingLine = total % 6 == 0 ? 6 : total % 6;

        int changedUpper = upper;
        int changedLower = lower;
        if (movingLine <= 3) {
            changedLower = MeiHuaMap.trigramLineChanges.get(lower).get(movingLine - 1);
        } else {
            changedUpper = MeiHuaMap.trigramLineChanges.get(upper).get(movingLine - 4);
        }
        // The hexagram table is keyed by an [upper, lower] list in that order. A fresh
        // Arrays.asList matches the stored key through List equality, so swapping the two numbers
        // would find a different hexagram.
        mainName = MeiHuaMap.hexagramByLines.get(Arrays.asList(upper, lower));
        changedName = MeiHuaMap.hexagramByLines.get(Arrays.asList(changedUpper, changedLower));
        // The three derived hexagrams are read by the main hexagram's name, in the order mutual,
        // wrong, overall.
        List<String> related = MeiHuaMap.relatedHexagrams.get(mainName);
        mutualName = related.get(0);
        wrongName = related.get(1);
        overallName = related.get(2);

        // Each of the five hexagrams gets the same four lookups. Names, states and texts go
        // through the hexagram's symbol, and the reference goes through its name.
        mainYaoNames = names(mainName);
        mainYaoStates = states(mainName);
        mainYaoTexts = texts(mainName);
        mainReference = reference(mainName);
        changedYaoNames = names(changedName);
        changedYaoStates = states(changedName);
        changedYaoTexts = texts(changedName);
        changedReference = reference(changedName);
        mutualYaoNames = names(mutualName);
        mutualYaoStates = states(mutualName);
        mutualYaoTexts = texts(mutualName);
        mutualReference = reference(mutualName);
        wrongYaoNames = names(wrongName);
        wrongYaoStates = states(wrongName);
        wrongYaoTexts = texts(wrongName);
        wrongReference = reference(wrongName);
        overallYaoNames = names(overallName);
        overallYaoStates = states(overallName);
        overallYaoTexts = texts(overallName);
        overallReference = reference(overallName);
    }

    /**
     * names, states and texts all map a hexagram name to its symbol through hexagramSymbols, then
     * read the per-line table keyed by that symbol.
     */
    private static List<String> names(String hexagram) {
        return MeiHuaMap.hexagramLineNames.get(MeiHuaMap.hexagramSymbols.get(hexagram));
    }

    private static List<String> states(String hexagram) {
        return MeiHuaMap.hexagramLineMarks.get(MeiHuaMap.hexagramSymbols.get(hexagram));
    }

    private static List<String> texts(String hexagram) {
        return MeiHuaMap.hexagramLines.get(MeiHuaMap.hexagramSymbols.get(hexagram));
    }

    /**
     * The judgment of the hexagram, then the 体用 reading: the trigram on the moving line's side
     * is 用 and the other 体 (key 用 + 体).
     */
    private String reference(String hexagram) {
        // All five hexagrams are split by the main cast's movingLine, because this method reads
        // that field. With movingLine 2, index 1 becomes 用 and index 0 becomes 体, so index 0 holds
        // the upper trigram.
        List<String> trigrams = MeiHuaMap.hexagramTrigrams.get(hexagram);
        String use = movingLine > 3 ? trigrams.get(0) : trigrams.get(1);
        String body = movingLine > 3 ? trigrams.get(1) : trigrams.get(0);
        // The judgment and the pair reading are joined by one newline. A key missing from either
        // map shows up as the text "null", through string concatenation.
        return MeiHuaMap.hexagramJudgments.get(hexagram) + "\n" + MeiHuaMap.pairInterpretations.get(use + body);
    }
}
