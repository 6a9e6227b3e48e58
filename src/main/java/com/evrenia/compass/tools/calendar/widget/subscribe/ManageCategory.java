/*
 * Reads the news_category table of a given SubscribeSQLHelper into NewsCategory objects. Each
 * getManage call makes a new wrapper over the helper it receives.
 */
package com.evrenia.compass.tools.calendar.widget.subscribe;

import android.database.Cursor;

import com.evrenia.compass.tools.calendar.module.model.NewsCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the subscribed news channels.
 */
public class ManageCategory {
    private final SubscribeSQLHelper helper;

    private ManageCategory(SubscribeSQLHelper helper) {
        this.helper = helper;
    }

    public static ManageCategory getManage(SubscribeSQLHelper helper) {
        return new ManageCategory(helper);
    }

    /** The channels in their shown order. */
    public List<NewsCategory> getNewsCategories() {
        List<NewsCategory> list = new ArrayList<>();
        // Sorting by orderId gives the shown order. Only title_cn is selected, so cursor column 0
        // is the title, and the cursor closes when the block ends.
        try (Cursor cursor = helper.getReadableDatabase().query(SubscribeSQLHelper.TABLE,
                new String[]{"title_cn"}, null, null, null, null, "orderId")) {
            while (cursor.moveToNext()) {
                list.add(new NewsCategory(cursor.getString(0)));
            }
        }
        return list;
    }
}
