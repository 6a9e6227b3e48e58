/*
 * Calibration dialog that inflates a layout with a title, a progress bar, a subtitle and a close
 * button, and sizes its window to 95% of the screen width. onCreate also builds two 200 ms
 * animators that report to DialogAnimatorUpdateListener and reads three bar colours. dismiss
 * cancels both animators before closing, so it relies on onCreate having run.
 */
package com.evrenia.compass.tools.compass.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evrenia.compass.tools.R;

import listeners.DialogAnimatorUpdateListener;

public class CompassCalibrateDialog extends Dialog {

    public TextView titleText;
    public ProgressBar progressBar;
    public TextView subtitleText;
    public ValueAnimator intAnimator;
    public ValueAnimator floatAnimator;
    public float currentValue = 0.0f;
    public final Context context;
    public int colorLow;
    public int colorMid;
    public int colorHigh;


    public CompassCalibrateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void dismiss() {
        // Cancelling first stops any further update callbacks once the dialog is gone.
        intAnimator.cancel();
        floatAnimator.cancel();
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_compass_calibrate, null);
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            double widthRatio = 0.95;
            // For a 1080-pixel-wide screen the dialog is 1026 pixels wide.
            attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            window.setAttributes(attributes);
        }
        titleText = inflate.findViewById(R.id.calibrate_title);
        progressBar = inflate.findViewById(R.id.calibrate_progress);
        subtitleText = inflate.findViewById(R.id.calibrate_subtitle);
        Button btnClose = inflate.findViewById(R.id.btn_ok);
        // Closing goes through the overridden dismiss, so the animators are cancelled too.
        btnClose.setOnClickListener(v -> dismiss());
        // Both animators start with an empty 0-to-0 range, and each gets its own listener
        // instance, built with 0 for this int animator and 1 for the float one.
        intAnimator = ValueAnimator.ofInt(0, 0);
        intAnimator.setDuration(200L);
        int intValue = 0;
        intAnimator.addUpdateListener(new DialogAnimatorUpdateListener(this, intValue));
        floatAnimator = ValueAnimator.ofFloat(0.0f, 0.0f);
        floatAnimator.setDuration(200L);
        int floatValue = 1;
        floatAnimator.addUpdateListener(new DialogAnimatorUpdateListener(this, floatValue));
        // Three colour resources for the bar are read once here, after the views exist.
        colorLow = ContextCompat.getColor(context, R.color.pass_hlt_bar_low);
        colorMid = ContextCompat.getColor(context, R.color.pass_hlt_bar_mid);
        colorHigh = ContextCompat.getColor(context, R.color.pass_hlt_bar_high);
    }
}
