/*
 * Shows text through one reused Toast and schedules a delayed cancel. Each call removes the
 * pending cancel before posting a new one, so repeated calls keep the toast up. Context and
 * duration matter only when the toast is first created; later calls change only its text.
 */
package com.evrenia.compass.tools.calendar.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {
    public static final Handler handler = new Handler();
    public static final Runnable cancelTask = new Runnable() {
        @Override
        public final void run() {
            toast.cancel();
        }
    };

    public static Toast toast;

    public static void showToast(Context context, int duration, String text) {
        handler.removeCallbacks(cancelTask);
        if (toast != null) {
            //如果已经有Toast对象，设置Toast对象的消息即可
            toast.setText(text);
        } else {
            //创建一个新的Toast对象
            toast = Toast.makeText(context, text, duration);
        }

        //5秒后取消此Toast
        handler.postDelayed(cancelTask, 5000L);
        toast.show();
    }
}
