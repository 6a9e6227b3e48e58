package com.evrenia.compass.tools.luban;

import android.content.DialogInterface;

class LuBanActivity$17 implements DialogInterface.OnClickListener {

    public LuBanActivity$17() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
