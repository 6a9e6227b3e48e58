package com.evrenia.compass.tools;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class BaseMainlaunchActivity$3 implements DialogInterface.OnClickListener {
    public BaseMainlaunchActivity$3(BaseMainlaunchActivity baseMainlaunchActivity) {
        this.activity = baseMainlaunchActivity;
    }    public final BaseMainlaunchActivity activity;

    /**
     * Notifies analytics that the process is ending, then finishes only this activity; the process
     * itself is not killed here.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainlaunchActivity baseMainlaunchActivity = this.activity;
        MobclickAgent.onKillProcess(baseMainlaunchActivity);
        baseMainlaunchActivity.finish();
    }
}
