/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no package registry serves. It starts and answers
 * every ad request with "no ad"; only the members that the app calls are here.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** What every request of this stand-in answers. */
    public static AdError noAd() {
        return new AdError(5004, "no ad: the ad SDK is a stand-in");
    }
}
