package com.evrenia.compass.tools.lhl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evrenia.compass.tools.wnl.ShiChenJXActivity;

/**
 * Opens ShiChenJXActivity for the captured date string. The key "intent_key_shichen_yj_date" must
 * match what that screen reads.
 */
class LHLTipsActivity$2 implements View.OnClickListener {

    public final LHLTipsActivity activity;
    public final String dateString;

    public LHLTipsActivity$2(LHLTipsActivity activity, String dateString) {
        this.activity = activity;
        this.dateString = dateString;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Intent intent = new Intent(context, ShiChenJXActivity.class);
        intent.putExtra("intent_key_shichen_yj_date", dateString);
        context.startActivity(intent);
    }
}
