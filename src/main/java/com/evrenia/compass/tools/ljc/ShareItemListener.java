/*
 * Click handler that calls requestWritePermission with isShareUse true, then hides activePanel and
 * sets it to null. SaveItemListener is the same except that it passes false.
 */
package com.evrenia.compass.tools.ljc;

import android.view.View;

class ShareItemListener implements View.OnClickListener {
    public final LjcActivity activity;

    public ShareItemListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LjcActivity.requestWritePermission(this.activity, true);
        this.activity.hidePanel(this.activity.activePanel);
        this.activity.activePanel = null;
    }
}
