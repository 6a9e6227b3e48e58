/*
 * Negative button for the code 2222 rationale dialog; clicking it does nothing beyond closing the
 * dialog.
 */
package com.evrenia.compass.tools.luban;

import android.content.DialogInterface;

class Request2222DeclineListener implements DialogInterface.OnClickListener {

    public Request2222DeclineListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
