/*
 * Passes each animation frame of the compass calibration dialog to one of its views, picked by the
 * index fixed at construction.
 */
package listeners;

import android.animation.ValueAnimator;

import com.evrenia.compass.tools.compass.dialog.CompassCalibrateDialog;

import java.util.Locale;

/**
 * Calibration dialog animators: 0 moves the progress bar (ten times the field strength), 1 the
 * field strength text.
 */
public class DialogAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final CompassCalibrateDialog dialog;
    private final int which;

    public DialogAnimatorUpdateListener(CompassCalibrateDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (which == 0) {
            // The cast to Integer means the animator behind index 0 must produce int values, as
            // ValueAnimator.ofInt does; a float animator here throws ClassCastException.
            dialog.progressBar.setProgress((Integer) animation.getAnimatedValue());
        } else {
            // Every other index lands here and expects Float values; Locale.US keeps a decimal
            // point, so 45.67f shows as "45.7 μT".
            dialog.titleText.setText(String.format(Locale.US, "%.1f μT", (Float) animation.getAnimatedValue()));
        }
    }
}
