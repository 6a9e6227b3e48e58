package com.cc.common.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.hjq.permissions.XXPermissions;

/**
 * Dismisses the dialog first, then asks XXPermissions for READ_MEDIA_IMAGES from the dialog's context.
 */
class PermissionClickListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        XXPermissions permissions = new XXPermissions(((Dialog) dialogInterface).getContext());
        permissions.b("android.permission.READ_MEDIA_IMAGES");
        permissions.c(new NoOpPermissionCallback());
    }
}
