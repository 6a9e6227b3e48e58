/*
 * Dialog button listener whose onClick does nothing at all.
 */
package com.cc.common.ui;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
