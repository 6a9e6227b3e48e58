/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no package registry serves; the members
 * keep the names that the app calls.
 */
package com.hjq.permissions;

public interface OnPermissionCallback {
    /** Every asked permission is granted. */
    void a(boolean allGranted);

    /** Some permission was refused; never is true when Android will not ask again. */
    void b(boolean never);
}
