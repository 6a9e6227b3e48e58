/*
 * Writes a bitmap as a PNG under the cache folder's share directory, then offers its content URI
 * to the system share chooser with read access granted. The singleton holds no state.
 */
package com.cc.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture under the app's cache folder and offers it to other apps through the app's
 * FileProvider.
 */
public class ShareImageUtil {
    private static final ShareImageUtil INSTANCE = new ShareImageUtil();

    public static ShareImageUtil getInstance() {
        return INSTANCE;
    }

    public void shareImage(Activity activity, Bitmap bitmap) {
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, no share is offered.
            return;
        }
        // The authority is the package name plus ".provider". It must match the FileProvider
        // declared for the app, whose paths must cover the cache share folder, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
