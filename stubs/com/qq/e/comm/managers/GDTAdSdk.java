/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no package registry serves. It starts and answers
 * every ad request with "no ad"; only the members that the app calls are here.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    /** Starts at once; the ads it is then asked for answer "no ad". */
    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}
