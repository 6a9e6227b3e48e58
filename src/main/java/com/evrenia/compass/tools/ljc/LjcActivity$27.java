package com.evrenia.compass.tools.ljc;

import com.cc.common.ui.BaseActivity;
import com.hjq.permissions.XXPermissions;

/**
 * Confirm in the camera explanation dialog: requests CAMERA, handled by $28.
 */
class LjcActivity$27 implements BaseActivity.CustomDialogClickListener {
    public final LjcActivity activity;

    public LjcActivity$27(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        XXPermissions permission = new XXPermissions(this.activity);
        permission.b("android.permission.CAMERA");
        permission.c(new LjcActivity$28(this.activity));
    }
}
