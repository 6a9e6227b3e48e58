/*
 * Lists the PNG files in the folder given by FileUtils.a() as a two-column grid of thumbnails, or
 * shows an empty-state view when there is nothing to list. onCreate builds the grid and adapter,
 * then loadImages fills imageFiles once and notifies the adapter. Each bound cell loads its file
 * through Glide as a bitmap and stores it in bitmapCache under the file name. It also wires the
 * cell's preview, share and delete buttons to listener objects given the adapter, holder, file
 * name or content Uri.
 */
package com.evrenia.compass.tools.ljc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.util.FileUtils;
import com.evrenia.compass.tools.utils.CaptureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LjcListActivity extends BaseUpActivity {
    /**
     * Holds the adapter data: File objects in display order, filled by loadImages. Adapter
     * positions index straight into this list.
     */
    public final ArrayList imageFiles = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    public View emptyView;

    public int accentColor;
    public final CaptureUtils captureUtils = new CaptureUtils();

    // 图片缓存
    public final HashMap bitmapCache = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ljc_list);

        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recyclerView);
        // Lays out two thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);

        accentColor = getColor(R.color.purple_500);
        // Runs after setAdapter, so the notifyDataSetChanged call in loadImages reaches the
        // attached adapter.
        loadImages();
    }

    /**
     * Shows the grid when the folder exists and can be listed, and the empty view otherwise.
     * Subfolders and files not ending in ".png" are skipped.
     */
    private void loadImages() {
        File outputDir = FileUtils.a();
        if (outputDir.exists()) {
            File[] files = outputDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, which
            // falls through to the empty view. Java leaves the order of listFiles undefined, so
            // the loop below yields that order reversed rather than any sorted order.
            if (files != null) {
                // 倒序遍历文件列表
                for (int i = files.length - 1; i >= 0; i--) {
                    File file = files[i];
                    if (file.isFile() && file.getName().endsWith(".png")) {
                        imageFiles.add(file);
                    }
                }
                setListVisible(files.length > 0);
                // A single full refresh is enough, because the list goes from empty to its whole
                // content at once.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        setListVisible(false);
    }

    /**
     * After each call, exactly one of the grid and the empty view is visible.
     */
    public final void setListVisible(boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds imageFiles by position. Each bind restarts the thumbnail load and replaces all four
     * click listeners, because RecyclerView reuses holders across positions.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        public final LjcListActivity activity = LjcListActivity.this;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder creates only this ViewHolder type.
            ViewHolder holder = (ViewHolder) viewHolder;
            File imageFile = (File) imageFiles.get(position);

            // 使用文件名作为缓存键
            String fileName = imageFile.getName();

            // 使用Glide以Bitmap形式加载图片
            // 使用自定义目标显示并缓存图片
            if (holder.imageTarget != null) {
                // A recycled holder may still have a load running for its previous file. Clearing
                // it first stops that bitmap arriving late in this cell, and Glide then calls
                // onLoadCleared, which blanks the image.
                Glide.with(LjcListActivity.this).clear(holder.imageTarget);
            }
            // into returns the target passed in; it is kept so the next bind of this holder can
            // clear it.
            holder.imageTarget = Glide.with(LjcListActivity.this).asBitmap().load(imageFile).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    holder.thumbnailView.setImageBitmap(bitmap);
                    // Files with the same name share one entry, and each delivered bitmap replaces
                    // the previous one for that name.
                    bitmapCache.put(fileName, bitmap); // 缓存bitmap
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // 加载被清除时移除图片
                    holder.thumbnailView.setImageBitmap(null);
                }
            });

            // 获取文件的Uri
            Uri uri = FileProvider.getUriForFile(
                    LjcListActivity.this,
                    getPackageName() + ".provider",
                    imageFile);

            // FileProvider needs the authority, package name plus ".provider", to match a provider
            // declared for the app, otherwise getUriForFile throws IllegalArgumentException. The
            // preview button and the whole cell share one listener class, told apart by the last
            // argument, 0 or 1.
            holder.previewButton.setOnClickListener(
                    new ImagePreviewListener(ImageAdapter.this, holder, uri, 0));
            holder.itemView.setOnClickListener(new ImagePreviewListener(ImageAdapter.this, holder, uri, 1));
            holder.shareButton.setOnClickListener(new ShareImageListener(ImageAdapter.this, fileName));
            holder.deleteButton.setOnClickListener(new DeleteImageListener(ImageAdapter.this, uri, imageFile, holder));
        }

        @Override
        public final int getItemCount() {
            return imageFiles.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnailView;
            public View previewButton, shareButton, deleteButton;
            /**
             * Stays null until the holder is first bound.
             */
            public CustomTarget<Bitmap> imageTarget;

            public ViewHolder(View view) {
                super(view);
                thumbnailView = view.findViewById(R.id.thumbnailView);
                previewButton = view.findViewById(R.id.previewButton);
                shareButton = view.findViewById(R.id.shareButton);
                deleteButton = view.findViewById(R.id.deleteButton);
            }
        }
    }

}
