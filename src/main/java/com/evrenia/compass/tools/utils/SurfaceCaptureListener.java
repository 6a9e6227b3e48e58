/*
 * Finishes the SurfaceView path of CaptureUtils.captureScreen after PixelCopy has copied the
 * surface pixels into capturedBitmap. It places that copy at the surface's screen position on a
 * new window-sized bitmap and draws each overlay view on top. It then passes the result through
 * CaptureUtils.composeShareImage and hands it to the callback.
 */
package com.evrenia.compass.tools.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceCaptureListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final CaptureUtils captureUtils;
    public final Activity activity;
    public final Bitmap capturedBitmap;

    /**
     * surfaceView must be a SurfaceView, because onPixelCopyFinished casts it back.
     */
    public final View surfaceView;
    public final List overlayViews;
    public final CaptureUtils.Callback callback;


    public SurfaceCaptureListener(CaptureUtils captureUtils, Activity activity, Bitmap capturedBitmap, View surfaceView, ArrayList<View> overlayViews, CaptureUtils.Callback callback) {
        this.captureUtils = captureUtils;
        this.activity = activity;
        this.capturedBitmap = capturedBitmap;
        this.surfaceView = surfaceView;
        this.overlayViews = overlayViews;
        this.callback = callback;
    }

    /**
     * Runs on the handler given to PixelCopy.request, which captureScreen builds on the main
     * looper, so the callback is invoked directly without posting.
     */
    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            // 合并普通View到最终的Bitmap上
            SurfaceView surface = (SurfaceView) surfaceView;
            Bitmap finalBitmap = Bitmap.createBitmap(
                    activity.getWindow().getDecorView().getWidth(),
                    activity.getWindow().getDecorView().getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            // 绘制SurfaceView
            int[] surfaceLocation = new int[2];
            surface.getLocationOnScreen(surfaceLocation);
            // capturedBitmap holds only the surface content, so it is drawn at the surface's
            // offset; overlays drawn afterwards end up above it.
            canvas.drawBitmap(capturedBitmap, surfaceLocation[0], surfaceLocation[1], null);

            // 手动绘制一些被忽略的 view
            for (Object overlayView : overlayViews) {
                View overlay = (View) overlayView;
                int[] location = new int[2];
                overlay.getLocationOnScreen(location);
                canvas.save();
                canvas.translate(location[0], location[1]);
                overlay.draw(canvas);
                canvas.restore();
            }

            final Bitmap finalResult = captureUtils.composeShareImage(activity, finalBitmap);
            // 主线程处理结果
            callback.onResult(finalResult);
        } else {
            // Any result other than SUCCESS gives null to the callback, so callers must handle a
            // missing bitmap.
            Log.e("PixelCopy", "Failed to capture SurfaceView, result: " + copyResult);
            callback.onResult(null);
        }
    }
}
