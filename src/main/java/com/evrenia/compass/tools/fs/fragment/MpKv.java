package com.evrenia.compass.tools.fs.fragment;

/**
 * One item of a 细盘 strip: key is the label shown, value the id sent back on click.
 */
public class MpKv {
    /**
     * The shown label. Clicks report value instead, so the two may differ.
     */
    public String key;
    public String value;
    public String stemBranch;
    public String stem;
    public String branch;
    public String note;
    public String extra1;
    public String extra2;
    public String extra3;
}
