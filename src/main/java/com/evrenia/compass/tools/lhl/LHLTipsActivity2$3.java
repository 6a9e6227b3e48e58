package com.evrenia.compass.tools.lhl;

import com.evrenia.compass.tools.widget.expandablelayout.ExpandableLayout;

/**
 * Receives expand and collapse changes from an ExpandableLayout.
 */
class LHLTipsActivity2$3 implements ExpandableLayout.OnExpandListener {
    @Override
    public final void onExpand(boolean paramBoolean) {
        throw new NullPointerException();
    }
}
