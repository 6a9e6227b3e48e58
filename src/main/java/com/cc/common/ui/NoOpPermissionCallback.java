/*
 * Permission callback whose two methods, a and b, both do nothing.
 */
package com.cc.common.ui;

import com.hjq.permissions.OnPermissionCallback;

class NoOpPermissionCallback implements OnPermissionCallback {
    @Override public final void a(boolean z) {
    }

    @Override public final void b(boolean z) {
    }
}
