/*
 * Implements View.OnClickListener with a final onClick that subclasses cannot override.
 */
package com.evrenia.compass.tools.muyu;

import android.view.View;

class BaseMuyuAdapterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
