/*
 * Takes the picture selector's result and loads the first chosen image's path as a bitmap with
 * Glide into an AlbumBitmapTarget. A null or empty result, and a cancel, change nothing.
 */
package com.evrenia.compass.tools.ljc;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class AlbumResultListener implements OnResultCallbackListener<LocalMedia> {
    public final LjcActivity activity;

    public AlbumResultListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            LocalMedia img = result.get(0);
            String path = img.getPath();
            // Glide.with(activity) ties the load to the activity's lifecycle.
            Glide.with(this.activity).asBitmap().load(path).into(new AlbumBitmapTarget(this));
        }
    }

    @Override
    public final void onCancel() {
    }
}
