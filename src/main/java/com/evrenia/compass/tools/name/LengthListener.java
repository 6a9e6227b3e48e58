/*
 * Limits text to maxLength (2) UTF-16 chars. Each edit is measured against the room left once the
 * replaced range is removed, then kept whole, cut to fit, or dropped. The Activity is used only to
 * show a toast.
 */
package com.evrenia.compass.tools.name;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class LengthListener implements InputFilter {

    public final int maxLength = 2;

    public final Activity mActivity;

    public LengthListener(Activity activity){
        mActivity = activity;
    }

    /**
     * @param source 输入的字符串
     * @param start 输入开始的位置
     * @param end 输入结束位置
     * @param dest 当前显示的内容
     * @param dstart 当前光标开始位置
     * @param dend 当前光标结束位置
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: with dest "a", no selection and "bcd" pasted, length is 1 and nextLength is 1.
        // Since 1 < 3, only "b" is returned.
        int length = dest.length() - (dend-dstart);
        int nextLength = maxLength - length;
        if(nextLength<0){
            String string = "最多只能输入" + maxLength  + "个汉字";
            Toast.makeText(mActivity,string,Toast.LENGTH_SHORT).show();
            return "";
        }
        if(nextLength >= end-start){
            // Keep the input unchanged
            return null;
        } else{
            if(nextLength == 0){
                // Nothing more fits
                return "";
            } else {
                int newEnd = start + nextLength;
                // Backs off one char rather than splitting a surrogate pair. With dest "a" and a
                // two-char emoji, newEnd falls back to start and nothing is inserted.
                if (Character.isHighSurrogate(source.charAt(newEnd-1))) {
                    --newEnd;
                    if (newEnd == start) {
                        return "";
                    }
                }
                return source.subSequence(start, newEnd);
            }

        }
    }
}
