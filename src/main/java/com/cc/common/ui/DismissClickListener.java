/*
 * Dialog button listener that dismisses its own dialog on any click.
 */
package com.cc.common.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
