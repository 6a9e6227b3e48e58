/*
 * Creates the single bzpp table of saved charts and casts, and adds rows to it. The table is
 * created the first time the database is opened, at version 1. Each insert builds a ContentValues
 * row from its arguments and reports success when SQLite returns a row id. ppmethod and pptype are
 * never set here, so they keep their column default of 0, and id comes from AUTOINCREMENT.
 */
package com.evrenia.compass.tools.fs.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved charts and casts, one table for all kinds: type 0 BaZi, 1 MeiHua, 2 LiuYao.
 */
public class BzppDatabaseHelper extends SQLiteOpenHelper {

    public BzppDatabaseHelper(Context context) {
        super(context, "bzpp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // yearxun to hourxun hold the pillar strings, the same columns BzppAdapter reads back.
        db.execSQL("CREATE TABLE bzpp (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date TEXT, sex TEXT,"
                + " type INTEGER, ppmethod INTEGER DEFAULT 0, pptype INTEGER DEFAULT 0, yearxun TEXT,"
                + " monthxun TEXT, dayxun TEXT, hourxun TEXT, ppmodifytime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean insertRecord(String name, String date, String sex, int type, String yearXun, String monthXun,
                                String dayXun, String hourXun, String modifyTime) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("date", date);
        values.put("sex", sex);
        values.put("type", type);
        values.put("yearxun", yearXun);
        values.put("monthxun", monthXun);
        values.put("dayxun", dayXun);
        values.put("hourxun", hourXun);
        values.put("ppmodifytime", modifyTime);
        // getWritableDatabase may create the database and run onCreate on first use. insert
        // returns -1 instead of throwing on a failed write, which becomes false here.
        return getWritableDatabase().insert("bzpp", null, values) != -1;
    }

    /**
     * Delegates to insertRecord, so every call adds a new row and saving the same chart twice
     * stores it twice.
     */
    public boolean saveRecord(String name, String date, String sex, int type, String yearXun, String monthXun,
                              String dayXun, String hourXun, String modifyTime) {
        return insertRecord(name, date, sex, type, yearXun, monthXun, dayXun, hourXun, modifyTime);
    }
}
