package com.evrenia.compass.tools.lhl;

import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.module.model.KeyValueEntity;
import com.evrenia.compass.tools.calendar.widget.UnScrollListView;

import java.util.ArrayList;

/**
 * Screen of tip rows. layouts and keyValues are parallel lists: both add methods append to each in
 * the same order, so index i in one matches index i in the other.
 */
public class LHLTipsActivity extends BaseUpActivity {
    public final ArrayList<ItemTipsLayout> layouts = new ArrayList<>();
    public LinearLayout container;
    public final ArrayList<KeyValueObj> keyValues = new ArrayList<>();

    /**
     * The row is inflated against container only for its layout params and attached later by
     * addView. Its unique generated id lets resetDelayedTask find the row again.
     */
    public final void addListItem(String title, String description, Adapter adapter, String key) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        ItemTipsLayout obj = new ItemTipsLayout();
        View v = layoutInflater.inflate(R.layout.tips_item_with_listview, container, false);
        obj.title = v.findViewById(R.id.title);
        obj.description = v.findViewById(R.id.description);
        obj.enter = v.findViewById(R.id.enter);
        obj.listView = v.findViewById(R.id.listview);
        obj.title.setText(title);
        obj.description.setText(description);
        obj.listView.setAdapter( adapter );
        obj.enter.setVisibility(View.GONE);

        int viewId = View.generateViewId();
        v.setId(viewId);
        KeyValueObj valueObj = new KeyValueObj();
        valueObj.viewId = viewId;
        valueObj.key = key;
        keyValues.add(valueObj);

        container.addView( v );
        layouts.add( obj );
    }

    /**
     * Only title is set on this row's holder; enter and listView stay null.
     */
    public final void addClickableItem(String title, View.OnClickListener listener, String key) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        ItemTipsLayout obj = new ItemTipsLayout();
        View v = layoutInflater.inflate(R.layout.tips_item_clickable, container, false);
        obj.title = v.findViewById(R.id.title);
        obj.title.setText(title);

        int viewId = View.generateViewId();
        v.setId(viewId);
        KeyValueObj valueObj = new KeyValueObj();
        valueObj.viewId = viewId;
        valueObj.key = key;
        keyValues.add(valueObj);

        container.addView( v );
        layouts.add( obj );

        v.setOnClickListener(listener);
    }

    public final Handler handler = new Handler();

    /**
     * Removing every pending callback first means repeated calls restart the 2-second wait, so
     * only the latest reset runs.
     */
    public final void resetDelayedTask() {
        this.handler.removeCallbacksAndMessages(null);
        // 延时后重置各列表项
        this.handler.postDelayed(() -> {
            TypedValue normalObj = new TypedValue();
            getTheme().resolveAttribute(R.attr.swNormalTitle, normalObj, true);

            // Loops over layouts but reads keyValues, which relies on both lists having the same
            // length.
            for (int i = 0; i < layouts.size(); ++i) {
                KeyValueObj keyValue = this.keyValues.get(i);
                int viewId = keyValue.viewId;
                findViewById(viewId).requestFocus();
                if (keyValue.key.equals("bazi")) {
                    updateCardViewState(true, normalObj);
                }
            }
            // Expects at least one row, and the first one added must come from addListItem, since
            // clickable rows leave enter and listView null.
            ItemTipsLayout obj = this.layouts.get(0);
            obj.enter.setImageResource(R.drawable.baseline_arrow_drop_down_24);
            obj.listView.requestFocus();
        }, 2000L);
    }

    public class Adapter extends BaseAdapter {
        public final ArrayList<KeyValueEntity> items = new ArrayList<>();

        public final int normalColor;

        public final int highlightColor;

        /**
         * The entries are copied into this adapter's own list, so later changes to the caller's
         * list are not shown.
         */
        public Adapter( ArrayList<KeyValueEntity> strings, int color, int colorHighlight ) {
            items.clear();
            this.items.addAll( strings );
            normalColor = color;
            highlightColor = colorHighlight;
        }

        @Override
        public final int getCount() {
            return this.items.size();
        }

        @Override
        public final Object getItem( final int position ) {
            return null;
        }

        @Override
        public final long getItemId( final int position ) {
            return 0L;
        }

        @Override
        public final View getView( final int position, View view, final ViewGroup viewGroup ) {
            viewHolder holder;
            if ( view == null ) {
                view = LHLTipsActivity.this.getLayoutInflater().inflate( R.layout.yueling_tips_item, (ViewGroup) null );
                holder = new viewHolder();
                holder.titleView = view.findViewById( R.id.title );
                holder.subtitleView = view.findViewById( R.id.subtitle );
                view.setTag( holder );
            } else {
                holder = (viewHolder) view.getTag();
            }
            KeyValueEntity entity = this.items.get( position );
            // The colour is set in both branches because a recycled view keeps the previous row's
            // colour.
            if ( entity.highlight ) {
                holder.titleView.setTextColor(highlightColor);
            } else {
                holder.titleView.setTextColor(normalColor);
            }
            holder.titleView.setText( entity.key );
            holder.subtitleView.setText( entity.value );
            return view;
        }

        public class viewHolder {
            public TextView titleView;
            public TextView subtitleView;
        }
    }
}
