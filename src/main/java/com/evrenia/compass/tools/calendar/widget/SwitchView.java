/*
 * Adapts the platform switch's two-argument checked listener to a listener that takes only the new
 * state.
 */
package com.evrenia.compass.tools.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * An on/off switch that reports its new state to one listener.
 */
public class SwitchView extends Switch {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener clears the platform listener; otherwise a lambda forwards just isChecked.
     * The inherited CompoundButton overload still exists and replaces whatever this one set.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (CompoundButton button, boolean isChecked) -> listener.onCheckedChanged(isChecked));
    }
}
