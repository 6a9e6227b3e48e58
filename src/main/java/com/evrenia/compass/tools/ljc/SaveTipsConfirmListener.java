/*
 * Confirm of the save tips dialog. It builds a READ_MEDIA_IMAGES request on XXPermissions,
 * answered by a SavePermissionCallback that keeps this listener's isShareUse, so the request stays
 * a save or a share as chosen.
 */
package com.evrenia.compass.tools.ljc;

import com.cc.common.ui.BaseActivity;
import com.hjq.permissions.XXPermissions;

class SaveTipsConfirmListener implements BaseActivity.CustomDialogClickListener {
    public final LjcActivity activity;
    public final boolean isShareUse;

    public SaveTipsConfirmListener(LjcActivity activity, boolean isShareUse) {
        this.activity = activity;
        this.isShareUse = isShareUse;
    }

    @Override
    public final void onConfirm() {
        XXPermissions permission = new XXPermissions(this.activity);
        permission.b("android.permission.READ_MEDIA_IMAGES");
        permission.c(new SavePermissionCallback(this.activity, this.isShareUse));
    }
}
