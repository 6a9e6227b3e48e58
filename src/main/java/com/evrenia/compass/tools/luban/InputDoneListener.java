/*
 * Jumps the ruler to a length typed into the input field when the keyboard's Done action fires. It
 * hides the keyboard and converts the text to centimetres. It then scrolls all three ruler images
 * by the pixel distance between the typed value's remainder and that of lastPosition, and redraws.
 * It returns false in every case, leaving the event unconsumed.
 */
package com.evrenia.compass.tools.luban;

import com.evrenia.compass.tools.R;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class InputDoneListener implements TextView.OnEditorActionListener {
    public final LuBanActivity activity;

    public InputDoneListener(LuBanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView tv, int i, KeyEvent event) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            View focus = this.activity.inputField;
            InputMethodManager imm = (InputMethodManager) this.activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            // Empty input is ignored. Text that Float.parseFloat cannot read is also
            // ignored. Millimetres are divided by 10 because values are kept in
            // centimetres.
            if (this.activity.inputField.getText().length() > 0) {
                float value = 0.0f;
                try {
                    if (this.activity.unit.equals("cm")) {
                        value = Float.parseFloat(this.activity.inputField.getText().toString());
                    } else if (this.activity.unit.equals("mm")) {
                        value = Float.parseFloat(this.activity.inputField.getText().toString()) / 10.0f;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
                // Values above 100000 cm show a toast and leave the ruler where it is.
                if (value > 100000.0f) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.luban_value_too_large), 0).show();
                    return false;
                }
                int current_index = (int) (value / this.activity.unitSize);
                float over = value - (this.activity.unitSize * ((float) current_index));
                // Example in mode 2 with unitSize 42.9 and a unitWidth of 2000: typing 100 gives
                // index 2 and over 14.2. With lastPosition 30, the offset is (14.2 - 30) × 46.6,
                // about -737 pixels.
                float dl = (over - (this.activity.lastPosition - ((float) ((int) (this.activity.lastPosition / this.activity.unitSize))) * this.activity.unitSize)) * (((float) LuBanActivity.unitWidth) / this.activity.unitSize);
                Log.d("AAAAA", "" + value);
                this.activity.unitIndex = current_index;
                this.activity.rulerMain.scrollBy((int) dl, 0);
                this.activity.rulerBack.scrollBy((int) dl, 0);
                this.activity.rulerFront.scrollBy((int) dl, 0);
                // The typed text goes in as unit_fromUser so the field keeps it exactly, and over
                // fixes the remainder used to pick the labels.
                this.activity.updateRuler(this.activity.scrollOffset += dl, over, this.activity.inputField.getText().toString());
            }
        }
        return false;
    }
}
