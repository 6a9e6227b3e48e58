/*
 * Switch handler that sets txszShow true only when the switch is on its RIGHT side, then passes
 * that value to wheelView.setTxszShow.
 */
package com.evrenia.compass.tools.ljc;

import com.polyak.iconswitch.IconSwitch;

class TxszSwitchListener implements IconSwitch.CheckedChangeListener {
    public final LjcActivity activity;

    public TxszSwitchListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(IconSwitch.Checked current) {
        this.activity.txszShow = current == IconSwitch.Checked.RIGHT;
        this.activity.wheelView.setTxszShow(this.activity.txszShow);
    }
}
