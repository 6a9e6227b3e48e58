/*
 * Glide target that puts the album image on the wheel view's background. When Glide clears the
 * load, the background is set to null so the view no longer holds a bitmap that Glide may reuse.
 */
package com.evrenia.compass.tools.ljc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class AlbumBitmapTarget extends CustomTarget<Bitmap> {
    public final AlbumResultListener outer;

    public AlbumBitmapTarget(AlbumResultListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.outer.activity.wheelView.setBgBitmap(bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
        this.outer.activity.wheelView.setBgBitmap(null);
    }
}
