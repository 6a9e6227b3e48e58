package com.evrenia.compass.tools;

import android.content.DialogInterface;

class BaseMainlaunchActivity$4 implements DialogInterface.OnClickListener {
    /**
     * Does nothing; AlertDialog dismisses itself after any button click.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    public BaseMainlaunchActivity$4() {
    }
}
