/*
 * Holds one lazily created shared instance, built with double-checked locking on the class; the
 * listener interface declares no methods.
 */
package com.evrenia.compass.tools.calendar.util;

public class PermissionsUtils {
    public static PermissionsUtils mPermissionsUtils;

    public interface OnPermissionListener {
    }

    public static PermissionsUtils getInstance() {
        if (mPermissionsUtils == null) {
            synchronized (PermissionsUtils.class) {
                if (mPermissionsUtils == null) {
                    mPermissionsUtils = new PermissionsUtils();
                }
            }
        }
        return mPermissionsUtils;
    }
}
