/*
 * Package-private View.OnClickListener implementation with one final method.
 */
package com.evrenia.compass.tools.fragment;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        throw null;
    }
}
