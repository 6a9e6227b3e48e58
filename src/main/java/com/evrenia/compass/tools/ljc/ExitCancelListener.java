/*
 * A dialog button handler whose click does nothing and changes no state.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    public ExitCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
