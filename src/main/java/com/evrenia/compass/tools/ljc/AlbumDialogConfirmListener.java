/*
 * Confirm button of the album permission dialog. It dismisses the dialog, then takes one of two
 * paths. When openSettings is set, it shows a toast that lists missingPermissions and calls
 * XXPermissions.d with the image permission; otherwise it starts the album permission request
 * again.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;
import android.widget.Toast;

import com.hjq.permissions.XXPermissions;

class AlbumDialogConfirmListener implements DialogInterface.OnClickListener {
    public final LjcActivity activity;
    /**
     * Comes from the never flag of AlbumPermissionCallback.b and chooses the settings path over a
     * new request.
     */
    public final boolean openSettings;

    public AlbumDialogConfirmListener(LjcActivity activity, boolean openSettings) {
        this.activity = activity;
        this.openSettings = openSettings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.albumDialog.dismiss();
        if (openSettings) {
            Toast.makeText(this.activity, "请在应用权限中打开" + this.activity.missingPermissions.toString() + "等相关权限", Toast.LENGTH_LONG).show();
            XXPermissions.d(this.activity, "android.permission.READ_MEDIA_IMAGES");
        } else {
            LjcActivity.requestAlbumPermission(this.activity);
        }
    }
}
