/*
 * Serializable so that a channel can travel in a fragment's argument Bundle; it holds only the
 * channel's title.
 */
package com.evrenia.compass.tools.calendar.module.model;

import java.io.Serializable;

/**
 * One news channel of NewsListActivity.
 */
public class NewsCategory implements Serializable {
    private final String title_cn;

    public NewsCategory(String title_cn) {
        this.title_cn = title_cn;
    }

    public String getTitle_cn() {
        return title_cn;
    }
}
