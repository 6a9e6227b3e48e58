/*
 * Dialog button listener whose click handler is empty, so a click triggers no extra action.
 */
package com.evrenia.compass.tools.compass.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    NoOpClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
