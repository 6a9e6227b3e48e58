/*
 * Hosts a single FragmentGZCK in the fragment_container of the help layout, adding it only on a
 * first launch and looking up the restored instance after recreation. Each time the screen returns
 * to the foreground it asks HelperManager to try showing an ad.
 */
package com.evrenia.compass.tools.fs;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cc.common.help.HelperManager;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.fs.fragment.FragmentGZCK;

public class BZHelpActivity extends BaseUpActivity {
    public FragmentGZCK fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fs_help);

        if (savedInstanceState == null) {
            fragment = new FragmentGZCK();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        } else {
            // On recreation the fragment manager has already restored the fragment into the
            // container, so it is only looked up; adding a new one here would stack a second copy.
            fragment = (FragmentGZCK) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the ad attempt repeats each time the user
        // comes back to this screen.
        HelperManager.getInstance(this).tryShowAd(this, true);
    }
}
