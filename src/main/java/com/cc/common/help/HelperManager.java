package com.cc.common.help;

import android.app.Activity;
import android.text.TextUtils;

import com.cc.common.util.SharedPreferencesUtil;

public class HelperManager extends BaseHelperManager {

    public static HelperManager instance;
    public GdtHelper gdtHelper;

    /**
     * Only the first call's activity is kept. The same instance and activity are returned for
     * every later caller.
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
        if (gdtHelper == null) {
            GDTListener listener = new GDTListener();
            String placementId = config.gdtCp;
            // A non-empty gdtCpHW takes precedence over gdtCp.
            if (!TextUtils.isEmpty(config.gdtCpHW)) {
                placementId = config.gdtCpHW;
            }
            gdtHelper = new GdtHelper();
            gdtHelper.activity = activity;
            gdtHelper.listener = listener;
            gdtHelper.placementId = placementId;
            // Back-reference lets GDTListener.onRenderSuccess show this helper's interstitial.
            listener.helper = gdtHelper;
            return gdtHelper;
        }
        return gdtHelper;
    }
}
