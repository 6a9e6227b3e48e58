/*
 * Supplies one inflated cell per list item to an adapter view, showing each item's row and column
 * as 1-based numbers plus its caption. Views are recycled through a holder kept in each view's
 * tag, so the child lookups happen only when a view is first inflated.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NineAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes to the caller's list show up once the adapter view
     * refreshes.
     */
    public final List items;
    public final LayoutInflater inflater;

    public NineAdapter(Context context, ArrayList items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int n) {
        return this.items.get(n);
    }

    @Override
    public final long getItemId(int n) {
        return 0L;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // A null parent means the inflated root gets no parent-derived layout params at
            // inflate time.
            view = this.inflater.inflate(2131493147, null);
            viewHolder = new ViewHolder();
            viewHolder.rowText = (TextView) view.findViewById(2131298201);
            viewHolder.columnText = (TextView) view.findViewById(2131298151);
            viewHolder.captionText = (TextView) view.findViewById(2131298102);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        // Items must be NineJgObj instances; any other type fails this cast.
        NineJgObj nineJgObj = (NineJgObj) this.items.get(n);
        // A null entry returns the view without touching its texts.
        if (nineJgObj == null) return view;
        // row and column are 0-based, so row 0 is shown as "1".
        String rowLabel = "" + (nineJgObj.row + 1);
        String columnLabel = "" + (nineJgObj.column + 1);
        viewHolder.rowText.setText(rowLabel);
        viewHolder.columnText.setText(columnLabel);
        viewHolder.captionText.setText(nineJgObj.caption);
        return view;
    }

    public class ViewHolder {
        public TextView rowText;
        public TextView columnText;
        public TextView captionText;
    }
}
