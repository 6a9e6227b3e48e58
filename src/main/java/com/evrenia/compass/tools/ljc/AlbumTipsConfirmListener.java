package com.evrenia.compass.tools.ljc;

import com.cc.common.ui.BaseActivity;
import com.hjq.permissions.XXPermissions;

/**
 * Confirm in the album explanation dialog: requests the image permission, handled by
 * AlbumPermissionCallback.
 */
class AlbumTipsConfirmListener implements BaseActivity.CustomDialogClickListener {
    public final LjcActivity activity;

    public AlbumTipsConfirmListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        XXPermissions permission = new XXPermissions(this.activity);
        // Uses the same permission string that AlbumPermissionCallback and the confirm listener
        // use.
        permission.b("android.permission.READ_MEDIA_IMAGES");
        permission.c(new AlbumPermissionCallback(this.activity));
    }
}
