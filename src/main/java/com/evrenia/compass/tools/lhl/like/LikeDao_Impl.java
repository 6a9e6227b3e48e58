package com.evrenia.compass.tools.lhl.like;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

import java.util.ArrayList;

/**
 * Every write runs in its own transaction. The read uses a pooled query that is released in a
 * finally.
 */
public final class LikeDao_Impl implements LikeDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ZeriModel> __insertionAdapterOfZeriModel;
    public final EntityDeletionOrUpdateAdapter<ZeriModel> __deletionAdapterOfZeriModel;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByDateStr;
    
    public LikeDao_Impl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfZeriModel = new LikeDao_Impl$1(database);
        this.__deletionAdapterOfZeriModel = new LikeDao_Impl$2(database);
        this.__preparedStmtOfDeleteByDateStr = new LikeDao_Impl$3(database);
    }
    
    @Override
    public void insert(ZeriModel model) {
        this.__db.assertNotSuspendingTransaction();
        // endTransaction sits in finally without setTransactionSuccessful if insert throws, so a
        // failed insert rolls back. A duplicate nonzero id throws because of INSERT OR ABORT.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfZeriModel.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public void delete(ZeriModel model) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletes by id only. An id that matches no row deletes nothing and raises no error.
            this.__deletionAdapterOfZeriModel.handle(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public void deleteByDateStr(String dateStr) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally, so it goes back to the pool even
        // when the delete throws.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByDateStr.acquire();
        // A null dateStr binds NULL. In SQL "dateStr = NULL" never matches, so nothing is deleted.
        if (dateStr == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, dateStr);
        }
        try {
            this.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteByDateStr.release(stmt);
        }
    }
    
    @Override
    public ArrayList getAll() {
        // dateStr is compared as text. This matches date order only with fixed-width, zero-padded
        // fields: "10" sorts before "9". Rows with a NULL dateStr come first.
        String sql = "SELECT * FROM ZeriModel ORDER BY dateStr ASC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is read in place, not copied, so it must be closed in the finally below.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Throws at once if any column is missing, before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSolarYear = CursorUtil.getColumnIndexOrThrow(_cursor, "solarYear");
            int _cursorIndexOfSolarMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "solarMonth");
            int _cursorIndexOfSolarDay = CursorUtil.getColumnIndexOrThrow(_cursor, "solarDay");
            int _cursorIndexOfLunarYear = CursorUtil.getColumnIndexOrThrow(_cursor, "lunarYear");
            int _cursorIndexOfLunarMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "lunarMonth");
            int _cursorIndexOfLunarDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lunarDay");
            int _cursorIndexOfWeekInChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "weekInChinese");
            int _cursorIndexOfGzYear = CursorUtil.getColumnIndexOrThrow(_cursor, "gzYear");
            int _cursorIndexOfGzMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "gzMonth");
            int _cursorIndexOfGzDay = CursorUtil.getColumnIndexOrThrow(_cursor, "gzDay");
            int _cursorIndexOfGzShengXiao = CursorUtil.getColumnIndexOrThrow(_cursor, "gzShengXiao");
            int _cursorIndexOfZhiShen = CursorUtil.getColumnIndexOrThrow(_cursor, "zhiShen");
            int _cursorIndexOfShierShen = CursorUtil.getColumnIndexOrThrow(_cursor, "shierShen");
            int _cursorIndexOfXingXiu = CursorUtil.getColumnIndexOrThrow(_cursor, "xingXiu");
            int _cursorIndexOfDaysFromA2B = CursorUtil.getColumnIndexOrThrow(_cursor, "daysFromA2B");
            int _cursorIndexOfIsWeekend = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekend");
            int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
            // An empty table gives an empty list, never null.
            ArrayList<ZeriModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ZeriModel _item = new ZeriModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.solarYear = _cursor.getInt(_cursorIndexOfSolarYear);
                _item.solarMonth = _cursor.getInt(_cursorIndexOfSolarMonth);
                _item.solarDay = _cursor.getInt(_cursorIndexOfSolarDay);
                // Nullable text columns map SQL NULL to a Java null.
                if (_cursor.isNull(_cursorIndexOfLunarYear)) {
                    _item.lunarYear = null;
                } else {
                    _item.lunarYear = _cursor.getString(_cursorIndexOfLunarYear);
                }
                if (_cursor.isNull(_cursorIndexOfLunarMonth)) {
                    _item.lunarMonth = null;
                } else {
                    _item.lunarMonth = _cursor.getString(_cursorIndexOfLunarMonth);
                }
                if (_cursor.isNull(_cursorIndexOfLunarDay)) {
                    _item.lunarDay = null;
                } else {
                    _item.lunarDay = _cursor.getString(_cursorIndexOfLunarDay);
                }
                if (_cursor.isNull(_cursorIndexOfWeekInChinese)) {
                    _item.weekInChinese = null;
                } else {
                    _item.weekInChinese = _cursor.getString(_cursorIndexOfWeekInChinese);
                }
                if (_cursor.isNull(_cursorIndexOfGzYear)) {
                    _item.gzYear = null;
                } else {
                    _item.gzYear = _cursor.getString(_cursorIndexOfGzYear);
                }
                if (_cursor.isNull(_cursorIndexOfGzMonth)) {
                    _item.gzMonth = null;
                } else {
                    _item.gzMonth = _cursor.getString(_cursorIndexOfGzMonth);
                }
                if (_cursor.isNull(_cursorIndexOfGzDay)) {
                    _item.gzDay = null;
                } else {
                    _item.gzDay = _cursor.getString(_cursorIndexOfGzDay);
                }
                if (_cursor.isNull(_cursorIndexOfGzShengXiao)) {
                    _item.gzShengXiao = null;
                } else {
                    _item.gzShengXiao = _cursor.getString(_cursorIndexOfGzShengXiao);
                }
                if (_cursor.isNull(_cursorIndexOfZhiShen)) {
                    _item.zhiShen = null;
                } else {
                    _item.zhiShen = _cursor.getString(_cursorIndexOfZhiShen);
                }
                if (_cursor.isNull(_cursorIndexOfShierShen)) {
                    _item.shierShen = null;
                } else {
                    _item.shierShen = _cursor.getString(_cursorIndexOfShierShen);
                }
                if (_cursor.isNull(_cursorIndexOfXingXiu)) {
                    _item.xingXiu = null;
                } else {
                    _item.xingXiu = _cursor.getString(_cursorIndexOfXingXiu);
                }
                _item.daysFromA2B = _cursor.getInt(_cursorIndexOfDaysFromA2B);
                // Flags are stored as integers, and any nonzero value reads as true.
                int _tmp = _cursor.getInt(_cursorIndexOfIsWeekend);
                _item.isWeekend = _tmp != 0;
                int _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
                _item.isLike = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfDateStr)) {
                    _item.dateStr = null;
                } else {
                    _item.dateStr = _cursor.getString(_cursorIndexOfDateStr);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both run even if a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
