package com.evrenia.compass.tools.lhl.zeri;

import android.content.Intent;

import com.evrenia.compass.tools.lhl.LHLActivity;

class ZeriDetailActivity$3
        implements ZeriListAdapter.ClickLis {

    public final ZeriDetailActivity activity;

    public ZeriDetailActivity$3(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Both tap kinds run ZeriNotifyTask on a new thread: 0 (primary) stores the like, 1 (secondary) removes it.
     */
    @Override
    public final void onPrimaryClick(ZeriModel model) {
        (new Thread(new ZeriNotifyTask(this, model, 0))).start();
    }

    @Override
    public final void onSecondaryClick(ZeriModel model) {
        (new Thread(new ZeriNotifyTask(this, model, 1))).start();
    }

    @Override
    public final void onDetailClick(ZeriModel model) {
        // Opens the almanac screen for that day, keyed by the model's date string.
        Intent it = new Intent(activity, LHLActivity.class);
        it.putExtra("intent_key_zeri_date_string", model.dateStr);
        activity.startActivity(it);
    }
}
