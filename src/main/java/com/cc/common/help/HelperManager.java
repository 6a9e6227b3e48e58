/*
 * Singleton subclass of BaseHelperManager that supplies the interstitial helper and exposes ids
 * taken from the config. getInstance creates the one instance from the first activity with three
 * retries. createAdHelper builds one GdtHelper and its GDTListener, linked to each other, and
 * returns that same helper afterwards.
 */
package com.cc.common.help;

import android.app.Activity;
import android.text.TextUtils;

import com.cc.common.util.SharedPreferencesUtil;

public class HelperManager extends BaseHelperManager {

    public static HelperManager instance;
    public GdtHelper gdtHelper;

    /**
     * Later calls ignore their activity and return the instance built by the first call.
     */
    public static HelperManager getInstance(Activity activity) {
        if (instance == null) {
            HelperManager manager = new HelperManager();
            manager.retryCount = 3;
            manager.activity = activity;
            new SharedPreferencesUtil(activity);
            instance = manager;
        }
        return instance;
    }

    @Override
    public final AdHelper createAdHelper(Config config, Activity activity) {
        // Only the first call's config and activity are used; later calls return that helper even
        // if the config has changed since.
        if (gdtHelper == null) {
            GDTListener listener = new GDTListener();
            String placementId = config.gdtCp;
            // A non-empty gdtCpHW overrides gdtCp as the placement id: gdtCp "a" with gdtCpHW "b"
            // gives "b".
            if (!TextUtils.isEmpty(config.gdtCpHW)) {
                placementId = config.gdtCpHW;
            }
            gdtHelper = new GdtHelper();
            gdtHelper.activity = activity;
            gdtHelper.listener = listener;
            gdtHelper.placementId = placementId;
            // The back-link lets onRenderSuccess reach the interstitial.
            listener.helper = gdtHelper;
            return gdtHelper;
        }
        return gdtHelper;
    }

    /**
     * True only when the published config enabled the current channel, and false before any config
     * arrives.
     */
    public final boolean isDownloadAd() {
        return getConfig().adEnabled;
    }

    public final String getGdtAppId() {
        return getConfig().gdtId;
    }

    /**
     * A non-empty gdtKpHW takes precedence over gdtKp, as gdtCpHW does in createAdHelper.
     */
    public final String getGdtSplashId() {
        Config config = getConfig();
        return TextUtils.isEmpty(config.gdtKpHW) ? config.gdtKp : config.gdtKpHW;
    }

    public final String getGdtFullScreenId() {
        return getConfig().gdtCp;
    }

    /**
     * No purchase or unlock exists in the app, so the locked sections stay locked.
     */
    public final boolean isUnlocked(boolean showTips) {
        return false;
    }
}
