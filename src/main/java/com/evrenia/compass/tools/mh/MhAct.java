package com.evrenia.compass.tools.mh;

import android.content.Intent;

import com.evrenia.compass.tools.fs.BaseFsTimeAct;

public class MhAct extends BaseFsTimeAct {


    @Override
    public int getType() {
        return 1;
    }

    /**
     * These extra keys must match the ones MhResultAct and MhResultAct.ComputeMeiHuaTask read back. Sex is read as
     * an int, with 0 as the default.
     */
    @Override
    public void openResult(int sex, String name, String dateStr) {
        Intent intent = new Intent(MhAct.this, MhResultAct.class);
        intent.putExtra("intent_string_name", name);
        intent.putExtra("intent_string_date", dateStr);
        intent.putExtra("intent_int_sex", sex);
        startActivity(intent);
    }

}
