package com.evrenia.compass.tools.mh;

import android.content.Intent;
import android.widget.Toast;

import com.cc.common.util.DateFormat;
import com.cc.common.util.TaskExecutor;
import com.evrenia.compass.tools.calendar.util.ToastUtils;
import com.evrenia.compass.tools.fs.core.meihua.MeiHua;
import com.evrenia.compass.tools.fs.core.meihua.MeiHuaSetting;

import java.text.ParseException;
import java.util.Date;

/**
 * Worker task that builds MeiHua from the intent extras, then posts the display step back to the
 * main thread.
 */
class MhResultAct$1 implements Runnable {

    public final MhResultAct activity;
    public final Intent intent;

    public MhResultAct$1(MhResultAct activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {

        String dateStr = intent.getStringExtra("intent_string_date");
        int sexInt = intent.getIntExtra("intent_int_sex", 0);
        // Any value other than 0 is labelled 男.
        String sex = sexInt == 0 ? "女" : "男";
        activity.sex = sex;

        MeiHuaSetting setting = new MeiHuaSetting();

        Date date = new Date();
        try {
            date = DateFormat.getInstance().dateMinuteFormat.parse(dateStr);
        } catch (ParseException e) {
            date = new Date();
            ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "未知错误，请尽可能详细的描述此问题并通过邮件告知我们，感谢");
        }
        setting.date = date == null ? new Date() : date;

        int sex1 = sexInt;
        // MeiHua receives only 0 or 1. Any other value becomes 1, which agrees with the 男 label
        // above.
        if (sex1 != 0 && sex1 != 1) {
            sex1 = 1;
        }

        setting.sex = sex1;
        activity.meiHua = new MeiHua(setting);

        // Views must be updated on the main thread, so all filling happens in MhResultAct$1$1.
        TaskExecutor.postToMain(new MhResultAct$1$1(this));
    }
}
