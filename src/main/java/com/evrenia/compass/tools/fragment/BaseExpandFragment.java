/*
 * Builds collapsible tip sections for fragment pages, each with a title, an optional text block
 * and an optional key/value list. Callers build an Adapter from KeyValueEntity rows and two
 * colours, then pass it to addTipsSection. That method inflates a section, fills it, ties the
 * arrow icon to the expand state, appends the section to the given layout and records its views in
 * tipsLayouts. Adapter draws each row's title in the highlight colour when the entry is marked
 * important, otherwise in the normal colour.
 */
package com.evrenia.compass.tools.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.module.model.KeyValueEntity;
import com.evrenia.compass.tools.fs.fragment.ItemTipsLayout;
import com.evrenia.compass.tools.widget.expandablelayout.ExpandableLayout;

import java.util.ArrayList;

public class BaseExpandFragment extends BaseFragement {
    /**
     * Holds one entry per section added by addTipsSection, in the order added; nothing in this
     * class removes entries.
     */
    public final ArrayList<ItemTipsLayout> tipsLayouts = new ArrayList<>();

    public class Adapter extends BaseAdapter {
        public Adapter(ArrayList<KeyValueEntity> data, int normalColor, int specialPasColor) {
            super();
            // The entries are copied into the adapter's own list, so later changes to the passed
            // list do not reach it; data must be non-null for addAll.
            this.items.clear();
            this.items.addAll(data);
            this.normalColor = normalColor;
            this.highlightColor = specialPasColor;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int arg0) {
            return null;
        }

        @Override
        public final long getItemId(int arg0) {
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            viewHolder holder;

            // A recycled row already carries its viewHolder in its tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                // getLayoutInflater here is the enclosing fragment's, because Adapter is an inner
                // class of it.
                convertView = getLayoutInflater().inflate(R.layout.item_list_detail_info_normal, null);
                holder = new viewHolder();

                holder.titleView = (TextView) convertView.findViewById(R.id.item_detail_info_title);
                holder.valueView = (TextView) convertView.findViewById(R.id.item_detail_info_value);

                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }

            KeyValueEntity item = items.get(position);

            // Both branches set a colour because a recycled row keeps whatever colour its previous
            // row had.
            if (item.important) { //代表重点
                holder.titleView.setTextColor(highlightColor);
            } else {
                holder.titleView.setTextColor(normalColor);
            }

            holder.titleView.setText(item.key);
            holder.valueView.setText(item.value);

            return convertView;
        }

        public final ArrayList<KeyValueEntity> items = new ArrayList<>();
        public final int normalColor;
        public final int highlightColor;


        public class viewHolder {

            public TextView titleView;
            public TextView valueView;
        }
    }

    public final void addTipsSection(LinearLayout contentLayout, String strName, CharSequence source, Adapter adapter) {
        // getContext() must be non-null, so this works only while the fragment is attached.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ItemTipsLayout itemTipsLayout = new ItemTipsLayout();
        // The section is inflated with contentLayout as parent for layout params but not attached;
        // addView at the end attaches it once it is filled.
        View tipsSectionLayout = inflater.inflate(R.layout.item_tips_layout, contentLayout, false);
        itemTipsLayout.expandableLayout = tipsSectionLayout.findViewById(R.id.expandLayout);
        itemTipsLayout.titleView = tipsSectionLayout.findViewById(R.id.tips_title_view);
        itemTipsLayout.contentView = tipsSectionLayout.findViewById(R.id.tips_content_view);
        itemTipsLayout.arrowIcon = tipsSectionLayout.findViewById(R.id.tips_arrow_icon);
        itemTipsLayout.listView = tipsSectionLayout.findViewById(R.id.list_view);
        itemTipsLayout.titleView.setText(strName);

        // TextUtils.isEmpty treats null and zero-length text alike, so either one hides the text
        // block.
        if (TextUtils.isEmpty(source)) {
            itemTipsLayout.contentView.setVisibility(View.GONE);
        } else {
            itemTipsLayout.contentView.setText(source);
            itemTipsLayout.contentView.setVisibility(View.VISIBLE);
        }

        // An empty adapter hides the list and is never set on it; the adapter itself must be
        // non-null because its items are read here.
        if (adapter.items.size() == 0) {
            itemTipsLayout.listView.setVisibility(View.GONE);
        } else {
            itemTipsLayout.listView.setAdapter(adapter);
            itemTipsLayout.listView.setVisibility(View.VISIBLE);
        }

        // The arrow starts pointing right to match a collapsed section and switches to down
        // whenever the listener reports expansion.
        itemTipsLayout.arrowIcon.setImageResource(R.drawable.icon_arrow_right);
        itemTipsLayout.expandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean b) {
                ImageView arrowView = itemTipsLayout.arrowIcon;
                if (b) {
                    arrowView.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    arrowView.setImageResource(R.drawable.icon_arrow_right);
                }
            }
        });
        contentLayout.addView(tipsSectionLayout);
        tipsLayouts.add(itemTipsLayout);
    }

}
