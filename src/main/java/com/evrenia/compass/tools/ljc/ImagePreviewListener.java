/*
 * Opens a full-screen XPopup image viewer for one thumbnail when it is clicked. The viewer
 * animates from the holder's `thumbnailView`, shows the stored URI, loads through
 * `SmartGlideImageLoader` and uses the activity's `accentColor`. Both switch branches build the
 * same viewer, so the stored position does not change what is shown.
 */
package com.evrenia.compass.tools.ljc;

import android.net.Uri;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public final class ImagePreviewListener implements View.OnClickListener {
    /**
     * Only read by the switch in `onClick`, where both cases lead to the same result.
     */
    public final int position;
    public final LjcListActivity.ImageAdapter adapter;
    public final LjcListActivity.ImageAdapter.ViewHolder holder;
    public final Uri uri;
    public ImagePreviewListener(LjcListActivity.ImageAdapter imageAdapter, LjcListActivity.ImageAdapter.ViewHolder viewHolder, Uri uri, int i) {
        this.position = i;
        this.adapter = imageAdapter;
        this.holder = viewHolder;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                LjcListActivity ljcListActivity = this.adapter.activity;
                // `asImageViewer` takes the source view so the popup can start from the
                // thumbnail's on-screen position; the activity is reached through the adapter
                // rather than held directly.
                new XPopup.Builder(ljcListActivity).asImageViewer(this.holder.thumbnailView, this.uri, ljcListActivity.accentColor, new SmartGlideImageLoader()).show();
                return;
            default:
                LjcListActivity ljcListActivity2 = this.adapter.activity;
                new XPopup.Builder(ljcListActivity2).asImageViewer(this.holder.thumbnailView, this.uri, ljcListActivity2.accentColor, new SmartGlideImageLoader()).show();
                return;
        }
    }
}
