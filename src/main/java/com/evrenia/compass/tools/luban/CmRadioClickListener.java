/*
 * Makes centimetres the display unit: checks the cm radio, clears the mm one, and redraws the
 * ruler labels at the unchanged scroll offset.
 */
package com.evrenia.compass.tools.luban;

import android.view.View;

class CmRadioClickListener implements View.OnClickListener {
    public final LuBanActivity activity;

    public CmRadioClickListener(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cmRadio.setChecked(true);
        this.activity.mmRadio.setChecked(false);
        this.activity.unit = "cm";

        this.activity.updateRuler(this.activity.scrollOffset, -1, "");
    }
}
