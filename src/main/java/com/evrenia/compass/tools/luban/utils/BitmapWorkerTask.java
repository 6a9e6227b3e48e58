/*
 * Decodes a drawable resource off the UI thread at a reduced size and shows it in an ImageView.
 * doInBackground reads only the image bounds, picks a power-of-two sample size from the requested
 * width and a fixed height of 35, then decodes. onPostExecute, on the UI thread, sets the bitmap
 * if the view still exists and reports the decoded width to the callback.
 */
package com.evrenia.compass.tools.luban.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class BitmapWorkerTask extends AsyncTask {
    public final Context context;
    public final ServerCallback callback;
    /**
     * Weak, so a pending task does not keep a discarded ImageView from being collected;
     * onPostExecute then skips the update.
     */
    public final WeakReference viewRef;
    public final int reqWidth;
    public final int reqHeight;
    public int resourceId;

    public BitmapWorkerTask(ImageView imageView, Context context, int reqWidth, ServerCallback serverCallback) {
        this.context = context;
        this.reqWidth = reqWidth;
        this.reqHeight = 35;
        this.resourceId = 0;
        this.callback = serverCallback;
        this.viewRef = new WeakReference(imageView);
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Must be executed with one Integer resource id. The task is a raw AsyncTask, so
        // execute(id) passes an Object[] and only the element is cast.
        this.resourceId = ((Integer) params[0]).intValue();
        Resources resources = this.context.getResources();
        int resId = this.resourceId;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int maxWidth = this.reqWidth;
        int maxHeight = this.reqHeight;
        int sampleSize = 1;
        // Doubles the sample size while both halved dimensions still exceed the limits. Example: a
        // 400x200 image with reqWidth 100 gives halves of 200 and 100. At a sample size of 1 both
        // exceed their limits; at 2 the width test 100 > 100 fails, so the sample size is 2.
        if (height > maxHeight || width > maxWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize > maxHeight && halfWidth / sampleSize > maxWidth)
                sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, this.resourceId, options);
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (this.viewRef != null && bitmap != null) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
                if (this.callback != null)
                    this.callback.onBitmapWidth(bitmap.getWidth());

            }
        }
    }
}
