package com.evrenia.compass.tools.calendar.app;

import android.content.Context;

import com.evrenia.compass.tools.calendar.module.db.DBManager;
import com.evrenia.compass.tools.calendar.module.db.IDBManager;
import com.evrenia.compass.tools.calendar.widget.subscribe.SubscribeSQLHelper;

/**
 * App-wide holder of shared stores. It is not the Application class: the instance is made on first
 * use from the caller's context.
 */
public class AppContext {
    public static AppContext instance;

    public final Context context;
    private DBManager dbManager;
    private SubscribeSQLHelper subscribeSQLHelper;

    public AppContext(Context context) {
        // The application context is kept, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static AppContext getInstance(Context context) {
        // The first caller's context makes the instance; later contexts are ignored.
        if (instance == null) {
            instance = new AppContext(context);
        }
        return instance;
    }

    /**
     * Null until getInstance(Context) has run once.
     */
    public static AppContext getInstance() {
        return instance;
    }

    public IDBManager getDbManager() {
        // Each store is opened on first use and then reused for the rest of the process.
        if (dbManager == null) {
            dbManager = new DBManager(context);
        }
        return dbManager;
    }

    public SubscribeSQLHelper getSubscribeSQLHelper() {
        if (subscribeSQLHelper == null) {
            subscribeSQLHelper = new SubscribeSQLHelper(context);
        }
        return subscribeSQLHelper;
    }

    /**
     * Locale argument of the BaZi script calls (Fragment2).
     */
    public static int getLocaleType() {
        return 0;
    }
}
