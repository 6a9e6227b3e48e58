/*
 * Callback for the READ_MEDIA_IMAGES request of the save and share flows. Its a method snapshots
 * wheelView as a bitmap and writes it as a PNG to a timestamped file in FileUtils.getSaveDir(). It
 * then either shares a composed copy or toasts the path, and asks the media scanner to index the
 * file. Its b method records the missing storage permission and shows saveDialog, passing on its
 * flag and isShareUse.
 */
package com.evrenia.compass.tools.ljc;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.widget.Toast;

import com.cc.common.util.ShareImageUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.util.FileUtils;
import com.evrenia.compass.tools.utils.CaptureUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class SavePermissionCallback implements OnPermissionCallback {
    public final LjcActivity activity;
    public final boolean isShareUse;

    public SavePermissionCallback(LjcActivity activity, boolean isShareUse) {
        this.activity = activity;
        this.isShareUse = isShareUse;
    }

    @Override
    public final void a(boolean granted) {
        Bitmap bitmap = this.activity.wheelView.getBitmapFromView();

        String fileName = "ljc_" + System.currentTimeMillis() + ".png";
        File path = FileUtils.getSaveDir();
        File file = new File(path, fileName);
        // Stays null if opening or writing the file throws, and then the sharing, the toast and
        // the scan below are all skipped.
        String imagePath = null;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            imagePath = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(imagePath)) {
            if (isShareUse) {
                if (bitmap != null) {
                    // The share sends the image composed by CaptureUtils from the bitmap, not the
                    // saved PNG file.
                    Bitmap waterBitmap = CaptureUtils.composeShareImage(activity, bitmap);
                    ShareImageUtil.getInstance().shareImage(activity, waterBitmap);
                }
            } else {
                Toast.makeText(activity, "图片保存成功！路径为" + imagePath, Toast.LENGTH_LONG).show();
            }
            // Make the saved image visible in the gallery
            MediaScannerConnection.scanFile(activity, new String[]{imagePath}, null, new NoOpScanCompletedListener());
        }
    }

    @Override
    public final void b(boolean never) {
        if (!XXPermissions.a(activity, "android.permission.READ_MEDIA_IMAGES")) {
            activity.missingPermissions.append("写入存储空间权限");
        }
        // The flag given to b becomes openSettings, so it picks the branch
        // SaveDialogConfirmListener takes on confirm.
        activity.saveDialog = LjcActivity.createDialog(activity, R.layout.sc4jq_permission_dialog, new SaveDialogCancelListener(activity), new SaveDialogConfirmListener(activity, never, isShareUse));
        activity.saveDialog.show();
    }
}
