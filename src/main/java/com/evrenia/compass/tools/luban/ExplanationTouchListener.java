/*
 * Turns a tap on the explanation text into a dialog that explains the two current ruler labels.
 * Press dims the view. Release restores it, looks the label pair up in the shared DataAdapter's
 * database for the current mode, and shows a GuideDialogFragment whose content is HTML built from
 * the matching row. The lookup is skipped when either label is null, empty or the text "null", and
 * the dialog then opens with empty content. A cancelled gesture restores the alpha and returns
 * false.
 */
package com.evrenia.compass.tools.luban;

import com.evrenia.compass.tools.R;
import app.geometry.TextHelper;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evrenia.compass.tools.luban.database.DataAdapter;
import com.evrenia.compass.tools.luban.database.DataBaseHelper;
import com.evrenia.compass.tools.luban.model.DienGiai;
import com.evrenia.compass.tools.luban.utils.GuideDialogFragment;

class ExplanationTouchListener implements View.OnTouchListener {
    public final LuBanActivity activity;

    public ExplanationTouchListener(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                return true;
            case MotionEvent.ACTION_UP:
                view.setAlpha(1f);

                String message = "";

                // The literal text "null" is rejected along with null and empty labels, so no
                // query runs with it.
                if (this.activity.primaryLabel != null && this.activity.primaryLabel.length() > 0 && !this.activity.primaryLabel.equals("null") && this.activity.secondaryLabel != null && this.activity.secondaryLabel.length() > 0 && !this.activity.secondaryLabel.equals("null")) {
                    DataAdapter adapter;
                    // Lazily creates the single shared DataAdapter under a lock on its class, so
                    // concurrent callers cannot each build their own.
                    synchronized (DataAdapter.class) {
                        if (DataAdapter.instance == null) {
                            DataAdapter.instance = new DataAdapter(this.activity);
                        }
                        adapter = DataAdapter.instance;
                    }
                    DataBaseHelper helper = adapter.helper;
                    String query = "Select * From thuoc WHERE type = ? AND cung = ? AND khoang = ? AND ngonngu = '1'";
                    SQLiteDatabase database;
                    try {
                        // Opens the file at databasePath + databaseName on every tap and creates it if absent.
                        // A SQLException is logged and rethrown, so this touch event fails with
                        // it.
                        helper.database = SQLiteDatabase.openDatabase(DataBaseHelper.databasePath + helper.databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                        database = helper.getWritableDatabase();
                    } catch (SQLException e) {
                        Log.e("DataAdapter", "open >>" + e.toString());
                        throw e;
                    }
                    // Parameters are bound by position: type gets the mode as text (2 or 3), cung
                    // the primary label and khoang the secondary one; only rows with ngonngu '1'
                    // match.
                    Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(this.activity.mode), this.activity.primaryLabel, this.activity.secondaryLabel});
                    DienGiai explaining;
                    // Only the first matching row is read. The id, cung, khoang and type reads
                    // discard their values; only the two explanation columns are kept.
                    if (cursor.moveToFirst()) {
                        cursor.getInt(cursor.getColumnIndex("id"));
                        cursor.getString(cursor.getColumnIndex("cung"));
                        cursor.getString(cursor.getColumnIndex("khoang"));
                        String meaning = cursor.getString(cursor.getColumnIndex("diengiai_cung"));
                        String detail = cursor.getString(cursor.getColumnIndex("diengiai_khoang"));
                        cursor.getInt(cursor.getColumnIndex("type"));
                        explaining = new DienGiai();
                        explaining.meaning = meaning;
                        explaining.detail = detail;
                    } else {
                        explaining = null;
                    }
                    // The cursor and helper are closed before the dialog is built, so nothing
                    // opened by this lookup stays open after the event.
                    cursor.close();
                    helper.close();
                    if (explaining != null) {
                        // For labels A and B the builder holds
                        // <h4>A</h4><p>meaning</p><h4>B</h4><p>, and it is passed with the detail
                        // and "</p>" to TextHelper.appendTwo.
                        message = TextHelper.appendTwo(new StringBuilder("<h4>").append(this.activity.primaryLabel).append("</h4><p>").append(explaining.meaning).append("</p><h4>").append(this.activity.secondaryLabel).append("</h4><p>"), explaining.detail, "</p>");
                    }
                }

                String title = this.activity.getResources().getString(R.string.luban_meaning_title);
                GuideDialogFragment dlg = new GuideDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Title", title);
                // Content is the empty string when no row matched or a label was unusable, and the
                // dialog is still shown.
                bundle.putString("Content", message);
                bundle.putString("Ok", "OK");
                dlg.setArguments(bundle);
                dlg.callback = null;
                dlg.show(activity.getSupportFragmentManager(), "BinhGiaiDialog");

                return true;
            // Cancel restores full opacity and then falls into default, so it also returns false.
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
            default:
                return false;
        }
    }
}
