/*
 * Opens the SQLite file building_list.db at schema version 1, holding one table, list, for saved
 * measurement records. getDatabase caches a writable connection and reopens it when closed, and
 * close shuts that cached connection before the helper's own.
 */
package com.evrenia.compass.tools.fwcl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 为风水测量坐标点记录提供SQLITE数据库。
 *
 */
public class FwclDBHelper extends SQLiteOpenHelper {

    /**
     * Cached connection; may be null or closed, so read it through getDatabase.
     */
    public SQLiteDatabase database;

    public FwclDBHelper(Context context) {
        super(context, "building_list.db", null, 1);
    }

    public final SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        return database;
    }

    @Override
    public final synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Rows hold two address texts, the integer angle and year, result texts, a position and a
        // last-modified text; _id autoincrements.
        database.execSQL("CREATE TABLE list (_id INTEGER PRIMARY KEY AUTOINCREMENT, addr1 TEXT, addr2 TEXT,angle INTEGER, year INTEGER, result9 TEXT, sitdoor TEXT, position INTEGER, lastmodified TEXT)");// create table

    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops the table, so all saved records are lost before it is recreated
        // empty.
        database.execSQL("DROP TABLE IF EXISTS list");//drop table
        database.execSQL("CREATE TABLE list (_id INTEGER PRIMARY KEY AUTOINCREMENT, addr1 TEXT, addr2 TEXT,angle INTEGER, year INTEGER, result9 TEXT, sitdoor TEXT, position INTEGER, lastmodified TEXT)");// create table
    }
}
