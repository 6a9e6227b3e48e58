/*
 * Portrait-locked screen that hosts a single BaseFragmentLHLDetail in the fl_content container and
 * asks the shared helper to try showing an ad on every resume.
 */
package com.evrenia.compass.tools.lhl;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cc.common.help.HelperManager;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.display.activity.BaseActivity;

public class LHLActivity extends BaseActivity {
    public BaseFragmentLHLDetail detailFragment;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_base);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A null bundle means first creation, so the fragment is added here. On recreation the
        // fragment manager restores it by itself and only the field is re-pointed, which avoids
        // stacking a second copy over the first.
        if (paramBundle == null) {
            detailFragment = new BaseFragmentLHLDetail();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, detailFragment);
            fragmentTransaction.commit();
        } else {
            detailFragment = (BaseFragmentLHLDetail) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        HelperManager.getInstance(this).tryShowAd(this, true);
    }
}
