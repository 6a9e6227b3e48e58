/*
 * Runs when the camera tips dialog is confirmed. It starts the same CAMERA request that
 * CameraItemListener and CameraDialogConfirmListener build themselves when showCheckDialog returns
 * true.
 */
package com.evrenia.compass.tools.ljc;

import com.cc.common.ui.BaseActivity;
import com.hjq.permissions.XXPermissions;

/**
 * Confirm in the camera explanation dialog: requests CAMERA, handled by
 * CameraPermissionCallback.
 */
class CameraTipsConfirmListener implements BaseActivity.CustomDialogClickListener {
    public final LjcActivity activity;

    public CameraTipsConfirmListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        XXPermissions permission = new XXPermissions(this.activity);
        permission.b("android.permission.CAMERA");
        permission.c(new CameraPermissionCallback(this.activity));
    }
}
