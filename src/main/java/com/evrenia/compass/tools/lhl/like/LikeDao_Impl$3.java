package com.evrenia.compass.tools.lhl.like;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LikeDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Removes every row with that date, not just one.
        return "DELETE FROM ZeriModel WHERE dateStr = ?";
    }

    public LikeDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
