/*
 * Click handler that starts LjcListActivity from the activity with an explicit intent that carries
 * no extras.
 */
package com.evrenia.compass.tools.ljc;

import android.content.Intent;
import android.view.View;

class OpenLjcListListener implements View.OnClickListener {
    public final LjcActivity activity;

    public OpenLjcListListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, LjcListActivity.class));
    }
}
