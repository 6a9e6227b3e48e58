/*
 * Switch handler that sets wheelLocked true only when the switch is on its LEFT side, the opposite
 * side from TxszSwitchListener, then passes it to wheelView.setWheelLock.
 */
package com.evrenia.compass.tools.ljc;

import com.polyak.iconswitch.IconSwitch;

class WheelLockSwitchListener implements IconSwitch.CheckedChangeListener {
    public final LjcActivity activity;

    public WheelLockSwitchListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(IconSwitch.Checked current) {
        this.activity.wheelLocked = current == IconSwitch.Checked.LEFT;
        this.activity.wheelView.setWheelLock(this.activity.wheelLocked);
    }
}
