/*
 * Lists the saved measurement records from the list table through a DbAdapter. The sort column and
 * direction are read from shared preferences on create and written back on pause. Tapping a row
 * opens an action dialog: edit loads the row and opens AnalysisResultAct, and delete asks for
 * confirmation, removes the row and reloads. Result code 309 is passed back to the caller and
 * closes this screen; 88 is passed back and reloads the list.
 */
package com.evrenia.compass.tools.fwcl;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;

/**
 * （风水测量）坐标记录列表。
 *
 */
public class ShowRecords extends BaseUpActivity {

    public static final int DEFAULT_ACTION = 0;
    /**
     * Owns the cursor, the sort settings and the database helper; its helper is closed in
     * onDestroy.
     */
    public DbAdapter dbAdapter;
    /**
     * Id that ListView reports for the tapped row, used as _id in the edit and delete queries.
     */
    public long selectedId;

    /**
     * Saved under LANGUAGE on each pause.
     */
    public final String language = "zh-CN";

    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {

                    Intent intent = result.getData();
                    int resultCode = intent.getIntExtra("resultCode", -1);
                    // 309 is forwarded so the caller sees it too, then this screen closes; 88 is
                    // forwarded while the list stays open and reloads.
                    if (resultCode == 309) {
                        setResult(309);
                        onBackPressed();
                    } else if (resultCode == 88) {
                        setResult(88);
                        reloadRecords();
                    }

                }
            });

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbAdapter = new DbAdapter(this);

        SharedPreferences orderPrefs = SharePrefInstance.getInstance(this).prefs.preferences;
        // Falls back to _id and ASC when the keys are unset; with no preferences object both
        // become empty strings.
        String orderBy = orderPrefs != null ? orderPrefs.getString("ORDER_BY", "_id") : "";
        SharedPreferences directionPrefs = SharePrefInstance.getInstance(this).prefs.preferences;
        String orderDirection = directionPrefs != null ? directionPrefs.getString("ORDER_DIRECTION", "ASC") : "";
        dbAdapter.sortColumn = orderBy;
        dbAdapter.sortOrder = orderDirection;

        setContentView(R.layout.activity_records);

        // Must follow setContentView, since refreshList looks up the list and empty views.
        refreshList(false);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_records, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {

        if (dbAdapter != null) {
            // Closes the helper, and with it the cached database, before super.onDestroy.
            dbAdapter.dbHelper.close();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reports 309 and finishes; the event still goes on to super.onKeyDown.
            setResult(309);
            finish();
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed and does nothing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.sort) {
            showOptionsDialog(1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Persists the current sort so the next onCreate restores it.
        SharePrefInstance.getInstance(this).prefs.saveString("ORDER_BY", dbAdapter.sortColumn);
        SharePrefInstance.getInstance(this).prefs.saveString("ORDER_DIRECTION", dbAdapter.sortOrder);
        SharePrefInstance.getInstance(this).prefs.saveString("LANGUAGE", language);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            // Only a launching intent that carries 88 triggers a reload; FwclAct launches this
            // screen with 2.
            int resultCode = intent.getIntExtra("resultCode", -1);
            // 重新装载列表数据
            if (resultCode == 88) {
                reloadRecords();
            }
        }
    }

    /**
     * Queries only when there is no cursor yet or forceReload is set, then shows either the list
     * or the empty view.
     */
    public final void refreshList(final boolean forceReload) {

        ListView list = findViewById(R.id.listView1);
        TextView emptyView = findViewById(R.id.empty);

        if (dbAdapter.cursor == null || forceReload) {
            dbAdapter.refreshCursor();
        }

        if (dbAdapter.cursor.getCount() <= 0) {
            // INVISIBLE keeps the list's space while the empty view shows.
            list.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        list.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Each tap stores the row id and opens the action dialog (action 3).
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedId = id;
            showOptionsDialog(3);
        });
        if (!dbAdapter.isEmpty()) {
            list.setAdapter(dbAdapter);
        }
    }

    /**
     * Forces a new query, so sort changes, deletions and edits show up.
     */
    public final void reloadRecords() {
        refreshList(true);
        getSupportActionBar().setTitle(R.string.app_name);
    }

    /**
     * action 1 opens the sort chooser, 3 the row action menu and 10 the delete confirmation; other
     * values do nothing.
     */
    public final void showOptionsDialog(final int action) {
        if (action == 1) {

            // 排序方式选项
            int selected = 1;
            // Any other column, such as _id or an empty one, preselects position 1.
            if (dbAdapter.sortColumn.equals("lastmodified")) {
                selected = 2;
            }
            if (dbAdapter.sortColumn.equals("addr1,addr2")) {
                selected = 0;
            }

            AlertDialog.Builder sortByDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.sort_title)
                    .setSingleChoiceItems(R.array.arr_sort, selected, (dialog, position) -> {

                        // Position 0 sorts by address ascending, 1 by id ascending, 2 by last
                        // change newest first; the choice applies at once.
                        if (position == 0) {
                            dbAdapter.sortColumn = "addr1,addr2";
                            dbAdapter.sortOrder = "ASC";
                        } else if (position == 1) {
                            dbAdapter.sortColumn = "_id";
                            dbAdapter.sortOrder = "ASC";
                        } else if (position == 2) {
                            dbAdapter.sortColumn = "lastmodified";
                            dbAdapter.sortOrder = "DESC";
                        }
                        reloadRecords();
                    });
            sortByDialog.create().show();
        } else if (action == 3) {
            // 点击记录弹出对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.title_select_action);
            builder.setItems(R.array.globals_array, (dialog, x) -> {
                if (x == 0) {
                    // 编辑
                    // 取出数据库中保存的信息
                    DbAdapter dba = ShowRecords.this.dbAdapter;
                    SQLiteDatabase readableDatabase = dba.dbHelper.getReadableDatabase();
                    // Fetches only the tapped row; if it is gone, nothing is launched.
                    Cursor cursor = readableDatabase.query("list", null, "_id = ?", new String[]{String.valueOf(selectedId)}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String addr1 = cursor.getString(cursor.getColumnIndex("addr1"));
                        String addr2 = cursor.getString(cursor.getColumnIndex("addr2"));
                        int angle = cursor.getInt(cursor.getColumnIndex("angle"));
                        int year = cursor.getInt(cursor.getColumnIndex("year"));
                        Intent intent = new Intent(getApplicationContext(), AnalysisResultAct.class);
                        intent.putExtra("angle", angle);
                        intent.putExtra("year", year);
                        intent.putExtra("addr1", addr1);
                        intent.putExtra("addr2", addr2);
                        // FROM 2 and BUILDING_ID tell AnalysisResultAct it is opening an existing
                        // record.
                        intent.putExtra("FROM", 2);
                        intent.putExtra("BUILDING_ID", selectedId);
                        intent.putExtra("resultCode", 0);
                        resultLauncher.launch(intent);

                    }

                } else if (x == 1) {
                    // Menu item 1 asks for confirmation before deleting.
                    showOptionsDialog(10);
                }
            });
            builder.create().show();
        } else if (action == 10) {
            // 删除确定对话框
            new AlertDialog.Builder(this).setTitle(R.string.dialog_confirm_delete)
                    .setPositiveButton("确定", (dialog, x) -> {
                        // Deletes by selectedId on the writable connection, then refreshes the
                        // cursor and reloads the list.
                        SQLiteDatabase database = dbAdapter.dbHelper.getDatabase();
                        database.delete("list", "_id=?", new String[]{String.valueOf(selectedId)});
                        dbAdapter.refreshCursor();
                        reloadRecords();
                    })
                    .setNegativeButton("取消", (dialog, x) -> {

                    })
                    .create()
                    .show();
        }
    }
}
