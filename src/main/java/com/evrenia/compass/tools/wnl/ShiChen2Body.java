package com.evrenia.compass.tools.wnl;

/**
 * The organ meridian (经) that rules one two-hour period, e.g. 胆 for 子时.
 */
public class ShiChen2Body {
    /**
     * Meridian name as it appears in WMLContant's table, e.g. "胆", without the word 经.
     */
    public String name;

    public ShiChen2Body(String name) {
        this.name = name;
    }
}
