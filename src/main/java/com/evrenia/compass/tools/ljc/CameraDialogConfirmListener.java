/*
 * Confirm button of the camera dialog. It dismisses activity.cameraDialog, then takes one of two
 * branches. In the first it shows a toast naming what missingPermissions holds and hands CAMERA to
 * XXPermissions.d. In the second, when showCheckDialog returns true, it builds a CAMERA request on
 * XXPermissions that a CameraPermissionCallback answers.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;
import android.widget.Toast;

import com.hjq.permissions.XXPermissions;

class CameraDialogConfirmListener implements DialogInterface.OnClickListener {
    public final LjcActivity activity;
    /**
     * Set from the flag that CameraPermissionCallback.b receives; true takes the toast branch
     * instead of a new request.
     */
    public final boolean openSettings;

    public CameraDialogConfirmListener(LjcActivity activity, boolean openSettings) {
        this.activity = activity;
        this.openSettings = openSettings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.cameraDialog.dismiss();
        if (openSettings) {
            Toast.makeText(this.activity, "请在应用权限中打开" + this.activity.missingPermissions.toString() + "等相关权限", Toast.LENGTH_LONG).show();
            XXPermissions.d(this.activity, "android.permission.CAMERA");
        } else if (this.activity.showCheckDialog("设置底图功能需要使用您的拍照功能权限，用于调用手机拍摄功能，拍照后显示在立极尺底图上。",
                new CameraTipsConfirmListener(this.activity), this.activity.cameraTipsKey)) {
            XXPermissions permission = new XXPermissions(this.activity);
            permission.b("android.permission.CAMERA");
            permission.c(new CameraPermissionCallback(this.activity));
        }
    }
}
