/*
 * Scan-completed callback with an empty body, for MediaScannerConnection.scanFile calls that need
 * no result, as in SavePermissionCallback.
 */
package com.evrenia.compass.tools.ljc;

import android.media.MediaScannerConnection;
import android.net.Uri;

class NoOpScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public NoOpScanCompletedListener() {
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
    }
}
