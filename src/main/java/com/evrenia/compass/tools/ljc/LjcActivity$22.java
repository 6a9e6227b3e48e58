package com.evrenia.compass.tools.ljc;

import com.cc.common.ui.BaseActivity;
import com.hjq.permissions.XXPermissions;

/**
 * Confirm in the album explanation dialog: requests the image permission, handled by $23.
 */
class LjcActivity$22 implements BaseActivity.CustomDialogClickListener {
    public final LjcActivity activity;

    public LjcActivity$22(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        XXPermissions permission = new XXPermissions(this.activity);
        permission.b("android.permission.READ_MEDIA_IMAGES");
        permission.c(new LjcActivity$23(this.activity));
    }
}
