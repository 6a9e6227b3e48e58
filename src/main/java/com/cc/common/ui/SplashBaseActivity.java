package com.cc.common.ui;

import android.content.Intent;
import android.os.Bundle;

import com.cc.common.R;
import com.cc.common.SharePrefInstance;
import com.cc.common.util.TaskExecutor;

/**
 * Base of the splash: asks for the privacy consent until given (showPrivate is 1 after 同意), then
 * runs initSplash; the subclass leaves through jumpDelayed.
 */
public class SplashBaseActivity extends BaseActivity {
    public static final int AGREED_VALUE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Only the stored value 1 counts as consent; any other value shows the dialog again.
        if (SharePrefInstance.getInstance(this).prefs.getInt("showPrivate", DEFAULT_VALUE) == AGREED_VALUE) {
            initSplash();
        } else {
            // 不同意 leaves showPrivate unset and closes the splash, so the next start asks again.
            showPrivacyDialog((dialog, which) -> finish(), (dialog, which) -> {
                // Consent is saved before initSplash runs, so the next start skips the dialog.
                SharePrefInstance.getInstance(this).prefs.saveInt(AGREED_VALUE, "showPrivate");
                initSplash();
            });
        }
    }

    /**
     * Empty here; a subclass overrides it to do its splash work and then calls jumpDelayed.
     */
    public void initSplash() {
    }

    /**
     * Opens getMainClass() after delayMillis and closes the splash; it may be called from any
     * thread.
     */
    public final void jumpDelayed(long delayMillis) {
        TaskExecutor.ensureMainHandler();
        TaskExecutor.mainHandler.postDelayed(() -> {
            // If the splash was already closed during the delay, for example by back, no screen is
            // opened.
            if (!isFinishing()) {
                startActivity(new Intent(this, getMainClass()));
                finish();
            }
        }, delayMillis);
    }
}
