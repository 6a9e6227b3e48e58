/*
 * Supplies type code 2 to the shared time-input screen and opens LyResultAct with the name, date
 * and sex under the extra keys that screen reads.
 */
package com.evrenia.compass.tools.liuyao;

import android.content.Intent;

import com.evrenia.compass.tools.fs.BaseFsTimeAct;

public class LyAct extends BaseFsTimeAct {
    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void openResult(int sex, String name, String date) {
        Intent intent = new Intent(LyAct.this, LyResultAct.class);
        intent.putExtra("intent_string_name", name);
        intent.putExtra("intent_string_date", date);
        intent.putExtra("intent_int_sex", sex);
        startActivity(intent);
    }
}
