/*
 * Cancel button of the save dialog. It dismisses activity.saveDialog and shows a long toast saying
 * the storage write permission is missing, and it does not ask again.
 */
package com.evrenia.compass.tools.ljc;

import android.content.DialogInterface;
import android.widget.Toast;

class SaveDialogCancelListener implements DialogInterface.OnClickListener {
    public final LjcActivity activity;

    public SaveDialogCancelListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.saveDialog.dismiss();
        Toast.makeText(this.activity, "缺少写入存储空间权限，无法使用此功能。", Toast.LENGTH_LONG).show();
    }
}
