/*
 * Holds what BzResultActV computes for the 细盘 page. It contains the 大运 strip as parallel lists
 * with one entry per DaYun, plus the 流年 and 流月 item lists that evaluateJs replaces on request.
 */
package com.evrenia.compass.tools.fs.core.bazi.js2;

import java.util.ArrayList;
import java.util.List;

/** Data of the 细盘 page: the pillar table and the three strips (大运, 流年/小运, 流月). */
public class XiPanModel {
    public BaZiBasicInfo basicInfo = new BaZiBasicInfo();
    public String startAge;
    /**
     * The DaYun index of each entry, which the page sends back to choose a 流年 list.
     */
    public ArrayList<String> valueList = new ArrayList<>();
    public ArrayList<String> keyList = new ArrayList<>();
    public ArrayList<String> stemList = new ArrayList<>();
    public ArrayList<String> branchList = new ArrayList<>();
    public ArrayList<String> noteList = new ArrayList<>();
    public List<String> extra1List = new ArrayList<>();
    public ArrayList<String> extra2List = new ArrayList<>();
    public ArrayList<String> extra3List = new ArrayList<>();
    public ArrayList<XiaoYunModel2> xiaoYun2List = new ArrayList<>();
    public ArrayList<XiaoYunModel1> xiaoYun1List = new ArrayList<>();
}
