/*
 * Cancel button of the camera permission dialog: it closes the dialog held on LjcActivity and
 * shows a long toast saying that the feature needs camera permission.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;
import android.widget.Toast;

class CameraDialogCancelListener implements DialogInterface.OnClickListener {
    public final LjcActivity activity;

    public CameraDialogCancelListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.cameraDialog.dismiss();
        Toast.makeText(this.activity, "缺少相机权限，无法使用此功能。", Toast.LENGTH_LONG).show();
    }
}
