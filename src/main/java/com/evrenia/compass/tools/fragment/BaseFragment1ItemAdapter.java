/*
 * Drives a draggable RecyclerView grid whose items come from an AbstractDataProvider. The item
 * count, stable ids and every bound item are read from that provider, and drag moves are written
 * back into it through onMoveItem. Items that isSpecialItem accepts get view type 1, the wide
 * layout and bindSpecialItem. All other items show a Glide-loaded image and a title, plus a row
 * click handler when a listener is set. Starting a drag vibrates once and refreshes the whole
 * list, and finishing a drag refreshes it again. The public context, vibrator and dataProvider
 * fields are used without null checks, so they must be assigned before the list is shown.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.widget.drag.AbstractDataProvider;

public class BaseFragment1ItemAdapter extends RecyclerView.Adapter<BaseFragment1ItemAdapter.RecyclerHolder> implements DraggableItemAdapter<BaseFragment1ItemAdapter.RecyclerHolder> {
    /**
     * This is the only store of items and their order; the adapter keeps no list of its own.
     */
    public AbstractDataProvider dataProvider;
    public Context context;
    public Vibrator vibrator;
    public GridLayoutManager layoutManager;

    @Override
    public final BaseFragment1ItemAdapter.RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_pm_grid;
        // Type 1 comes from getItemViewType, so only items that isSpecialItem accepts get the wide
        // layout.
        if (viewType == 1) {
            layoutId = R.layout.item_base_x2;
        }
        final View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        RecyclerHolder holder = new RecyclerHolder(v);
        // The same id lookups run for both layouts. A view the inflated layout does not contain
        // leaves its field null.
        holder.image = v.findViewById(R.id.image);
        holder.title = v.findViewById(R.id.item_pm_title);
        holder.container = v.findViewById(R.id.container);
        holder.overlay = v.findViewById(R.id.overlay);

        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseFragment1ItemAdapter.RecyclerHolder holder, int position) {
        final int itemType = getItemViewType(position);
        // The cast assumes every provider item is a BaseDragDataProvider.ConcreteData. Any other
        // Data type throws ClassCastException here.
        final BaseDragDataProvider.ConcreteData item = (BaseDragDataProvider.ConcreteData) dataProvider.getItem(position);
        if (1 != itemType) {
            Glide.with(context).load(item.resId).into(holder.image);
            holder.title.setText(item.spName);
            holder.itemView.setTag(item);
            // With no listener, no handler is set, and a recycled holder keeps whatever handler an
            // earlier bind gave its container.
            if (clickListener != null) {
                holder.container.setOnClickListener(new RowClickListener(this, item));
            }
        } else {
            bindSpecialItem(item, holder);
        }
    }

    // Items reported here get view type 1 and are bound by bindSpecialItem
    public boolean isSpecialItem(Object data) {
        // Returning false makes every item type 0, so bindSpecialItem is only reached if a
        // subclass overrides this.
        return false;
    }

    /**
     * This is an empty hook. For type-1 rows, onBindViewHolder skips the image, title, tag and
     * click setup, so an override has to do all of that itself.
     */
    public void bindSpecialItem(BaseDragDataProvider.ConcreteData data, RecyclerHolder holder) {
    }

    @Override
    public final int getItemViewType(int position) {
        // The type is recomputed from the item now at this position, so after a move it follows
        // the item rather than the slot.
        return isSpecialItem(dataProvider.getItem(position)) ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return dataProvider.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the data item rather than the position, so a moved item keeps its id.
        return dataProvider.getItem(position).getId();
    }

    @Override
    public final void onMoveItem(int fromPosition, int toPosition) {
        // Only the provider's order changes here; no notify call is made until onItemDragFinished
        // refreshes everything.
        dataProvider.moveItem(fromPosition, toPosition);
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(RecyclerHolder holder, int position) {
        // A null range puts no bound on where the dragged item can move.
        return null;
    }

    @Override
    public final boolean onCheckCanStartDrag(RecyclerHolder holder, int position, int x, int y) {
        // Any row can start a drag from any touch point.
        return true;
    }

    @Override
    public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public final void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Every row is rebound whether or not the drop succeeded, so the views match the
        // provider's final order.
        notifyDataSetChanged();
    }

    @Override
    public final void onItemDragStarted(int position) {
        // The pattern is 100 ms off, then 100 ms on; a repeat index of -1 plays it once.
        long[] pattern = {100, 100};
        vibrator.vibrate(pattern, -1);
        notifyDataSetChanged();
    }

    /**
     * Extends the drag library's holder so that rows can take part in dragging; its fields are
     * filled in onCreateViewHolder.
     */
    public class RecyclerHolder extends AbstractDraggableItemViewHolder {
        public TextView title;
        public ImageView image;
        public FrameLayout overlay;
        public LinearLayout container;

        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The listener is checked at bind time, so setting it only affects rows bound afterwards.
     */
    public ClickFragmentF clickListener;

    public void setClickListener(ClickFragmentF clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickFragmentF {
        void onItemClick(final AbstractDataProvider.Data item);
    }

    static class RowClickListener implements View.OnClickListener {
        public final BaseFragment1ItemAdapter adapter;
        public final BaseDragDataProvider.ConcreteData data;

        public RowClickListener(BaseFragment1ItemAdapter baseFragment1ItemAdapter, BaseDragDataProvider.ConcreteData concreteData) {
            this.adapter = baseFragment1ItemAdapter;
            this.data = concreteData;
        }

        @Override
        public final void onClick(View view) {
            // The listener is read from the adapter when the tap happens, not captured at bind
            // time.
            this.adapter.clickListener.onItemClick(this.data);
        }
    }

    /**
     * Gives type-1 rows every span and other rows one span; with a span count of 3, for example, a
     * special item fills a row alone and ordinary items sit three per row.
     */
    static class RowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final BaseFragment1ItemAdapter adapter;
        public final GridLayoutManager layoutManager;

        public RowSpanSizeLookup(Fragment1ItemAdapter fragment1ItemAdapter, GridLayoutManager gridLayoutManager) {
            this.adapter = fragment1ItemAdapter;
            this.layoutManager = gridLayoutManager;
        }

        @Override
        public final int getSpanSize(int i) {
            return this.adapter.getItemViewType(i) != 1 ? 1 : this.layoutManager.getSpanCount();
        }
    }
}
