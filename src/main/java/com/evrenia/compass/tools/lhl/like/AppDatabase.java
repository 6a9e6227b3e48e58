/*
 * Declares the Room database that stores ZeriModel rows and hands out one process-wide instance
 * through getDatabase. The first call builds it on the file like_database, and later calls return
 * the cached object. Version 2 is reached from version 1 through MIGRATION_1_2, which moves the
 * data into a new table.
 */
package com.evrenia.compass.tools.lhl.like;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

@Database(entities = {ZeriModel.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Copies the old CalendarModel rows into the new column layout
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // The columns and NOT NULL defaults must match the ZeriModel entity, because Room
            // checks the migrated table against it and fails on open if they differ.
            db.execSQL("CREATE TABLE ZeriModel (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "solarYear INTEGER NOT NULL, " +
                    "solarMonth INTEGER NOT NULL, " +
                    "solarDay INTEGER NOT NULL, " +
                    "lunarYear TEXT, " +
                    "lunarMonth TEXT, " +
                    "lunarDay TEXT, " +
                    "weekInChinese TEXT, " +
                    "gzYear TEXT, " +
                    "gzMonth TEXT, " +
                    "gzDay TEXT, " +
                    "gzShengXiao TEXT, " +
                    "zhiShen TEXT, " +
                    "shierShen TEXT, " +
                    "xingXiu TEXT, " +
                    "daysFromA2B INTEGER NOT NULL DEFAULT 0, " +
                    "isWeekend INTEGER NOT NULL DEFAULT 0, " +
                    "isLike INTEGER NOT NULL DEFAULT 0, " +
                    "dateStr TEXT)");
            // Only the date numbers, the like flag and dateStr carry over, so the text columns
            // start as NULL and daysFromA2B and isWeekend take their default of 0.
            db.execSQL("INSERT INTO ZeriModel (id, solarYear, solarMonth, solarDay, isLike, dateStr) " +
                    "SELECT id, yearNum, monthNum, dayNum, isLike, dateStr FROM CalendarModel");
            db.execSQL("DROP TABLE CalendarModel");
        }
    };
    public abstract LikeDao likeDao();
    
    public static AppDatabase INSTANCE;
    public static synchronized AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            // Using the application context keeps the singleton from holding an activity, and
            // synchronized stops two threads from building two instances; a version jump with no
            // migration path wipes and recreates the tables.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "like_database")
                    .addMigrations(MIGRATION_1_2)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }
}
