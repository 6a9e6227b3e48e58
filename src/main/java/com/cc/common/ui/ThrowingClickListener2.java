/*
 * Dialog click listener that reads BaseActivity.DEFAULT_VALUE, then throws NullPointerException
 * through throw null.
 */
package com.cc.common.ui;

import android.content.DialogInterface;

class ThrowingClickListener2 implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = BaseActivity.DEFAULT_VALUE;
        throw null;
    }
}
