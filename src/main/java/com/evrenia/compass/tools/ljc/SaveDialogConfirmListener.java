/*
 * Built by SavePermissionCallback.b, which passes its own flag as openSettings along with its
 * isShareUse. A click first dismisses saveDialog. With openSettings set it toasts the gathered
 * missingPermissions and hands READ_MEDIA_IMAGES to XXPermissions.d; otherwise
 * requestWritePermission gets the same isShareUse, so a share stays a share.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;
import android.widget.Toast;

import com.hjq.permissions.XXPermissions;

/**
 * Confirm in the save dialog: opens settings, otherwise starts the save or share request again.
 */
class SaveDialogConfirmListener implements DialogInterface.OnClickListener {
    public final LjcActivity activity;
    public final boolean openSettings;
    public final boolean isShareUse;

    public SaveDialogConfirmListener(LjcActivity activity, boolean openSettings, boolean isShareUse) {
        this.activity = activity;
        this.openSettings = openSettings;
        this.isShareUse = isShareUse;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.saveDialog.dismiss();
        if (openSettings) {
            Toast.makeText(this.activity, "请在应用权限中打开" + this.activity.missingPermissions.toString() + "等相关权限", Toast.LENGTH_LONG).show();
            XXPermissions.d(this.activity, "android.permission.READ_MEDIA_IMAGES");
        } else {
            LjcActivity.requestWritePermission(this.activity, this.isShareUse);
        }
    }
}
