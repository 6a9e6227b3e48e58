/*
 * Cancel button of the album permission dialog: it closes the dialog held on LjcActivity and shows
 * a long toast saying that the feature needs storage permission.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;
import android.widget.Toast;

class AlbumDialogCancelListener implements DialogInterface.OnClickListener {
    public final LjcActivity activity;

    public AlbumDialogCancelListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.albumDialog.dismiss();
        Toast.makeText(this.activity, "缺少存储空间权限，无法使用此功能。", Toast.LENGTH_LONG).show();
    }
}
