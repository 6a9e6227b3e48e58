/*
 * Keeps the background lock in step with the icon switch. The left position means locked, and the
 * flag is stored on the activity and passed on to the wheel view.
 */
package com.evrenia.compass.tools.ljc;

import com.polyak.iconswitch.IconSwitch;

class BgLockSwitchListener implements IconSwitch.CheckedChangeListener {
    public final LjcActivity activity;

    public BgLockSwitchListener(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(IconSwitch.Checked current) {
        this.activity.bgLocked = current == IconSwitch.Checked.LEFT;
        this.activity.wheelView.setBgLock(this.activity.bgLocked);
    }
}
