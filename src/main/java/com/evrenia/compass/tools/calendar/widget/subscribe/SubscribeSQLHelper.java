/*
 * On first open, creates the news_category table and fills it from the news_category_names array,
 * with each name's array index as its orderId.
 */
package com.evrenia.compass.tools.calendar.widget.subscribe;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrenia.compass.tools.R;

/**
 * Database of the subscribed news channels, in their shown order; made with the default channels.
 */
public class SubscribeSQLHelper extends SQLiteOpenHelper {
    public static final String TABLE = "news_category";
    private final Context context;

    public SubscribeSQLHelper(Context context) {
        super(context, "subscribe.db", null, 1);
        // The application context is kept, not an activity, and onCreate uses it to read the
        // channel names.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // orderId is the primary key, so each position occurs once and sorting by it restores the
        // array order; the third name gets orderId 2.
        db.execSQL("CREATE TABLE " + TABLE + " (orderId INTEGER PRIMARY KEY, title_cn TEXT)");
        String[] names = context.getResources().getStringArray(R.array.news_category_names);
        for (int i = 0; i < names.length; i++) {
            ContentValues values = new ContentValues();
            values.put("orderId", i);
            values.put("title_cn", names[i]);
            db.insert(TABLE, null, values);
        }
    }

    /**
     * onCreate runs once per database, so later edits to the array reach only databases created
     * after them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
