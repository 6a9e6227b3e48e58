/*
 * Click handler that passes the activity and its firstPanel, read at each click, to the static
 * LjcActivity.togglePanel.
 */
package com.evrenia.compass.tools.ljc;

import android.view.View;

class FirstPanelButtonListener implements View.OnClickListener {
    public final LjcActivity activity;

    public FirstPanelButtonListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LjcActivity.togglePanel(this.activity, this.activity.firstPanel);
    }
}
