/*
 * Splash screen that fetches remote config through HelperManager and, when ads are enabled and ids
 * are present, starts the GDT ad SDK. It then shows a full-screen splash ad in splash_container.
 * Outcomes end in jumpDelayed with different delays: 100 on config failure, 10 when ads are off or
 * the SDK fails to start, 2000 when no ad is served, and 300 after dismissal. The canJump flag is
 * cleared in onPause and set in onResume and onADDismissed. It holds the post-ad jump until the
 * activity is in the foreground.
 */
package com.cc.common.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cc.common.R;
import com.cc.common.help.DownloadConfigImp;
import com.cc.common.help.HelperManager;
import com.cc.common.util.TaskExecutor;
import com.cc.common.util.Util;
import com.evrenia.compass.tools.MainlaunchActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAdActivity extends SplashBaseActivity implements SplashADListener {
    /**
     * True once the activity has resumed and not paused since; whichever of dismissal or resume
     * arrives second triggers the jump.
     */
    public boolean canJump;
    /**
     * Set to splash_container when the SDK starts; onADLoaded renders into it.
     */
    public ViewGroup adContainer;
    public SplashAD splashAd;

    @Override
    public String getPrivacyUrl() {
        return "";
    }

    @Override
    public String getUserUrl() {
        return "";
    }

    /**
     * Supplies the launch activity class in place of the base hook's null.
     */
    @Override
    public Class getMainClass() {
        return MainlaunchActivity.class;
    }


    /**
     * Example: the user taps the ad and leaves, so onPause clears canJump. The ad is then
     * dismissed and only sets the flag, and the returning onResume sees true and jumps.
     */
    @Override
    public void onADDismissed() {
        if (canJump) {
            jumpDelayed(300);
        } else {
            canJump = true;
        }
    }


    @Override
    public void onNoAD(AdError adError) {
        // Logs the error message and jumps after the longer 2000 delay.
        Log.d(">>>>>>", adError.getErrorMsg());
        jumpDelayed(2000);
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADExposure() {

    }

    /**
     * Fires after fetchFullScreenAdOnly; adContainer was set in onStartSuccess before fetching.
     */
    @Override
    public void onADLoaded(long l) {

        this.splashAd.showFullScreenAd(adContainer);
    }

    @Override
    public void onADTick(long l) {

    }

    // Back and home keys are swallowed while the splash is shown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag keeps a dismissal that happens while away from jumping at once;
        // onResume completes it instead.
        canJump = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // A true flag here means the ad was dismissed while paused, so jump now; otherwise mark
        // the activity ready for onADDismissed.
        if (canJump) {
            jumpDelayed(300);
            return;
        }
        canJump = true;
    }

    /**
     * Config failure jumps after 100. On success, ads run only when HelperManager reports them
     * enabled.
     */
    @Override
    public void initSplash() {
        HelperManager.getInstance(this).requestConfig(this, null, null, new DownloadConfigImp() {
            @Override
            public void onFailure() {
                jumpDelayed(100);
            }

            @Override
            public void onSuccess() {
                Util.getChannel(SplashAdActivity.this);

                if (HelperManager.getInstance(SplashAdActivity.this).isDownloadAd()) {
                    String appId =  HelperManager.getInstance(SplashAdActivity.this).getGdtAppId();
                    final String posId;
                    // The splash position id is preferred; the full-screen id is the fallback.
                    if (TextUtils.isEmpty( HelperManager.getInstance(SplashAdActivity.this).getGdtSplashId())) {
                        posId =  HelperManager.getInstance(SplashAdActivity.this).getGdtFullScreenId();
                    } else {
                        posId =  HelperManager.getInstance(SplashAdActivity.this).getGdtSplashId();
                    }

                    // Sets the SDK's privacy-info flags to false for the listed network fields and
                    // turns off install-status collection before initWithoutStart.
                    if (!TextUtils.isEmpty(appId)) {
                        Map<String, Boolean> agreedPrivacyStrings = new HashMap<>();
                        agreedPrivacyStrings.put("ssid", false);
                        agreedPrivacyStrings.put("bssid", false);
                        agreedPrivacyStrings.put("mac_address", false);
                        agreedPrivacyStrings.put("mipaddr", false);
                        agreedPrivacyStrings.put("wipaddr", false);
                        GlobalSetting.setAgreeReadPrivacyInfo(agreedPrivacyStrings);
                        GlobalSetting.setEnableCollectAppInstallStatus(false);
                        GDTAdSdk.initWithoutStart(getApplication(), appId);
                    }
                    // Starts the SDK on the main thread and returns, leaving the jump to the ad
                    // callbacks.
                    if (!TextUtils.isEmpty(posId)) {
                        TaskExecutor.postToMain(() -> GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                            @Override
                            public void onStartSuccess() {
                                adContainer = findViewById(R.id.splash_container);
                                // The container becomes visible only once the SDK has started.
                                adContainer.setVisibility(View.VISIBLE);

                                String token = null;
                                if (!TextUtils.isEmpty(token)) {
                                    splashAd = new SplashAD(SplashAdActivity.this, posId, SplashAdActivity.this,            4000, token);
                                } else {
                                    splashAd = new SplashAD(SplashAdActivity.this, posId, SplashAdActivity.this, 4000);
                                }
                                splashAd.setDeveloperLogo(R.mipmap.ic_launcher_round);

                                Map<String, String> map = new HashMap<>();
                                map.put("custom_key", "splash");
                                map.put("staIn", "com.qq.e.demo");
                                map.put("thrmei", "29232329");
                                LoadAdParams params = new LoadAdParams();
                                params.setDevExtra(map);
                                splashAd.setLoadAdParams(params);
                                splashAd.fetchFullScreenAdOnly();
                            }


                            @Override
                            public void onStartFailed(Exception e) {
                                // SDK start failure logs and jumps after 10.
                                Log.e("gdt onStartFailed:", e.toString());
                                jumpDelayed(10);
                            }
                        }));

                        return;
                    }
                }
                // Reached when ads are disabled or no position id exists.
                jumpDelayed(10);
            }
        });

    }


}
