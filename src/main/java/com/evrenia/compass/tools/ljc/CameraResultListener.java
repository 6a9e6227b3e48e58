/*
 * Receives the photo taken through PictureSelector and has Glide load the first item's path as a
 * bitmap into a CameraBitmapTarget built on this listener.
 */
package com.evrenia.compass.tools.ljc;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class CameraResultListener implements OnResultCallbackListener<LocalMedia> {
    public final LjcActivity activity;

    public CameraResultListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        // A null or empty list loads nothing, and only the first item is ever used.
        if (result != null && result.size() > 0) {
            LocalMedia img = result.get(0);
            String path = img.getPath();
            Glide.with(this.activity).asBitmap().load(path).into(new CameraBitmapTarget(this));
        }
    }

    @Override
    public final void onCancel() {
    }
}
