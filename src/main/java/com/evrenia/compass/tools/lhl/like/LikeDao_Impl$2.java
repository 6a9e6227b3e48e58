package com.evrenia.compass.tools.lhl.like;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

class LikeDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ZeriModel> {
    @Override
    public final String createQuery() {
        // Matches on id alone. The model needs the id stored in the table, such as one returned by
        // getAll, to remove anything.
        return "DELETE FROM `ZeriModel` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ZeriModel entity) {
        statement.bindLong(1, entity.id);
    }

    public LikeDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
