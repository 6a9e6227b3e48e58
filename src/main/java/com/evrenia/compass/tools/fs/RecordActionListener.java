/*
 * Handles the 查看/删除 dialog shown after a long press on a saved record. It keeps the activity and
 * the record's list position and acts through the activity's shared cursor and database helper.
 */
package com.evrenia.compass.tools.fs;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

public final class RecordActionListener implements DialogInterface.OnClickListener {
    public final BaseFsTimeAct activity;
    public final int position;

    public RecordActionListener(BaseFsTimeAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen dialog item, following the order of the items array set
        // in loadRecords.
        if (which == 0) {
            this.activity.openRecord(this.position);
        } else if (which == 1) {
            // The position is resolved against the activity's current cursor, so it must still be
            // the one the list was built from when the dialog opened.
            if (this.activity.cursor.moveToPosition(this.position)) {
                int id = activity.cursor.getInt(this.activity.cursor.getColumnIndex("id"));
                SQLiteDatabase db = this.activity.dbHelper.getWritableDatabase();
                // The row is deleted by its id column; a toast and reload follow only when at
                // least one row was removed, and the reload refreshes both the list and the
                // cursor.
                if (db.delete("bzpp", "id=?", new String[]{String.valueOf(id)}) > 0) {
                    Toast.makeText(this.activity, "删除成功", Toast.LENGTH_LONG).show();
                    this.activity.loadRecords();
                }
            }
        }
    }
}
