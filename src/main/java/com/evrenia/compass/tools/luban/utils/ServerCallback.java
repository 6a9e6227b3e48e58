/*
 * BitmapWorkerTask passes the decoded bitmap's pixel width here after showing it.
 */
package com.evrenia.compass.tools.luban.utils;

public interface ServerCallback {
    void onBitmapWidth(int width);
}
