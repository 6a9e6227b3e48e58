/*
 * Makes millimetres the display unit: checks the mm radio, clears the cm one, and redraws at the
 * unchanged offset, while positions stay in centimetres internally.
 */
package com.evrenia.compass.tools.luban;

import android.view.View;

class MmRadioClickListener implements View.OnClickListener {
    public final LuBanActivity activity;

    public MmRadioClickListener(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mmRadio.setChecked(true);
        this.activity.cmRadio.setChecked(false);
        this.activity.unit = "mm";

        this.activity.updateRuler(this.activity.scrollOffset, -1, "");
    }
}
