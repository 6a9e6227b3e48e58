package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;

/**
 * Cancel in the exit dialog does nothing, so the user stays on this screen.
 */
class LjcActivity$20 implements DialogInterface.OnClickListener {
    public LjcActivity$20() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
