/*
 * Checkbox handler that copies the new checked state into line0Open, saves it under line0Key
 * through SharePrefInstance, and passes it to wheelView.setLjcLine0Show, so the field, the stored
 * value and the view agree.
 */
package com.evrenia.compass.tools.ljc;

import android.widget.CompoundButton;

import com.cc.common.SharePrefInstance;

class Line0CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LjcActivity activity;

    public Line0CheckListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.line0Open = isChecked;
        SharePrefInstance.getInstance(this.activity).prefs.saveBoolean(this.activity.line0Key, this.activity.line0Open);
        this.activity.wheelView.setLjcLine0Show(this.activity.line0Open);
    }
}
