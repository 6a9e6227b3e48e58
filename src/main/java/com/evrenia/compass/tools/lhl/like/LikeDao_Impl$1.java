package com.evrenia.compass.tools.lhl.like;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

/**
 * Placeholders 1 to 19 follow the column list in order. Adding or moving a column means
 * renumbering every bind below.
 */
class LikeDao_Impl$1 extends EntityInsertionAdapter<ZeriModel> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. A
        // nonzero id is inserted as given and aborts if it already exists.
        return "INSERT OR ABORT INTO `ZeriModel` (`id`,`solarYear`,`solarMonth`,`solarDay`,`lunarYear`,`lunarMonth`,`lunarDay`,`weekInChinese`,`gzYear`,`gzMonth`,`gzDay`,`gzShengXiao`,`zhiShen`,`shierShen`,`xingXiu`,`daysFromA2B`,`isWeekend`,`isLike`,`dateStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ZeriModel entity) {
        // id 0 means "new row", because of the nullif in the query.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.solarYear);
        statement.bindLong(3, entity.solarMonth);
        statement.bindLong(4, entity.solarDay);
        // Nullable text fields bind NULL explicitly rather than a string.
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
        // Booleans are written as 1 or 0, which getAll reads back as nonzero means true.
        statement.bindLong(17, entity.isWeekend ? 1L : 0L);
        statement.bindLong(18, entity.isLike ? 1L : 0L);
        if (entity.dateStr == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.dateStr);
        }
    }

    public LikeDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
