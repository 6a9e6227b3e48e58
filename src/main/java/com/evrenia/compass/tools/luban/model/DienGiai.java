/*
 * Plain holder pairing a meaning text with a detail text; both start null.
 */
package com.evrenia.compass.tools.luban.model;

public class DienGiai {
    
    public String meaning;
    public String detail;

    public DienGiai() {
    }
}
