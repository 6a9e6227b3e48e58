/*
 * Opens decide.db through SQLiteOpenHelper, which creates the decide table on first open. Reads go
 * through one query helper that turns rows, ordered by id, into string maps. Writes use the
 * writable database, and ids travel as strings bound to "?" arguments.
 */
package com.evrenia.compass.tools.calendar.module.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SQLite store of the random wheel's questions. Each row map holds the strings "id", "question"
 * and "answer" (the options joined by commas).
 */
public class DBManager extends SQLiteOpenHelper implements IDBManager {

    public DBManager(Context context) {
        // With version 1 and an empty onUpgrade, a schema change here would not reach databases
        // that already exist.
        super(context, "decide.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps the id of a deleted row from being reused, so an old id string
        // cannot match a newer record.
        db.execSQL("CREATE TABLE decide (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<HashMap<String, String>> queryAll() {
        // A null selection with null arguments reads every row, in id order.
        return query(null, null);
    }

    /**
     * An empty map when no record has this id.
     */
    public HashMap<String, String> queryById(String id) {
        // SQLite applies the column's integer affinity to the bound argument. "3" matches row 3,
        // while a non-numeric string matches nothing and gives an empty map.
        ArrayList<HashMap<String, String>> rows = query("id=?", new String[]{id});
        return rows.isEmpty() ? new HashMap<>() : rows.get(0);
    }

    public void insertRecord(String question, String answer) {
        ContentValues values = new ContentValues();
        values.put("question", question);
        values.put("answer", answer);
        // A failed insert returns -1 instead of throwing, and that result is not used.
        getWritableDatabase().insert("decide", null, values);
    }

    public void updateById(String id, String question, String answer) {
        ContentValues values = new ContentValues();
        values.put("question", question);
        values.put("answer", answer);
        // If no row has this id, nothing changes and nothing is inserted.
        getWritableDatabase().update("decide", values, "id=?", new String[]{id});
    }

    @Override
    public void deleteById(String id) {
        // Deleting an id that does not exist does nothing.
        getWritableDatabase().delete("decide", "id=?", new String[]{id});
    }

    private ArrayList<HashMap<String, String>> query(String where, String[] args) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // The cursor closes when the block ends, even if reading throws. Columns are read by
        // position in this projection: 0 is id, 1 is question, 2 is answer.
        try (Cursor cursor = getReadableDatabase().query("decide", new String[]{"id", "question", "answer"}, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                row.put("id", cursor.getString(0));
                row.put("question", cursor.getString(1));
                row.put("answer", cursor.getString(2));
                rows.add(row);
            }
        }
        return rows;
    }
}
