/*
 * Dialog click listener whose onClick always throws NullPointerException through throw null.
 */
package com.cc.common.ui;

import android.content.DialogInterface;

class ThrowingClickListener3 implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        throw null;
    }
}
