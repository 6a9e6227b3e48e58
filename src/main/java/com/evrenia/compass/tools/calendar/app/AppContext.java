package com.evrenia.compass.tools.calendar.app;

import android.content.Context;

import com.evrenia.compass.tools.calendar.module.p045db.DBManager;
import com.evrenia.compass.tools.calendar.module.p045db.IDBManager;

/**
 * App-wide holder of shared stores. It is not the Application class: the instance is made on first
 * use from the caller's context.
 */
public class AppContext {
    public static AppContext instance;

    public final Context context;
    private DBManager dbManager;

    public AppContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppContext getInstance(Context context) {
        if (instance == null) {
            instance = new AppContext(context);
        }
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public IDBManager getDbManager() {
        if (dbManager == null) {
            dbManager = new DBManager(context);
        }
        return dbManager;
    }

    /**
     * Locale argument of the BaZi script calls (Fragment2).
     */
    public static int getLocaleType() {
        return 0;
    }
}
