package com.evrenia.compass.tools.lhl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens SwActivity with the captured list under "sw_list". Its contents are read when the click
 * happens.
 */
class LHLTipsActivity$1 implements View.OnClickListener {

    public final LHLTipsActivity activity;
    public final ArrayList swList;

    public LHLTipsActivity$1(LHLTipsActivity activity, ArrayList swList) {
        this.activity = activity;
        this.swList = swList;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Intent intent = new Intent(context, SwActivity.class);
        // Every element of the list must be Parcelable for this extra to be written.
        intent.putParcelableArrayListExtra("sw_list", swList);
        context.startActivity(intent);
    }
}
