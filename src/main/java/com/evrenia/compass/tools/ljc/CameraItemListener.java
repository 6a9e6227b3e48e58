/*
 * Click handler for the camera item. It shows the camera tips through showCheckDialog, and when
 * that call returns true it builds a CAMERA request on XXPermissions that a
 * CameraPermissionCallback answers. Either way it then hides activePanel and sets it to null.
 */
package com.evrenia.compass.tools.ljc;

import android.view.View;

import com.hjq.permissions.XXPermissions;

class CameraItemListener implements View.OnClickListener {
    public final LjcActivity activity;

    public CameraItemListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String tips = "设置底图功能需要使用您的拍照功能权限，用于调用手机拍摄功能，拍照后显示在立极尺底图上。";
        boolean canRequest = this.activity.showCheckDialog(tips, new CameraTipsConfirmListener(this.activity), this.activity.cameraTipsKey);
        if (canRequest) {
            XXPermissions permission = new XXPermissions(this.activity);
            permission.b("android.permission.CAMERA");
            permission.c(new CameraPermissionCallback(this.activity));
        }
        this.activity.hidePanel(this.activity.activePanel);
        this.activity.activePanel = null;
    }
}
