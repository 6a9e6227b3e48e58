/*
 * Dialog confirm handler that sets exitConfirmed on the activity and then calls onBackPressed.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final LjcActivity activity;

    public ExitConfirmListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Set first so the flag is already true when onBackPressed runs.
        this.activity.exitConfirmed = true;
        this.activity.onBackPressed();
    }
}
