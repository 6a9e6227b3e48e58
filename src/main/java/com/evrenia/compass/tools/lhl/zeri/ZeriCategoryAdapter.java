/*
 * Shows category titles as cells, nine at most while collapsed and all of them when expanded.
 * Every cell takes the same background, chosen by the shared selected flag. The owner writes
 * items, selected and expanded straight into the public fields and then calls
 * notifyDataSetChanged, so nothing here copies or checks the list.
 */
package com.evrenia.compass.tools.lhl.zeri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrenia.compass.tools.R;

import java.util.List;

public class ZeriCategoryAdapter extends BaseAdapter {

    public Context context;       //上下文
    public LayoutInflater inflater;
    public boolean selected;
    public List items;      //标题数据
    public int itemWidth;             // Item宽度
    public int itemHeight;            // Item高度
    public boolean expanded;

    @Override
    public int getCount() {
        // Collapsed, the count is capped at nine: 14 items give 9 cells and 5 items give 5.
        // Expanded, 14 items give all 14.
        return expanded ? items.size() : Math.min(9, items.size());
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
        ViewHolder holder;

        // 通过LayoutInflater加载Item的布局
        if (convertView == null) {
            // The layout is inflated with no parent, so the root's XML layout params are not
            // applied; the container size is set by hand below.
            convertView = inflater.inflate(R.layout.zeri_item_category, null);

            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_state);

            holder.container = (RelativeLayout) convertView.findViewById(R.id.item_container);
            // The size is applied only when a cell is first created. Recycled views keep the size
            // they were built with, so a later change to itemWidth or itemHeight reaches only new
            // cells.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            holder.container.setLayoutParams(lp);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // 设置背景和文字
        holder.container.setBackgroundResource(selected ? R.drawable.zeri_btn_selected : R.drawable.zeri_btn_normal);
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Each entry in items must be a CharSequence, or this cast throws ClassCastException.
        holder.title.setText((CharSequence) items.get(position));

        return convertView;
    }

    /**
     * Caches the two child lookups and is stored as the view's tag, so recycled views skip
     * findViewById.
     */
    public class ViewHolder {
        public TextView title;
        public RelativeLayout container;
    }
}
