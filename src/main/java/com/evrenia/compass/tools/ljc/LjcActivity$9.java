package com.evrenia.compass.tools.ljc;

import android.view.View;

/**
 * Save item: requests write access in save mode, then closes the open panel.
 */
class LjcActivity$9 implements View.OnClickListener {
    public final LjcActivity activity;

    public LjcActivity$9(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LjcActivity.requestWritePermission(this.activity, false);
        this.activity.hidePanel(this.activity.activePanel);
        this.activity.activePanel = null;
    }
}
