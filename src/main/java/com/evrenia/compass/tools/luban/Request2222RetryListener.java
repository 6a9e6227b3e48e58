/*
 * Positive button of the code 2222 rationale dialog. It asks again for external storage write
 * permission under the same code, so the answer returns to
 * LuBanActivity.onRequestPermissionsResult.
 */
package com.evrenia.compass.tools.luban;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class Request2222RetryListener implements DialogInterface.OnClickListener {
    public final LuBanActivity activity;

    public Request2222RetryListener(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2222);
    }
}
