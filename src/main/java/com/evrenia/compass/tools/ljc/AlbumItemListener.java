/*
 * Album entry of the panel: it starts the album permission request, then hides the open panel and
 * clears activePanel so that no panel counts as open.
 */
package com.evrenia.compass.tools.ljc;

import android.view.View;

class AlbumItemListener implements View.OnClickListener {
    public final LjcActivity activity;

    public AlbumItemListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LjcActivity.requestAlbumPermission(this.activity);
        this.activity.hidePanel(this.activity.activePanel);
        this.activity.activePanel = null;
    }
}
