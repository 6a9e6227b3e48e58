/*
 * Shows LiveItem icons for a CompassAct. Each ordinary row inflates the icon layout, sizes its
 * image to imageSize in both width and height, and loads the item's icon with Glide. If a click
 * listener was set at bind time, the row also forwards taps to it. Items that isSpecialItem
 * accepts use the wide layout and receive no binding. The public items, activity and imageSize
 * fields are read directly during creation and binding, so they must be set before the adapter is
 * attached.
 */
package com.evrenia.compass.tools.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.activity.CompassAct;

import java.util.List;

public class BaseFragmentAdapterLp extends RecyclerView.Adapter<BaseFragmentAdapterLp.RecyclerHolder> {
    public List items;
    public CompassAct activity;
    public int imageSize;

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_lp_grid;
        if (viewType == 1) {
            layoutId = R.layout.item_base_x2;
        }
        final View v = LayoutInflater.from(activity).inflate(layoutId, parent, false);

        RecyclerHolder holder = new RecyclerHolder(v);
        holder.container = v.findViewById(R.id.container);
        holder.image = v.findViewById(R.id.image);
        // The image's layout params are edited in place before the first layout, and the values
        // are in pixels. An imageSize of 120 gives a 120 × 120 image, while the field's default of
        // 0 gives no size at all.
        ViewGroup.LayoutParams rlParam = holder.image.getLayoutParams();
        rlParam.width = this.imageSize;
        rlParam.height = this.imageSize;
        TextView title = v.findViewById(R.id.title);
        ViewGroup overlay = v.findViewById(R.id.overlay);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        int itemType = getItemViewType(position);
        final Object item = items.get(position);
        // Type-1 rows get no content and no click handler here.
        if (1 != itemType) {
            final LiveItem liveItem = (LiveItem) item;
            Glide.with(activity).load(liveItem.iconResId).into(holder.image);

            // With no listener, a recycled holder keeps any handler from an earlier bind.
            if (clickListener != null) {
                holder.container.setOnClickListener(new IconClickListener(this, liveItem));
            }
        }
    }

    public boolean isSpecialItem(Object data) {
        // The default of false keeps every row on the icon layout.
        return false;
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

        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This field is read at bind time to decide whether to attach a handler, and read again by
     * IconClickListener on each tap.
     */
    public ClickFragmentF clickListener;

    public interface ClickFragmentF {
        void onItemClick(final LiveItem item);
    }

    static class IconClickListener implements View.OnClickListener {
        public final BaseFragmentAdapterLp adapter;
        public final LiveItem item;

        public IconClickListener(BaseFragmentAdapterLp baseFragmentAdapterLp, LiveItem liveItem) {
            this.adapter = baseFragmentAdapterLp;
            this.item = liveItem;
        }

        @Override
        public final void onClick(View view) {
            this.adapter.clickListener.onItemClick(this.item);
        }
    }
}
