package com.evrenia.compass.tools.ljc;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan-complete callback with an empty body.
 */
class LjcActivity$36 implements MediaScannerConnection.OnScanCompletedListener {
    public LjcActivity$36() {
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
    }
}
