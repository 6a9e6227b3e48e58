/*
 * Checkbox handler that copies the new checked state into line2Open, saves it under line2Key
 * through SharePrefInstance, and passes it to wheelView.setLjcLine2Show, so the field, the stored
 * value and the view agree.
 */
package com.evrenia.compass.tools.ljc;

import android.widget.CompoundButton;

import com.cc.common.SharePrefInstance;

class Line2CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LjcActivity activity;

    public Line2CheckListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.line2Open = isChecked;
        SharePrefInstance.getInstance(this.activity).prefs.saveBoolean(this.activity.line2Key, this.activity.line2Open);
        this.activity.wheelView.setLjcLine2Show(this.activity.line2Open);
    }
}
