/*
 * Deletes one listed image from the media store on click and, when the delete succeeds, removes it
 * from the activity's list. It finds the row through the content resolver by matching the `_data`
 * column against the file's absolute path under the stored URI. Only when at least one row is
 * deleted does it update the activity's `imageFiles`, notify the adapter, show a short toast and
 * hide the list once it is empty.
 */
package com.evrenia.compass.tools.ljc;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class DeleteImageListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final LjcListActivity.ImageAdapter adapter;
    public final Uri uri;
    public final File file;
    public DeleteImageListener(LjcListActivity.ImageAdapter imageAdapter, Uri uri, File file, RecyclerView.ViewHolder holder) {
        this.holder = holder;
        this.adapter = imageAdapter;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        LjcListActivity ljcListActivity = this.adapter.activity;
        // The selection argument is the file's absolute path, so only rows under this URI whose
        // stored path equals it are removed; the returned row count decides whether the list
        // changes at all.
        int delete = ljcListActivity.getContentResolver().delete(this.uri, "_data=?", new String[]{this.file.getAbsolutePath()});
        // The list changes only if the provider reports a deleted row; the row's current index is
        // read at click time, since earlier removals shift it.
        int position = this.holder.getAdapterPosition();
        if (delete > 0) {
            ljcListActivity.imageFiles.remove(position);
            this.adapter.notifyItemRemoved(position);
            Toast.makeText(ljcListActivity, "图片已删除", 0).show();
            // Removing the last image hides the list through `setListVisible(false)`.
            if (ljcListActivity.imageFiles.isEmpty()) {
                ljcListActivity.setListVisible(false);
            }
        }
    }
}
