/*
 * Shows LiveItem tiles in a grid. The constructor builds a two-span GridLayoutManager, gives it a
 * span lookup that widens special items to the full row, and installs it on the passed
 * RecyclerView. Each ordinary tile shows a title, a Glide-loaded icon and a badge shown or hidden
 * by the item's flag. Taps go to the public clickListener if it was set when the tile was bound.
 * Items that isSpecialItem accepts use the wide layout and are bound by bindSpecialItem. The list
 * is held by reference, so changes the caller makes to it show after the next refresh.
 */
package com.evrenia.compass.tools.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrenia.compass.tools.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapterCsj extends RecyclerView.Adapter<BaseFragmentAdapterCsj.RecyclerHolder> {
    public final List items;
    public final Activity activity;
    public final GridLayoutManager layoutManager;

    public BaseFragmentAdapterCsj(Context context, RecyclerView recyclerView, ArrayList items) {
        // The cast means the context has to be an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.items = items;
        layoutManager = new GridLayoutManager(activity, 2);
        // The lookup reads this adapter's view types. With 2 spans, an ordinary item takes 1 span,
        // so two fit per row, and a special item takes both.
        layoutManager.setSpanSizeLookup(new TileSpanSizeLookup(this, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_base_x2_2;
        if (viewType == 1) {
            layoutId = R.layout.item_base_x2;
        }
        final View v = LayoutInflater.from(activity).inflate(layoutId, parent, false);

        RecyclerHolder holder = new RecyclerHolder(v);
        holder.container = v.findViewById(R.id.container);
        holder.image = v.findViewById(R.id.image);
        // These lookups run for both layouts. Special rows go through bindSpecialItem, so
        // onBindViewHolder never touches these fields for them.
        holder.badge = v.findViewById(R.id.badge);
        holder.title = v.findViewById(R.id.title);
        holder.overlay = v.findViewById(R.id.overlay);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        final int itemType = getItemViewType(position);
        // Items are plain objects. Non-special ones are cast to LiveItem below, so any other type
        // in a non-special slot throws ClassCastException.
        final Object item = items.get(position);
        if (1 != itemType) {
            LiveItem liveItem = (LiveItem) item;
            holder.title.setText(liveItem.title);
            // The visibility is set in both branches because a recycled holder may still show the
            // badge from an earlier item.
            if (liveItem.showBadge) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }
            Glide.with(activity).load(liveItem.iconResId).into(holder.image);

            // With no listener, the container keeps any handler an earlier bind of the same holder
            // gave it.
            if (clickListener != null) {
                holder.container.setOnClickListener(new TileClickListener(this, liveItem));
            }
        } else {
            bindSpecialItem(item, holder);
        }
    }

    // Items reported here get view type 1 and span the whole grid row
    public boolean isSpecialItem(Object data) {
        // The default of false keeps every item on type 0, at one span each.
        return false;
    }

    /**
     * This is an empty hook; for type-1 rows it is the only binding that happens.
     */
    public void bindSpecialItem(Object data, RecyclerHolder holder) {
    }

    @Override
    public final int getItemViewType(int position) {
        return isSpecialItem(items.get(position)) ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class RecyclerHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImageView image;
        public ImageView badge;
        public TextView title;
        public FrameLayout overlay;

        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    public ClickFragmentF clickListener;
    public interface ClickFragmentF {
        void onItemClick(final LiveItem item);
    }

    static class TileClickListener implements View.OnClickListener {
        public final BaseFragmentAdapterCsj adapter;
        public final LiveItem item;

        public TileClickListener(BaseFragmentAdapterCsj baseFragmentAdapterCsj, LiveItem liveItem) {
            this.adapter = baseFragmentAdapterCsj;
            this.item = liveItem;
        }

        @Override
        public final void onClick(View view) {
            // The listener is read from the adapter when the tap happens.
            this.adapter.clickListener.onItemClick(this.item);
        }
    }

    static class TileSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final BaseFragmentAdapterCsj adapter;
        public final GridLayoutManager layoutManager;

        public TileSpanSizeLookup(BaseFragmentAdapterCsj baseFragmentAdapterCsj, GridLayoutManager gridLayoutManager) {
            this.adapter = baseFragmentAdapterCsj;
            this.layoutManager = gridLayoutManager;
        }

        @Override
        public final int getSpanSize(int i) {
            // getSpanCount is read on each call, so a wide item follows whatever span count the
            // manager has.
            return this.adapter.getItemViewType(i) != 1 ? 1 : this.layoutManager.getSpanCount();
        }
    }
}
