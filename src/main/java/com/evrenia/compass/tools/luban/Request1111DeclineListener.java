/*
 * Negative button for the code 1111 rationale dialog; clicking it does nothing beyond closing the
 * dialog.
 */
package com.evrenia.compass.tools.luban;

import android.content.DialogInterface;

class Request1111DeclineListener implements DialogInterface.OnClickListener {

    public Request1111DeclineListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
