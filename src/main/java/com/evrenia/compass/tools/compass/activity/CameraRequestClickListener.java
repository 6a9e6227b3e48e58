/*
 * Runs the camera permission request from the camera explanation dialog, then either switches the
 * compass background to the live camera or explains what is missing. Callback a marks the host
 * CompassActNew as camera-permitted and hands off to its setBackground and toggleCamera. Callback
 * b records a label in the host's shared missingPerms text and shows a settings dialog made by
 * buildChoiceDialog, whose confirm path can loop back into a fresh instance of this class.
 */
package com.evrenia.compass.tools.compass.activity;

import com.evrenia.compass.tools.R;
import android.content.DialogInterface;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

class CameraRequestClickListener implements DialogInterface.OnClickListener {
    final CompassActNew activity;

    public CameraRequestClickListener(final CompassActNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        XXPermissions request = new XXPermissions(activity);
        request.b("android.permission.CAMERA");
        request.c(new OnPermissionCallback() {
            @Override
            public void a(boolean allGranted) {
                CompassActNew host = activity;
                host.cameraPermitted = true;
                // Any category other than 1 shows the camera surface and panel without changing
                // cameraOn; toggleCamera then flips cameraOn, so it opens the camera only if
                // cameraOn was false here.
                host.setBackground(0, "ibCam");
                host.toggleCamera();
            }

            @Override
            public void b(boolean flag) {
                CompassActNew host = activity;
                if (!XXPermissions.a(host, "android.permission.CAMERA")) {
                    host.missingPerms.append("相机功能");
                }
                // The dialog is kept on the host so both inner listeners can dismiss it.
                host.cameraPermDialog = CompassActNew.buildChoiceDialog(host, R.layout.dialog_camera_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host.cameraPermDialog.dismiss();
                        Toast.makeText(host, "缺少相机权限，无法使用此功能。", Toast.LENGTH_LONG).show();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host.cameraPermDialog.dismiss();
                        // flag picks the confirm action: true calls XXPermissions.d for the camera
                        // permission, false re-shows the explanation dialog so its confirm starts
                        // a new request.
                        if (flag) {
                            Toast.makeText(host, "请在应用权限中打开" + host.missingPerms.toString() + "等相关权限", Toast.LENGTH_LONG).show();
                            XXPermissions.d(host, "android.permission.CAMERA");
                        } else {
                            host.showSimpleDialog("使用实时背景功能需要使用您的相机功能权限，将相机画面实时投放在罗盘背景上。",
                                    "取消", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, new CameraRequestClickListener(host));
                        }
                    }
                });
                host.cameraPermDialog.show();
            }
        });
    }
}
