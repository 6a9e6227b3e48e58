/*
 * Record-type-0 screen built on BaseFsTimeAct: submitted input or a tapped saved record is sent to
 * BzResultActV as a name, a date string and a sex code of 0 for 女 or 1 otherwise. Its options menu
 * adds a FAQ item that opens BZHelpActivity.
 */
package com.evrenia.compass.tools.fs;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.evrenia.compass.tools.R;

public class BzAct extends BaseFsTimeAct {
    @Override
    public void openResult(int sex, String name, String date) {
        Intent intent = new Intent(this, BzResultActV.class);
        intent.putExtra("intent_string_name", name);
        intent.putExtra("intent_string_date", date);
        intent.putExtra("intent_int_sex", sex);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fs_faq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_fs_faq) {
            startActivity(new Intent(this, BZHelpActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getType() {
        return 0;
    }
}
