/*
 * Checkbox handler that copies the new checked state into line1Open, saves it under line1Key
 * through SharePrefInstance, and passes it to wheelView.setLjcLine1Show, so the field, the stored
 * value and the view agree.
 */
package com.evrenia.compass.tools.ljc;

import android.widget.CompoundButton;

import com.cc.common.SharePrefInstance;

class Line1CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LjcActivity activity;

    public Line1CheckListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.line1Open = isChecked;
        SharePrefInstance.getInstance(this.activity).prefs.saveBoolean(this.activity.line1Key, this.activity.line1Open);
        this.activity.wheelView.setLjcLine1Show(this.activity.line1Open);
    }
}
