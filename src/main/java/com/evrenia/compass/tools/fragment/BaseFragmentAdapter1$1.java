package com.evrenia.compass.tools.fragment;

import android.view.View;

/**
 * Keeps no adapter or item reference, unlike the other row click handlers.
 */
class BaseFragmentAdapter1$1 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        throw null;
    }
}
