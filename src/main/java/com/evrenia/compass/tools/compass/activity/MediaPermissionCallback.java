/*
 * Handles the image-permission request made by the compass screen's local-image button. Its first
 * method opens a single-image gallery picker, with Glide as the image engine and no camera tile,
 * and hands the first chosen file's path to applyDialBackground(1, path), which stores it and
 * shows it behind the dial. Its second method records the missing storage permission and shows a
 * dialog whose positive button either calls XXPermissions.d or repeats the request with a new
 * instance of this class.
 */
package com.evrenia.compass.tools.compass.activity;

import com.evrenia.compass.tools.R;
import android.content.DialogInterface;
import android.widget.Toast;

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

class MediaPermissionCallback implements OnPermissionCallback {

    /**
     * Receives the chosen path and holds the dialog field and missing-permission text.
     */
    private final CompassAct activity;

    MediaPermissionCallback(CompassAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean z) {
        CompassAct activity1 = this.activity;
        PictureSelector selector = PictureSelector.create(activity1);
        PictureSelectionModel model = selector.openGallery(SelectMimeType.ofImage());
        GlideEngine engine = GlideEngine.getInstance();
        model.setImageEngine(engine);
        model.setSelectionMode(SelectModeConfig.SINGLE);
        model.isDisplayCamera(false);
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(ArrayList<LocalMedia> arrayList) {
                // Only the first item is used; a null or empty result, like a cancel, leaves the
                // background unchanged.
                if (arrayList != null && arrayList.size() > 0) {
                    String localFilename = arrayList.get(0).getAvailablePath();
                    activity1.applyDialBackground(1, localFilename);
                }
            }
        });
    }

    @Override
    public void b(boolean z) {
        CompassAct activity1 = this.activity;
        if (!XXPermissions.a(activity1, "android.permission.READ_MEDIA_IMAGES")) {
            activity1.missingPermissions.append("存储空间权限");
        }

        // The dialog is stored on the activity before showing, because both button listeners
        // dismiss it through that field.
        activity1.storageDialog = CompassAct.createDialog(
                activity1,
                R.layout.dialog_storage_permission,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.storageDialog.dismiss();
                        Toast.makeText(activity, "缺少存储空间权限，无法使用此功能。", Toast.LENGTH_LONG).show();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.storageDialog.dismiss();
                        // Mirrors the camera dialog in CompassAct: z chooses between calling
                        // XXPermissions.d and a fresh request with a new callback.
                        if (z) {
                            Toast.makeText(activity,
                                    "请在应用权限中打开" + activity.missingPermissions.toString() + "等相关权限",
                                    Toast.LENGTH_LONG).show();
                            XXPermissions.d(activity, "android.permission.READ_MEDIA_IMAGES");
                        } else {
                            XXPermissions xxPermissions = new XXPermissions(activity);
                            xxPermissions.b("android.permission.READ_MEDIA_IMAGES");
                            xxPermissions.c(new MediaPermissionCallback(activity));
                        }
                    }
                }
        );
        activity1.storageDialog.show();
    }
}
