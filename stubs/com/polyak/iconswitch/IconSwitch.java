/*
 * Stand-in for IconSwitch (com.polyak:icon-switch), which no package registry serves: a two-state
 * switch view that flips between LEFT and RIGHT on a tap. Only the members the app calls; the
 * listener method keeps the name the app calls (a, the real onCheckChanged).
 */
package com.polyak.iconswitch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IconSwitch extends TextView {
    public enum Checked {LEFT, RIGHT}

    public interface CheckedChangeListener {
        void a(Checked current);
    }

    private Checked checked = Checked.LEFT;
    private CheckedChangeListener listener;

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            setChecked(checked == Checked.LEFT ? Checked.RIGHT : Checked.LEFT);
            if (listener != null) {
                listener.a(checked);
            }
        });
        setChecked(Checked.LEFT);
    }

    public void setChecked(Checked checked) {
        this.checked = checked;
        setText(checked == Checked.LEFT ? "● ○" : "○ ●");
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }
}
