package com.evrenia.compass.tools.calendar.module.model;

/**
 * One explanation row: a term, its text, and whether the term is shown highlighted.
 */
public class KeyValueEntity {
    public String key;
    public String value;
    /**
     * Defaults to false, so a row is plain unless set.
     */
    public boolean important;
}
