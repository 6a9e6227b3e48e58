package listeners;

import android.widget.RadioGroup;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.dialog.CompassSettingDialog;

/**
 * Radio groups in the compass settings sheet: 0 resolution (低 1080, 中 1620, 高 2160, the values
 * CompassSettingDialog.refreshState maps back to the buttons), 1 text direction. Reports only a
 * change from the dialog's current value.
 */
public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final CompassSettingDialog dialog;
    private final int which;

    public RadioCheckedListener(CompassSettingDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (which == 0) {
            // Any id other than the low and high buttons, including -1 from clearCheck, maps to
            // 1620.
            int resolution = checkedId == R.id.btn_lower ? 1080 : checkedId == R.id.btn_higher ? 2160 : 1620;
            // When refreshState checks the button for the current value, the listener fires again.
            // This guard keeps that from calling back with an unchanged value.
            if (resolution != dialog.resolution) {
                dialog.resolution = resolution;
                dialog.callback.onScaleChanged(resolution);
            }
        } else {
            // Only btn_true_north counts as on; any other id, including -1, means off.
            boolean inward = checkedId == R.id.btn_true_north;
            if (inward != dialog.trueNorthEnabled) {
                dialog.trueNorthEnabled = inward;
                dialog.callback.onTrueNorthToggled(inward);
            }
        }
    }
}
