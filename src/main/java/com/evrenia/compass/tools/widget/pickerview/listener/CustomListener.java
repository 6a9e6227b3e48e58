package com.evrenia.compass.tools.widget.pickerview.listener;

import android.view.View;

/**
 * Wires the buttons of a picker's custom layout once it is inflated.
 */
public interface CustomListener {
    /**
     * Called once in the TimePickerView constructor, after the wheels are filled.
     */
    void onCustomLayout(View v);
}
