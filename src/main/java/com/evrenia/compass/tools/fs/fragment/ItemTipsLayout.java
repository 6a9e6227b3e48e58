/*
 * Groups the views of one expandable section, its layout, title, content text, non-scrolling list
 * and arrow icon, in public fields so callers can handle them together.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.evrenia.compass.tools.calendar.widget.UnScrollListView;
import com.evrenia.compass.tools.widget.expandablelayout.ExpandableLayout;

/**
 * 可以展开的布局，里面多个文字
 */
public class ItemTipsLayout {
    public ExpandableLayout expandableLayout;
    public TextView titleView;
    public TextView contentView;
    public UnScrollListView listView;
    public ImageView arrowIcon;

}
