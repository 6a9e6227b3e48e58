/*
 * Handles the outcome of the image permission request. a opens the picture selector for a single
 * image, and its result goes to AlbumResultListener. b adds the storage note to missingPermissions
 * when XXPermissions.a is false for the image permission. It then builds and shows the permission
 * dialog, passing its never flag on to the confirm listener.
 */
package com.evrenia.compass.tools.ljc;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.GlideEngine;

class AlbumPermissionCallback implements OnPermissionCallback {
    public final LjcActivity activity;

    public AlbumPermissionCallback(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(boolean granted) {
        PictureSelector.create(this.activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.getInstance())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new AlbumResultListener(this.activity));
    }

    @Override
    public final void b(boolean never) {
        if (!XXPermissions.a(this.activity, "android.permission.READ_MEDIA_IMAGES")) {
            this.activity.missingPermissions.append("存储空间权限");
        }
        // The dialog is stored on the activity because both button listeners dismiss it through
        // activity.albumDialog.
        this.activity.albumDialog = LjcActivity.createDialog(this.activity, R.layout.sc4jq_permission_dialog, new AlbumDialogCancelListener(this.activity), new AlbumDialogConfirmListener(this.activity, never));
        this.activity.albumDialog.show();
    }
}
