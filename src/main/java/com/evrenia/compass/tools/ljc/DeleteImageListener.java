package com.evrenia.compass.tools.ljc;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes one saved image through the content resolver, matching the row by absolute file path,
 * then updates the list.
 */
public final class DeleteImageListener implements View.OnClickListener {
    public final int position;
    public final LjcListActivity.ImageAdapter adapter;
    public final Uri uri;
    public final File file;
    public DeleteImageListener(LjcListActivity.ImageAdapter imageAdapter, Uri uri, File file, int i) {
        this.position = i;
        this.adapter = imageAdapter;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        LjcListActivity ljcListActivity = this.adapter.activity;
        int delete = ljcListActivity.getContentResolver().delete(this.uri, "_data=?", new String[]{this.file.getAbsolutePath()});
        // The list changes only if the provider reports a deleted row; position must still be the
        // row's current index, or the wrong item is removed.
        if (delete > 0) {
            ljcListActivity.imageFiles.remove(this.position);
            this.adapter.notifyItemRemoved(this.position);
            Toast.makeText(ljcListActivity, "图片已删除", 0).show();
            if (ljcListActivity.imageFiles.isEmpty()) {
                ljcListActivity.setListVisible(false);
            }
        }
    }
}
