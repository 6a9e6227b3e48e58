/*
 * Carries out the LikeDao operations on ZeriModel rows in SQLite through Room's helper classes.
 * Each instance creates an insert adapter, a delete-by-id adapter and a shared delete-by-dateStr
 * statement for the given database. Every write runs inside a transaction, and getAll maps each
 * row of a sorted query back into a ZeriModel. The SQL column list, the bind indexes and the
 * cursor reads all follow the same table layout, so a column change must be made in all three
 * places.
 */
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

public final class LikeDao_Impl implements LikeDao {
    /**
     * Every statement runs on this database, and the transactions in each method are opened on it.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ZeriModel> __insertionAdapterOfZeriModel;
    public final EntityDeletionOrUpdateAdapter<ZeriModel> __deletionAdapterOfZeriModel;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByDateStr;
    
    /**
     * All three helpers share this database, so their statements run on the same connection as the
     * transactions opened here.
     */
    public LikeDao_Impl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfZeriModel = new ZeriModelInsertionAdapter(database);
        this.__deletionAdapterOfZeriModel = new ZeriModelDeletionAdapter(database);
        this.__preparedStmtOfDeleteByDateStr = new DeleteByDateStrStatement(database);
    }
    
    @Override
    public void insert(ZeriModel model) {
        // This is Room's guard against a blocking call made inside a coroutine-based suspending
        // transaction; it throws in that case.
        this.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        this.__db.beginTransaction();
        try {
            // INSERT OR ABORT means an id already in the table throws a constraint error, which
            // propagates after the rollback; an id of 0 instead gets a fresh autoincrement id.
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
            // handle deletes the row whose id equals model.id; a model whose id matches no row,
            // such as an unsaved one with id 0, removes nothing and does not throw.
            this.__deletionAdapterOfZeriModel.handle(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public void deleteByDateStr(String dateStr) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands back the one cached compiled statement when it is free, so the outer
        // finally must release it even if execution throws.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByDateStr.acquire();
        // Binding null makes the WHERE clause read dateStr = NULL, which SQL never treats as true,
        // so no row is removed.
        if (dateStr == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, dateStr);
        }
        try {
            this.__db.beginTransaction();
            try {
                // Every row with this dateStr is removed, so duplicates saved for the same date
                // all go at once.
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
        // Rows come back in text order of dateStr, and SQLite sorts rows with a NULL dateStr
        // first.
        String sql = "SELECT * FROM ZeriModel ORDER BY dateStr ASC";
        // The query takes 0 bound arguments, and the pooled query object is returned in the
        // finally below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once by name; getColumnIndexOrThrow throws if the
            // table lacks a column, so schema drift fails here instead of yielding wrong fields.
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
            // The list is sized to the row count, so an empty table yields an empty list, never
            // null.
            ArrayList<ZeriModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ZeriModel _item = new ZeriModel();
                // These integer columns are NOT NULL in the schema, so they are read without a
                // null check.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.solarYear = _cursor.getInt(_cursorIndexOfSolarYear);
                _item.solarMonth = _cursor.getInt(_cursorIndexOfSolarMonth);
                _item.solarDay = _cursor.getInt(_cursorIndexOfSolarDay);
                // Text columns may hold NULL, for example in rows copied by MIGRATION_1_2, so each
                // one is checked and left null for SQL NULL.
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
                // Booleans are stored as integers, and any non-zero value reads as true: 1 gives
                // true and 0 gives false.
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
            // The cursor is closed and the query released even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    static class ZeriModelInsertionAdapter extends EntityInsertionAdapter<ZeriModel> {
        @Override
        public final String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id:
            // a new model with id 0 is stored under a fresh id, while id 7 is stored as 7. The
            // placeholder order fixes the bind indexes used below.
            return "INSERT OR ABORT INTO `ZeriModel` (`id`,`solarYear`,`solarMonth`,`solarDay`,`lunarYear`,`lunarMonth`,`lunarDay`,`weekInChinese`,`gzYear`,`gzMonth`,`gzDay`,`gzShengXiao`,`zhiShen`,`shierShen`,`xingXiu`,`daysFromA2B`,`isWeekend`,`isLike`,`dateStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ZeriModel entity) {
            // Index 1 is the id slot wrapped by nullif, and indexes 2 to 19 follow the column list
            // in createQuery one for one.
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.solarYear);
            statement.bindLong(3, entity.solarMonth);
            statement.bindLong(4, entity.solarDay);
            // A null field is bound as SQL NULL instead of being passed to bindString, which does
            // not take null.
            if (entity.lunarYear == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.lunarYear);
            }
            if (entity.lunarMonth == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.lunarMonth);
            }
            if (entity.lunarDay == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.lunarDay);
            }
            if (entity.weekInChinese == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.weekInChinese);
            }
            if (entity.gzYear == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.gzYear);
            }
            if (entity.gzMonth == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, entity.gzMonth);
            }
            if (entity.gzDay == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, entity.gzDay);
            }
            if (entity.gzShengXiao == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, entity.gzShengXiao);
            }
            if (entity.zhiShen == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, entity.zhiShen);
            }
            if (entity.shierShen == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, entity.shierShen);
            }
            if (entity.xingXiu == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, entity.xingXiu);
            }
            statement.bindLong(16, entity.daysFromA2B);
            // Booleans are written as 1 or 0 to match how getAll reads them back.
            statement.bindLong(17, entity.isWeekend ? 1L : 0L);
            statement.bindLong(18, entity.isLike ? 1L : 0L);
            if (entity.dateStr == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, entity.dateStr);
            }
        }

        public ZeriModelInsertionAdapter(RoomDatabase database) {
            super(database);
        }
    }

    static class ZeriModelDeletionAdapter extends EntityDeletionOrUpdateAdapter<ZeriModel> {
        @Override
        public final String createQuery() {
            // Rows are matched only by primary key, and the other fields of the passed model are
            // ignored.
            return "DELETE FROM `ZeriModel` WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ZeriModel entity) {
            // Only id is bound, so a model read by getAll deletes exactly its own row.
            statement.bindLong(1, entity.id);
        }

        public ZeriModelDeletionAdapter(RoomDatabase database) {
            super(database);
        }
    }

    static class DeleteByDateStrStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // All deleteByDateStr calls share this query, and its single placeholder is bound on
            // each call.
            return "DELETE FROM ZeriModel WHERE dateStr = ?";
        }

        public DeleteByDateStrStatement(RoomDatabase database) {
            super(database);
        }
    }
}
