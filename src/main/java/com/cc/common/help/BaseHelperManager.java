/*
 * Fetches a remote JSON ad configuration, publishes it as Config.current, and gates when ads are
 * loaded. requestConfig builds a URL from the package and version name and sends one uncached
 * Volley request. It parses each key separately into a new Config, stores it and calls the
 * DownloadConfigImp; on a network error it schedules a retry after one second until retryCount
 * drops below zero. getConfig is the read side used by the other classes. tryShowAd checks a
 * per-app time window, a last-digit sampling rule and isAdAllowed, then asks createAdHelper for a
 * helper on a background thread and preloads it on the main thread.
 */
package com.cc.common.help;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cc.common.BaseApp;
import com.cc.common.SharePrefInstance;
import com.cc.common.util.DownloadConfig;
import com.cc.common.util.TaskExecutor;
import com.cc.common.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseHelperManager {

    public DownloadConfig downloadConfig;
    /**
     * Retries left after a network error. Each failed attempt decrements it, and once it goes
     * below zero onFailure is called instead of another retry. Nothing in this class restores it,
     * so the count is shared by all requestConfig calls on this object.
     */
    public int retryCount;
    /**
     * Activity used for the channel lookup in the response handler and for the preferences in
     * isAdAllowed; HelperManager.getInstance sets it from the first activity it is given.
     */
    public Activity activity;
    /**
     * Built once, under this object's lock, in requestConfig.
     */
    private RequestQueue requestQueue;

    /**
     * Returns the config published by the last handled response, or a fresh default Config when
     * none has arrived. The fresh object is not stored, so writes to it are lost. In that default,
     * adEnabled is false and intervalTime and intervalCount are 0.
     */
    public static Config getConfig() {
        if (Config.current == null) {
            return new Config();
        }
        return Config.current;
    }

    /**
     * Starts an asynchronous fetch and returns at once; the result arrives only through
     * downloadImp, so getConfig should not be treated as updated until onSuccess runs. The channel
     * argument is only passed on to retries, because the response handler reads the channel
     * itself.
     */
    public final void requestConfig(final Context context, final String oldConfig, final String channel, final DownloadConfigImp downloadImp) {
        if (downloadConfig == null) {
            downloadConfig = new DownloadConfig();
        }
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // With no package info the version is empty, so the URL ends in the bare package name.
            versionName = "";
        }
        // Package name and version name are joined with no separator, e.g. "com.x.app" + "1.2"
        // gives ".../com.x.app1.2".
        // The system property config.url points the request at another server (README: start command).
        String url = System.getProperty("config.url", "https://config.example/") + context.getPackageName() + versionName;
        // Volley calls these listeners on the main thread by default, so parsing and the onSuccess
        // callback run there.
        Request<String> request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null body ends the handler without storing a config and without calling either
                // callback, so the caller receives no result.
                if (response == null) {
                    return;
                }
                // This local hides the channel parameter: the handler always takes the channel
                // from Util.getChannel with the activity field.
                String channel = Util.getChannel(activity);
                // tempConfig gets the same defaults as the Config constructor; below it only holds
                // the split specialChannels list.
                Config tempConfig = new Config();
                tempConfig.rewardInterval = 24 * 60 * 60 * 1000;
                tempConfig.cpInterval = 30;
                tempConfig.cpScale = 30;
                tempConfig.showW = 0;
                tempConfig.specialChannelList = new String[0];
                tempConfig.specialChannel = false;
                // Starts with the constructor defaults: rewardInterval 86,400,000 (24*60*60*1000),
                // cpInterval 30, cpScale 30, showW 0 and an empty specialChannelList, while
                // intervalTime and intervalCount start at 0.
                Config config = new Config();
                try {
                    // If the body is not a JSON object this throws straight to the outer catch.
                    // The config is then published with only its constructor defaults, adEnabled
                    // false and a null channel.
                    JSONObject jsonObject = new JSONObject(response);
                    // Each key is read in its own try, so a missing or wrongly typed key leaves
                    // only that field at its default and the remaining keys are still read.
                    try {
                        config.gdtId = jsonObject.getString("gdtId");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtCp = jsonObject.getString("gdtCp");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtBanner = jsonObject.getString("gdtBanner");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtKp = jsonObject.getString("gdtKp");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtNativeId = jsonObject.getString("gdtNativeId");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtNativeId2 = jsonObject.getString("gdtNativeId2");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtNativeId3 = jsonObject.getString("gdtNativeId3");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtNativeId4 = jsonObject.getString("gdtNativeId4");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeId5");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeId6");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeId7");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeId8");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeId9");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeId10");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtRewardId = jsonObject.getString("gdtRewardId");
                    } catch (JSONException e) {
                        // ignore
                    }
                    // The HW ids are read beside the plain ones; HelperManager prefers a non-empty
                    // gdtCpHW or gdtKpHW over gdtCp or gdtKp.
                    try {
                        config.gdtKpHW = jsonObject.getString("gdtKpHW");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.gdtCpHW = jsonObject.getString("gdtCpHW");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeIdHW1");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeIdHW2");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeIdHW3");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("gdtNativeIdHW4");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.hwId = jsonObject.getString("hwId");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.hwCp = jsonObject.getString("hwCp");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.hwBanner = jsonObject.getString("hwBanner");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.hwKp = jsonObject.getString("hwKp");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.hwNative = jsonObject.getString("hwNative");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("hwNative1");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("hwNative2");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("hwNative3");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("csjId");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("csjKp");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("csjCp");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("csjNativeId0");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.csjNativeId1 = jsonObject.getString("csjNativeId1");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("csjNativeId2");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        jsonObject.getString("csjNativeId3");
                    } catch (JSONException e) {
                        // ignore
                    }
                    // getBoolean also accepts the strings "true" and "false" in any case; any
                    // other value fails and leaves the flag false.
                    try {
                        config.channelAli = jsonObject.getBoolean("channel_ali");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelGdt = jsonObject.getBoolean("channel_gdt");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelBaidu = jsonObject.getBoolean("channel_baidu");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channel360 = jsonObject.getBoolean("channel_360");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelXiaomi = jsonObject.getBoolean("channel_xiaomi");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelAnzhi = jsonObject.getBoolean("channel_anzhi");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelOppo = jsonObject.getBoolean("channel_oppo");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelHuawei = jsonObject.getBoolean("channel_huawei");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelHonor = jsonObject.getBoolean("channel_honor");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.channelVivo = jsonObject.getBoolean("channel_vivo");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        // getInt accepts numbers and numeric strings and drops the fraction, so
                        // 30.9 gives 30. A missing key keeps the one-day default.
                        config.rewardInterval = jsonObject.getInt("reward_interval");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.cpInterval = jsonObject.getInt("cp_interval");
                    } catch (JSONException e) {
                        // Unlike most keys, a missing cp_interval is reset explicitly to 30
                        // seconds, the value tryShowAd multiplies by 1000.
                        config.cpInterval = 30;
                    }
                    try {
                        config.scale = jsonObject.getInt("scale");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.scaleCompletion = jsonObject.getString("scale_completion");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.showW = jsonObject.getInt("showW");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.cpScale = jsonObject.getInt("cp_scale");
                    } catch (JSONException e) {
                        // A missing cp_scale falls back to 30. tryShowAd compares it with a single
                        // digit from 0 to 9, so any value of 9 or more lets every call through
                        // that check.
                        config.cpScale = 30;
                    }
                    try {
                        jsonObject.getInt("fullA");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.intervalTime = jsonObject.getInt("interval_time");
                    } catch (JSONException e) {
                        // Defaults to one hour in milliseconds (60*60*1000 = 3,600,000), which
                        // isAdAllowed adds to firstInitTime.
                        config.intervalTime = 60 * 60 * 1000;
                    }
                    try {
                        config.intervalCount = jsonObject.getInt("interval_count");
                    } catch (JSONException e) {
                        // With this default of 2, isAdAllowed needs a use count of at least 3.
                        config.intervalCount = 2;
                    }
                    try {
                        config.checkTextUrl = jsonObject.getString("check_text_url");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.mtUrl = jsonObject.getString("mt_url");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.elmUrl = jsonObject.getString("elm_url");
                    } catch (JSONException e) {
                        // ignore
                    }
                    try {
                        config.checkKey = jsonObject.getString("check_key");
                    } catch (JSONException e) {
                        // ignore
                    }
                    // channel must be set before the specialChannels scan below, because the loop
                    // compares against it.
                    config.channel = channel;
                    try {
                        config.specialChannels = jsonObject.getString("specialChannels");
                        if (!TextUtils.isEmpty(config.specialChannels)) {
                            // Splits on a literal '|', escaped because split takes a regex; "a|b"
                            // with channel "b" sets specialChannel. An empty value skips the scan,
                            // and a missing key leaves specialChannel false.
                            tempConfig.specialChannelList = config.specialChannels.split("\\|");
                            for (int i = 0; i < tempConfig.specialChannelList.length; i++) {
                                // Matching is exact and case-sensitive, and an empty channel never
                                // matches.
                                if (!TextUtils.isEmpty(config.channel) && config.channel.equals(tempConfig.specialChannelList[i])) {
                                    config.specialChannel = true;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // ignore
                    }
                    // Computed from the flags just parsed: ads are on only when the channel equals
                    // one of the Constants values and that channel's flag is true.
                    config.adEnabled = Config.isChannelEnabled(config, channel);
                } catch (JSONException e) {
                    // ignore
                }
                // Published even when parsing failed, and other code reads it through getConfig.
                // The object is replaced as a whole, so a reader holding the previous object keeps
                // the old values.
                Config.current = config;
                if (downloadImp != null) {
                    downloadImp.onSuccess();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The retry runs on a scheduler thread, not the main thread. It re-enters
                // requestConfig with the same arguments, which adds a new request to the shared
                // queue.
                Runnable retry = new Runnable() {
                    @Override
                    public void run() {
                        // With retryCount 3 as HelperManager sets it, failures take it to 2, 1 and
                        // 0 with a retry each time. The fourth failure takes it to -1 and calls
                        // onFailure, so four requests are made in all.
                        retryCount--;
                        if (retryCount < 0) {
                            if (downloadImp != null) {
                                downloadImp.onFailure();
                            }
                        } else {
                            requestConfig(context, oldConfig, channel, downloadImp);
                        }
                    }
                };
                // Creates the shared two-thread scheduler lazily under the TaskExecutor class
                // lock, so concurrent error callbacks build only one.
                synchronized (TaskExecutor.class) {
                    if (TaskExecutor.scheduler == null) {
                        TaskExecutor.scheduler = new ScheduledThreadPoolExecutor(2);
                    }
                }
                // Every retry waits the same fixed one second.
                TaskExecutor.scheduler.schedule(retry, 1000L, TimeUnit.MILLISECONDS);
            }
        });
        // Turns off Volley's cache, so each call, retries included, goes to the network.
        request.setShouldCache(false);
        // One RequestQueue is built on the first call and reused by later calls and retries.
        synchronized (this) {
            if (requestQueue == null) {
                // The application context keeps the queue from holding the activity that made the
                // first call.
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        requestQueue.add(request);
    }

    /**
     * The base version returns null, so tryShowAd skips the preload unless a subclass such as
     * HelperManager returns a helper.
     */
    public AdHelper createAdHelper(Config config, Activity activity) {
        return null;
    }

    /**
     * When onlySpecial is true and the channel is not special, this returns true at once and skips
     * the time and count checks. Otherwise ads are allowed only after intervalTime has passed
     * since firstInitTime and once useCount exceeds intervalCount.
     */
    public final boolean isAdAllowed(boolean onlySpecial) {
        if (onlySpecial && !BaseHelperManager.getConfig().specialChannel) {
            return true;
        }
        SharedPreferences preferences = SharePrefInstance.getInstance(this.activity).prefs.preferences;
        // A missing SharedPreferences or a missing key gives a first time of 0, so the time check
        // then passes for any current clock.
        long first = preferences != null ? preferences.getLong("firstInitTime", 0) : 0;
        SharePrefInstance instance = SharePrefInstance.getInstance(this.activity);
        int count = instance.prefs.getInt("useCount", 0);
        long now = System.currentTimeMillis();
        // Example: firstInitTime 1,000,000 plus intervalTime 3,600,000 gives 4,600,000. At now
        // 5,000,000 with useCount 3 and intervalCount 2 the result is true; with useCount 2 it is
        // false, because the comparison is strict.
        long intervalTime = first + BaseHelperManager.getConfig().intervalTime;
        int intervalCount = BaseHelperManager.getConfig().intervalCount;
        return now > intervalTime && count > intervalCount;
    }

    /**
     * Applies three gates in order: the throttle window, the last-digit sample and isAdAllowed.
     * Only after all three pass does it hand work to a background thread.
     */
    public final void tryShowAd(final Activity activity, final boolean isAlipayOpen) {
        // 广告间隔限制
        long now = System.currentTimeMillis();
        // The application must extend BaseApp, or this cast throws ClassCastException.
        // lastAdShowTime lives on the single application object, so the window covers all
        // activities.
        BaseApp app = (BaseApp) activity.getApplication();
        int cpSec = BaseHelperManager.getConfig().cpInterval;
        // Example: cpInterval 30 gives a 30,000 ms window, so a call 12,000 ms after the last one
        // returns here. A lastAdShowTime of 0 means no earlier show and skips the window.
        if (app.lastAdShowTime != 0 && now - app.lastAdShowTime < cpSec * 1000) {
            return;
        }
        // The time is stamped before the sampling and isAdAllowed checks, so a call rejected by
        // them still starts a new window.
        app.lastAdShowTime = now;

        String str = "" + now;
        // Takes the last decimal digit of the millisecond clock, from 0 to 9; a time ending in 123
        // gives 3.
        String last = Integer.parseInt(str.substring(str.length() - 1, str.length())) + "";
        int num = Integer.parseInt(last);
        // When isAlipayOpen is true the sampling is skipped. Otherwise a digit above cpScale
        // returns: cpScale 3 lets digits 0 to 3 through, about four calls in ten, while the
        // default 30 lets every call through.
        if (!isAlipayOpen) {
            if (num > BaseHelperManager.getConfig().cpScale) {
                return;
            }
        }
        // isAdAllowed is called with onlySpecial true, so a channel that is not special is never
        // stopped here.
        if (!isAdAllowed(true)) {
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The config is read again on the background thread rather than captured, so a
                // config published after the checks above is the one used.
                if (BaseHelperManager.getConfig().adEnabled) {
                    // createAdHelper runs off the main thread, and preload is posted back to the
                    // main thread, where the ad object is built and loaded.
                    final AdHelper helper = createAdHelper(BaseHelperManager.getConfig(), activity);
                    TaskExecutor.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            if (helper != null) {
                                helper.preload(activity);
                            }
                        }
                    });
                }
            }
        });
    }
}
