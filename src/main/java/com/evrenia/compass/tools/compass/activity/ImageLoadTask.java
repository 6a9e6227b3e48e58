/*
 * Finds or produces the wheel image for one dial and hands its path to the UI thread. The dial
 * data file name comes from a long intent extra, and the cached image lives under the app's files
 * directory, named from that file, the index and the flag. If the image is missing, the JSON asset
 * is parsed and the activity's baGuaView renders it between stages 0 and 1 of UiStateTask. The
 * result goes to ImageResultTask, and any exception posts stage 2.
 */
package com.evrenia.compass.tools.compass.activity;

import com.evrenia.compass.tools.compass.views.cp.WheelViewConstants;

import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;

public final class ImageLoadTask implements Runnable {
    public final CompassActNew2 activity;
    public final int index;
    public final boolean flag;

    public ImageLoadTask(CompassActNew2 activity, int index, boolean flag) {
        this.activity = activity;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void run() {
        CompassActNew2 activity = this.activity;
        int index = this.index;
        boolean flag = this.flag;
        File file = null;
        try {
            // A missing extra reads as 0.
            long longExtra = activity.getIntent().getLongExtra("new_pm_type_sp_name", 0L);
            String dataFileName = CompassActNew2.getDataFileName(longExtra);
            file = new File(
                    activity.getFilesDir(),
                    WheelViewConstants.getWheelImageName(dataFileName, index, flag)
            );
            // tempFile points at the image only while this task runs; the finally block clears it
            // on every outcome.
            activity.tempFile = file;
            String imagePath;
            // 检查改罗盘是否已缓存去到内部存储中
            if (file.exists()) {
                imagePath = file.getAbsolutePath();
            } else {
                // 不存在则新绘制
                InputStream inputStream = activity.getAssets().open(dataFileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                String json = new String(buffer, "UTF-8");
                JSONObject jsonObject = new JSONObject(json);
                activity.runOnUiThread(new UiStateTask(activity, 0));
                imagePath = null;
                if (activity.baGuaView != null) {
                    // With no baGuaView, imagePath stays null and ImageResultTask then skips
                    // loading the wheel.
                    imagePath = activity.baGuaView.renderDial(dataFileName, jsonObject, index, flag);
                }
                activity.runOnUiThread(new UiStateTask(activity, 1));
            }
            // Once the activity is destroyed, the image file is deleted instead of being
            // delivered.
            if (activity.destroyed) {
                if (file.exists()) {
                    file.delete();
                }
            } else {
                activity.runOnUiThread(new ImageResultTask(activity, imagePath, index));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new UiStateTask(activity, 2));
        } finally {
            activity.tempFile = null;
        }
    }
}
