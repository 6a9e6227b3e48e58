package listeners;

import android.view.View;

import com.evrenia.compass.tools.compass.dialog.CompassSettingDialog;

/**
 * Clicks in the compass settings sheet: 0-3 are the four option rows, 4 the close button. Each
 * closes the sheet.
 */
public class SettingClickListener implements View.OnClickListener {
    private final CompassSettingDialog dialog;
    private final int which;

    public SettingClickListener(CompassSettingDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the callback, so every index, 4 included, closes the sheet. Index 4
        // does nothing more.
        dialog.dismiss();
        CompassSettingDialog.SettingCallback callback = dialog.callback;
        if (which == 0) {
            callback.onFirstOptionClicked();
        } else if (which == 1) {
            callback.onSecondOptionClicked();
        } else if (which == 2) {
            callback.onThirdOptionClicked();
        } else if (which == 3) {
            // The fourth row (gallery background).
            callback.onCloseRequested();
        }
    }
}
