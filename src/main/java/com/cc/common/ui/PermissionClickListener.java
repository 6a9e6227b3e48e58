package com.cc.common.ui;

import android.content.DialogInterface;

import com.hjq.permissions.XXPermissions;

/**
 * Dismisses the dialog first, then builds an XXPermissions request naming READ_MEDIA_IMAGES.
 */
class PermissionClickListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        XXPermissions permissions = new XXPermissions(null);
        permissions.b("android.permission.READ_MEDIA_IMAGES");
        permissions.c(null);
    }
}
