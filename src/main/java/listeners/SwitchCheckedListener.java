/*
 * Copies a switch's new state into the matching flag of the settings dialog, then passes it to the
 * dialog's callback. Unlike the radio listener, it reports every change without comparing it to
 * the stored value.
 */
package listeners;

import android.widget.CompoundButton;

import com.evrenia.compass.tools.compass.dialog.CompassSettingDialog;

/**
 * Switches in the compass settings sheet: 0 sound, 1 vibration, 2 level bubble.
 */
public class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final CompassSettingDialog dialog;
    private final int which;

    public SwitchCheckedListener(CompassSettingDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (which == 0) {
            dialog.soundEnabled = isChecked;
            dialog.callback.onSoundToggled(isChecked);
        } else if (which == 1) {
            dialog.vibrateEnabled = isChecked;
            dialog.callback.onVibrateToggled(isChecked);
        } else {
            dialog.autoEnabled = isChecked;
            dialog.callback.onAutoToggled(isChecked);
        }
    }
}
