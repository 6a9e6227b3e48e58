package com.evrenia.compass.tools.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.cc.common.ui.BaseActivity;

/**
 * Base of the app's inner screens: an action bar whose up arrow goes back, and the screen's size
 * in pixels.
 */
public class BaseUpActivity extends BaseActivity {
    public Resources res;
    public int screenWidth;
    public int screenHeight;
    /**
     * Pixels of one dp.
     */
    public int unitSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Rounded to a whole pixel: density 2.75 gives 3, so unitSize only approximates one dp.
        unitSize = Math.round(dm.density);
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar gives null, and then there is no up arrow.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back and returns to the previous screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
