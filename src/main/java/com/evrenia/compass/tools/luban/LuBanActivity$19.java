package com.evrenia.compass.tools.luban;

import android.content.DialogInterface;

class LuBanActivity$19 implements DialogInterface.OnClickListener {

    public LuBanActivity$19() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
