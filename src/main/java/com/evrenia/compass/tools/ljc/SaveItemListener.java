/*
 * Click handler that calls requestWritePermission with isShareUse false, then hides activePanel
 * and sets it to null. ShareItemListener is the same except that it passes true.
 */
package com.evrenia.compass.tools.ljc;

import android.view.View;

class SaveItemListener implements View.OnClickListener {
    public final LjcActivity activity;

    public SaveItemListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LjcActivity.requestWritePermission(this.activity, false);
        this.activity.hidePanel(this.activity.activePanel);
        this.activity.activePanel = null;
    }
}
