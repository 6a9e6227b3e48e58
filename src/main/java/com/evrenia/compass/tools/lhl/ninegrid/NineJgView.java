/*
 * A text view subclass whose setData takes an item and leaves the view unchanged.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class NineJgView extends AppCompatTextView {
    public NineJgView(Context context) {
        super(context);
    }
    public void setData(NineJgObj nineJgObj){

    }
}
