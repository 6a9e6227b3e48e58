/*
 * Runs the image permission request behind the custom-background explanation dialog and lets the
 * user pick one photo that becomes the compass background. Callback a opens a single-choice
 * gallery through PictureSelector, then passes the picked path to CompassActNew.setBackground and
 * stores it under lp_bg_url, which onCreate reads back at the next launch. Callback b mirrors the
 * camera listener: it adds a label to the host's shared missingPerms text, builds a settings
 * dialog with buildChoiceDialog and, on confirm, either calls XXPermissions.d or re-shows the
 * explanation with a new listener of this class.
 */
package com.evrenia.compass.tools.compass.activity;

import com.evrenia.compass.tools.R;
import android.content.DialogInterface;
import android.widget.Toast;

import com.cc.common.SharePrefInstance;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evrenia.compass.tools.compass.GlideEngine;

import java.util.ArrayList;

class StorageRequestClickListener implements DialogInterface.OnClickListener {
    final CompassActNew activity;

    public StorageRequestClickListener(CompassActNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        XXPermissions request = new XXPermissions(activity);
        request.b("android.permission.READ_MEDIA_IMAGES");
        request.c(new OnPermissionCallback() {
            @Override
            public void a(boolean allGranted) {
                CompassActNew host = activity;
                PictureSelector selector = PictureSelector.create(host);
                PictureSelectionModel model = selector.openGallery(SelectMimeType.ofImage());
                GlideEngine glide = GlideEngine.createGlideEngine();
                model.setImageEngine(glide);
                // Single mode with the camera entry hidden, so the user picks one existing image
                // instead of taking a photo.
                model.setSelectionMode(SelectModeConfig.SINGLE);
                model.isDisplayCamera(false);
                model.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // A null or empty result, like onCancel, leaves the background untouched;
                        // otherwise only the first item is used.
                        if (list != null && list.size() > 0) {
                            String path = list.get(0).getAvailablePath();
                            // Category 1 hides the camera surface and panel and sets cameraOn to
                            // false, so a picked photo replaces a live camera background.
                            host.setBackground(1, path);
                            host.bgUrl = path;
                            // Saving the path makes onCreate restore this image on the next
                            // launch.
                            SharePrefInstance.getInstance(host).prefs.saveString("lp_bg_url", path);
                        }
                    }
                });
            }

            @Override
            public void b(boolean flag) {
                CompassActNew host = activity;
                // The label is appended on each call where the check fails, and the toast below
                // prints the accumulated text.
                if (!XXPermissions.a(host, "android.permission.READ_MEDIA_IMAGES")) {
                    host.missingPerms.append("存储空间权限");
                }
                // The dialog is kept on the host so both inner listeners can dismiss it.
                host.storagePermDialog = CompassActNew.buildChoiceDialog(host, R.layout.dialog_storage_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host.storagePermDialog.dismiss();
                        Toast.makeText(host, "缺少存储空间权限，无法使用此功能。", Toast.LENGTH_LONG).show();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host.storagePermDialog.dismiss();
                        // flag picks the confirm action: true calls XXPermissions.d for the same
                        // permission, false re-shows the explanation so its confirm starts a new
                        // request.
                        if (flag) {
                            Toast.makeText(host, "请在应用权限中打开" + host.missingPerms.toString() + "等相关权限", Toast.LENGTH_LONG).show();
                            XXPermissions.d(host, "android.permission.READ_MEDIA_IMAGES");
                        } else {
                            host.showSimpleDialog("使用自定义背景功能需要使用您的存储功能权限，用于获取您手机上的相片，展示选择列表，选择后显示在罗盘背景上。",
                                    "取消", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, new StorageRequestClickListener(host));

                        }
                    }
                });
                host.storagePermDialog.show();
            }
        });
    }
}
