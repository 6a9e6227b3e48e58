/*
 * Shares a cached image when clicked. It looks up a bitmap by key in the activity's `bitmapCache`,
 * passes it to `CaptureUtils.composeShareImage`, and hands the result to `ShareImageUtil` for
 * sharing.
 */
package com.evrenia.compass.tools.ljc;

import android.graphics.Bitmap;
import android.view.View;

import com.cc.common.util.ShareImageUtil;
import com.evrenia.compass.tools.utils.CaptureUtils;

public final class ShareImageListener implements View.OnClickListener {
    public final LjcListActivity.ImageAdapter adapter;
    /**
     * Lookup key into the activity's bitmap cache, fixed when the listener is built.
     */
    public final String key;
    public ShareImageListener(LjcListActivity.ImageAdapter imageAdapter, String str) {
        this.adapter = imageAdapter;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        LjcListActivity ljcListActivity = this.adapter.activity;
        Bitmap bitmap = (Bitmap) ljcListActivity.bitmapCache.get(this.key);
        // When no bitmap is cached under the key, the click does nothing.
        if (bitmap != null) {
            Bitmap shareBitmap = CaptureUtils.composeShareImage(ljcListActivity, bitmap);
            ShareImageUtil.getInstance().shareImage(ljcListActivity, shareBitmap);
        }
    }
}
