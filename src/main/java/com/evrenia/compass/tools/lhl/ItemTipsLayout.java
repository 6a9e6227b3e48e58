/*
 * Plain holder for the views of one tips entry: a title, an icon, a description and a nested list.
 */
package com.evrenia.compass.tools.lhl;

import android.widget.ImageView;
import android.widget.TextView;

import com.evrenia.compass.tools.calendar.widget.UnScrollListView;

public class ItemTipsLayout {
    public TextView titleView;
    public ImageView iconView;
    public TextView descView;
    public UnScrollListView listView;
}
