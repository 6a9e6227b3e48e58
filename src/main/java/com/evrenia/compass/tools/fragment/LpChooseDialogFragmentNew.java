/*
 * Dialog that inherits all its behaviour from BaseLpChooseDialogFragmentNew.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

public class LpChooseDialogFragmentNew extends BaseLpChooseDialogFragmentNew {

    public LpChooseDialogFragmentNew(@NonNull Context context) {
        super(context);
    }

}
