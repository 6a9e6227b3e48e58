package com.evrenia.compass.tools.fs.core.bazi.js2;

/** One item of the 流月 strip. */
public class XiaoYunModel1 {
    public String key;
    /**
     * The LiuYue index, as text.
     */
    public String value;
    public String stem;
    public String branch;
    public String note;
    public String extra1;
    public String extra2;
    public String extra3;
}
