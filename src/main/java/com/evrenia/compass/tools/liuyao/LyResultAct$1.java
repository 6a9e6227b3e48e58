package com.evrenia.compass.tools.liuyao;

import android.content.Intent;
import android.widget.Toast;

import com.cc.common.util.DateFormat;
import com.cc.common.util.TaskExecutor;
import com.evrenia.compass.tools.calendar.util.ToastUtils;
import com.evrenia.compass.tools.fs.core.liuyao.LiuYao;
import com.evrenia.compass.tools.fs.core.liuyao.LiuYaoSetting;

import java.text.ParseException;
import java.util.Date;

/**
 * Background work: reads the intent, computes liuYao, then hands the view updates to the main
 * thread.
 */
class LyResultAct$1 implements Runnable {
    public final Intent intent;
    public final LyResultAct activity;

    public LyResultAct$1(LyResultAct activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        String date = intent.getStringExtra("intent_string_date");
        int sexInt = intent.getIntExtra("intent_int_sex", 0);
        // Only 0 maps to "女". Any other value, including a missing extra's default of 0 being
        // overridden, maps to "男".
        this.activity.sex = (sexInt == 0) ? "女" : "男";

        LiuYaoSetting setting = new LiuYaoSetting();
        Date temp = new Date();
        try {
            temp = DateFormat.getInstance().dateMinuteFormat.parse(date);
        } catch (ParseException e) {
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, "未知错误，请尽可能详细的描述此问题并通过邮件告知我们，感谢");
        }
        if (temp == null) {
            temp = new Date();
        }
        setting.date = temp;
        // Only 0 and 1 pass through. Any other value becomes 1, e.g. 5 gives 1.
        setting.sex = (sexInt == 0 || sexInt == 1) ? sexInt : 1;

        // Assigned before posting, so the main-thread runnable sees the finished result.
        this.activity.liuYao = new LiuYao(setting);

        TaskExecutor.postToMain(new LyResultAct$1$1(this));
    }
}
