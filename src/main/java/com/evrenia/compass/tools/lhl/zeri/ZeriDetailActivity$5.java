package com.evrenia.compass.tools.lhl.zeri;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.widget.pickerview.listener.CustomListener;

class ZeriDetailActivity$5
        implements CustomListener {

    public final ZeriDetailActivity activity;

    public ZeriDetailActivity$5(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCustomLayout(View v) {
        // Wires the custom picker layout: finish submits, cancel closes, and the year checkbox
        // switches the wheels between solar and lunar.
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(new ZeriDetailActivity$5$1(this));
        ivCancel.setOnClickListener(new ZeriDetailActivity$5$2(this));
        CheckBox cb = v.findViewById(R.id.cb_year);
        cb.setOnCheckedChangeListener(new ZeriDetailActivity$5$3(this));
    }
}
