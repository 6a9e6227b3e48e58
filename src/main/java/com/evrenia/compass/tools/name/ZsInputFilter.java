/*
 * Used by the name fields: an insertion is kept (null is returned) only when every inserted char
 * lies in 一 to 龥, U+4E00 to U+9FA5. Any other char shows a toast and drops the whole insertion by
 * returning "".
 */
package com.evrenia.compass.tools.name;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Filter that only accepts Chinese characters
 */
public class ZsInputFilter implements InputFilter {
    public final Activity activity;

    //最多输入几个字
    public final int maxChars = 2;

    public ZsInputFilter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for(int i = start; i < end; ++i) {
            String value = String.valueOf(source.charAt(i));
            if (!value.matches("[一-龥]")) {
                Toast.makeText(this.activity, "只能输入中文", Toast.LENGTH_SHORT).show();
                return "";
            }

            // This compares the length of the whole source sequence, not the resulting field text.
            // Going over maxChars only shows a warning, and the insertion is still kept.
            if (source.length() > maxChars) {
                Toast.makeText(this.activity, "最多只能输入" + maxChars + "个汉字", Toast.LENGTH_SHORT).show();;
            }
        }

        return null;
    }
}
