/*
 * Callback for the CAMERA request built by the camera listeners. Its a method opens the
 * PictureSelector camera for images and hands the result to CameraResultListener. Its b method
 * adds the camera entry to missingPermissions when XXPermissions.a returns false, then builds and
 * shows cameraDialog.
 */
package com.evrenia.compass.tools.ljc;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.evrenia.compass.tools.R;

class CameraPermissionCallback implements OnPermissionCallback {
    public final LjcActivity activity;

    public CameraPermissionCallback(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(boolean granted) {
        PictureSelector.create(this.activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new CameraResultListener(this.activity));
    }

    @Override
    public final void b(boolean never) {
        if (!XXPermissions.a(this.activity, "android.permission.CAMERA")) {
            this.activity.missingPermissions.append("相机功能");
        }
        // The flag given to b becomes openSettings, so it decides which branch the dialog's
        // confirm button takes.
        this.activity.cameraDialog = LjcActivity.createDialog(this.activity, R.layout.sc4jq_camera_dialog, new CameraDialogCancelListener(this.activity), new CameraDialogConfirmListener(this.activity, never));
        this.activity.cameraDialog.show();
    }
}
