/*
 * Share screen whose clicks go through eventTouch; only the back image id finishes the activity.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evrenia.compass.tools.R;

public class ShareActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Clicks on any id other than the back image, including the share image, leave the activity
     * open.
     */
    public void eventTouch(View view) {
        int id = view.getId();
        if (R.id.backImageView == id) {
            finish();
        } else if ( R.id.shareImageView == id) {

        }
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    /**
     * List adapter whose getItem and getItemId return null and 0 for every position.
     */
    public class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            throw null;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewHolder holder;
            if (null == convertView) {
                convertView = null ;
                holder = new viewHolder();
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }
            throw null;
        }

        public class viewHolder {

        }
    }
}
