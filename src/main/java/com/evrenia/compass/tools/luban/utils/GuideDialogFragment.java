/*
 * Shows a dialog with a title, HTML content taken from its arguments, and an OK image. Tapping the
 * image sets dismissAction to 0 before dismissing. onDismiss reads that flag, so
 * DialogCallBack.onConfirm runs for the OK path and onDismiss for any other dismissal, such as a
 * back press. callback is a plain field, so the caller must set it, and it is null again when the
 * fragment is recreated.
 */
package com.evrenia.compass.tools.luban.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.evrenia.compass.tools.R;

public class GuideDialogFragment extends AppCompatDialogFragment {
    public DialogCallBack callback;
    public String content;
    public String title;
    /**
     * 1 means dismissed without OK and 0 means confirmed; the constructor starts it at 1.
     */
    public int dismissAction;

    public GuideDialogFragment() {
        this.dismissAction = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The argument keys are Title and Content; a missing key leaves the field null.
            this.title = getArguments().getString("Title");
            this.content = getArguments().getString("Content");
            getArguments().getString("Ok");
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_guide_noti, null);
        TextView textView = new TextView(getActivity());
        textView.setText(this.title);
        textView.setBackgroundColor(Color.WHITE);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.rgb(38, 166, 154));
        textView.setTextSize(20.0F);
        Dialog dialog = new AlertDialog.Builder(this.getActivity())
                .setView(view)
                .create();
        dialog.getWindow()
                .getAttributes().windowAnimations = R.style.DialogTheme;
        // A transparent window background lets the inflated layout draw its own edges.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) view.findViewById(R.id.textTitle)).setText(this.title);
        ((TextView) view.findViewById(R.id.textContent)).setText(Html.fromHtml(this.content));
        ((ImageView) view.findViewById(R.id.okImage)).setOnTouchListener((touchedView, event) -> {
            // The values 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Down
            // dims the image and consumes the gesture so the up event arrives. Up confirms even if
            // the finger slid off the image. Cancel restores the alpha without confirming.
            int action = event.getAction();
            if (action == 0) {
                touchedView.setAlpha(0.5F);
                return true;
            } else if (action == 1) {
                touchedView.setAlpha(1.0F);
                GuideDialogFragment guideDialogFragment = GuideDialogFragment.this;
                // Must be set before dismiss(), because onDismiss reads it.
                guideDialogFragment.dismissAction = 0;
                guideDialogFragment.dismiss();
                return true;
            } else if (action == 3) {
                touchedView.setAlpha(1.0F);
                return false;
            } else {
                return true;
            }
        });
        return dialog;
    }
    
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.callback != null) {
            if (this.dismissAction == 1) {
                this.callback.onDismiss();
            } else {
                this.callback.onConfirm();
            }
        }
    }
}
