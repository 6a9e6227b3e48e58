/*
 * Shows one shared error toast. The same Toast object is reused on repeat calls and cancelled 5
 * seconds after the latest call.
 */
package com.evrenia.compass.tools.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;

    public static final Handler handler = new Handler();

    public static final Runnable dismissRunnable = new Runnable() {
        @Override
        public final void run() {
            toast.cancel();
        }
    };


    public static void showErrorToast(Context context) {
        // Removing the pending cancel first restarts the 5000 ms timer on each call, so an earlier
        // timer cannot hide the new toast.
        handler.removeCallbacks(dismissRunnable);
        if (toast != null) {
            toast.setText("未知错误，请尽可能详细的描述此问题并通过邮件告知我们，感谢");
        } else {
            toast = Toast.makeText(context, "未知错误，请尽可能详细的描述此问题并通过邮件告知我们，感谢", Toast.LENGTH_SHORT);
        }
        handler.postDelayed(dismissRunnable, 5000);
        toast.show();
    }

}
