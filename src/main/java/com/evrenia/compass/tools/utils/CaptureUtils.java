/*
 * Captures the current activity window into a bitmap and appends a 400 px footer to build a share
 * image. captureScreen takes one of two paths. For a visible SurfaceView it asks PixelCopy to copy
 * the surface and hands the rest to SurfaceCaptureListener, which draws the overlay views and
 * composes the image. Otherwise it draws the given view and each listed view onto a window-sized
 * canvas itself. Both paths finish in composeShareImage and deliver the result through Callback on
 * the main thread.
 */
package com.evrenia.compass.tools.utils;

import com.evrenia.compass.tools.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cc.common.util.TaskExecutor;

import java.util.ArrayList;

public class CaptureUtils {


    /**
     * Receives the finished share bitmap, or null when the PixelCopy path fails.
     */
    public interface Callback<T> {
        void onResult(T result);
    }


    /**
     * ignoreViewArray must be non-null because both paths iterate it; each view in it is drawn
     * over the captured content at its on-screen position. The callback runs after this method
     * returns.
     */
    public final void captureScreen(final Activity activity, final View surfaceView, final ArrayList<View> ignoreViewArray, final Callback callback) {
        // 创建 Bitmap
        int width = activity.getWindow().getDecorView().getWidth();
        int height = activity.getWindow().getDecorView().getHeight();
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 1. 如果有 SurfaceView，需要单独处理
        if (surfaceView instanceof SurfaceView && surfaceView.getVisibility() == View.VISIBLE) {
            SurfaceView surface = (SurfaceView) surfaceView;
            // 使用 PixelCopy 截图
            PixelCopy.request(surface, bitmap, new SurfaceCaptureListener(this, activity, bitmap, surfaceView, ignoreViewArray, callback), new Handler(Looper.getMainLooper()));
        } else {
            // 创建新的 Bitmap
            final Bitmap finalBitmap = Bitmap.createBitmap(
                    activity.getWindow().getDecorView().getWidth(),
                    activity.getWindow().getDecorView().getHeight(),
                    Bitmap.Config.ARGB_8888);
            // Canvas coordinates equal screen coordinates here, so each view is translated to its
            // getLocationOnScreen position before drawing; save and restore undo the translation
            // before the next view.
            Canvas canvas = new Canvas(finalBitmap);
            // 2. 手动绘制需要截图的父容器
            if (surfaceView != null) {
                int[] containerLocation = new int[2];
                surfaceView.getLocationOnScreen(containerLocation);
                canvas.save();
                canvas.translate(containerLocation[0], containerLocation[1]);
                surfaceView.draw(canvas);
                canvas.restore();
            }
            // 3. 手动绘制需要忽略的view
            for (View ignoreView : ignoreViewArray) {
                // 手动绘制一些被忽略的 view
                int[] location = new int[2];
                ignoreView.getLocationOnScreen(location);
                canvas.save();
                canvas.translate(location[0], location[1]);
                ignoreView.draw(canvas);
                canvas.restore();
            }

            final Bitmap finalResult = composeShareImage(activity, finalBitmap);
            // Posting keeps the callback on the main thread, as in the PixelCopy path.
            TaskExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(finalResult);
                }
            });
        }
    }

    // 处理分享图
    public static Bitmap composeShareImage(Context context, Bitmap baseBitmap) {
        // The footer is laid out in fixed pixels. The result is as wide as baseBitmap and 400 px
        // taller, so 1080x1920 becomes 1080x2320, with the footer filling y 1920 to 2320.
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_app_icon);
        Bitmap triangleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_triangle);
        String shareTitle = context.getString(R.string.share_title);

        // 底部区域的高度
        int binnerHeight = 400;

        int totalHeight = baseBitmap.getHeight() + binnerHeight;
        Bitmap finalBitmap = Bitmap.createBitmap(
                baseBitmap.getWidth(),
                totalHeight,
                baseBitmap.getConfig()
        );
        Canvas finalCanvas = new Canvas(finalBitmap);
        finalCanvas.drawBitmap(baseBitmap, 0, 0, null);
        // 绘制分享图底部背景
        Paint bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(context, R.color.lp_default_bg));
        finalCanvas.drawRect(
                0,
                baseBitmap.getHeight(),
                finalBitmap.getWidth(),
                totalHeight,
                bgPaint
        );

        // 绘制左侧图标
        int iconX = 20;
        // The icon sits 20 px from the left, centred vertically in the footer: a 120 px icon gives
        // y = 1920 + (400 - 120) / 2 = 2060.
        int iconY = baseBitmap.getHeight() + (binnerHeight - iconBitmap.getHeight()) / 2;
        finalCanvas.drawBitmap(iconBitmap, iconX, iconY, null);
        // 绘制右侧图片
        int iX = baseBitmap.getWidth() - triangleBitmap.getWidth() - 20;
        // The triangle mirrors the icon: 20 px from the right edge and centred vertically.
        int iY = baseBitmap.getHeight() + (binnerHeight - triangleBitmap.getHeight()) / 2;
        finalCanvas.drawBitmap(triangleBitmap, iX, iY, null);
        // 绘制文字
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(60);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setFakeBoldText(true);
        // Text starts 40 px right of the icon, with baselines 120, 200 and 280 px below the top of
        // the footer. The first line is the 60 px bold title and the other two are 40 px regular.
        float textX = iconBitmap.getWidth() + 20 * 2;
        float textY = baseBitmap.getHeight() + 120;
        finalCanvas.drawText(shareTitle, textX, textY, textPaint);

        textPaint.setTextSize(40);
        textPaint.setFakeBoldText(false);
        textX = iconBitmap.getWidth() + 20 * 2;
        textY = baseBitmap.getHeight() + 200;
        finalCanvas.drawText("Android应用市场搜索下载", textX, textY, textPaint);
        textPaint.setTextSize(40);
        textX = iconBitmap.getWidth() + 20 * 2;
        textY = baseBitmap.getHeight() + 280;
        finalCanvas.drawText("或者使用浏览器扫描二维码", textX, textY, textPaint);
        return finalBitmap;
    }

}
