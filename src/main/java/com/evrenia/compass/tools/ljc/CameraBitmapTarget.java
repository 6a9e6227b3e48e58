/*
 * Glide target for the camera photo that puts it on the wheel view's background. When Glide clears
 * the load, the background is set to null so the view no longer holds a bitmap that Glide may
 * reuse.
 */
package com.evrenia.compass.tools.ljc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class CameraBitmapTarget extends CustomTarget<Bitmap> {
    public final CameraResultListener outer;

    public CameraBitmapTarget(CameraResultListener outer) {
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
