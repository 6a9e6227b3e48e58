package com.evrenia.compass.tools.fs.core.bazi.js2;

import java.util.ArrayList;
import java.util.List;

/** The pillar table of the 细盘 page, each list indexed year, month, day, hour. */
public class BaZiBasicInfo {
    /**
     * Each list holds four entries, in year, month, day, hour order.
     */
    public ArrayList<String> stemTexts = new ArrayList<>();
    public ArrayList<String> branchTexts = new ArrayList<>();
    public List<String> secondaryTexts = new ArrayList<>();
    /**
     * Hidden stems are joined with no separator, and sub stars one per line.
     */
    public List<String> extraATexts = new ArrayList<>();
    public List<String> extraBTexts = new ArrayList<>();
    public List<String> extraCTexts = new ArrayList<>();
    /**
     * The start date of luck as year-month-day.
     */
    public String jiaoYun;
}
