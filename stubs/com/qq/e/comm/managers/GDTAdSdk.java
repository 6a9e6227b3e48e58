/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no package registry serves. It answers "no ad"
 * and never starts; only the members that the app calls are here.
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

    /** The stand-in can't start: it reports the failure. */
    public static void start(OnStartListener listener) {
        listener.onStartFailed(new IllegalStateException("the ad SDK is a stand-in"));
    }
}
