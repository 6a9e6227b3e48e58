/*
 * Settings screen that, in onCreate, opens the private "chinaCalendar" shared preferences.
 * eventTouch finishes the activity for the back image, and switch changes are received in
 * onCheckedChanged without any effect.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.os.Bundle;
import android.view.View;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.widget.SwitchView;

public class SettingActivity extends BaseActivity
        implements View.OnClickListener, SwitchView.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(boolean isChecked) {
    }

    public void eventTouch(View view) {
        int id = view.getId();
        if (R.id.backImageView == id) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences("chinaCalendar", MODE_PRIVATE);
    }
}
