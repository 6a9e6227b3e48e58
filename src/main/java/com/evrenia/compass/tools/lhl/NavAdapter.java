/*
 * Feeds a RecyclerView of navigation rows from a list of KeyValueObj. Each row shows the item's
 * text, is dimmed unless its position equals selectedPosition, and reports the item's view id to
 * the listener when tapped.
 */
package com.evrenia.compass.tools.lhl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;

import java.util.ArrayList;
import java.util.List;

public class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavViewHolder>{

    private final List<KeyValueObj> items;
    public int selectedPosition = 0; // 要跟踪当前选中的位置

    /**
     * The list is stored by reference, not copied, so the caller's later changes show up in
     * getItemCount and binding once the adapter is notified.
     */
    public NavAdapter(ArrayList<KeyValueObj> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navitem, parent, false);
        return new NavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, final int position) {
        KeyValueObj item = items.get(position);
        holder.titleView.setText(item.text);

        // With selectedPosition 0, row 0 binds at alpha 0.95 and row 2 at 0.6. Changing the field
        // affects only rows bound afterwards, so the adapter must be notified for the highlight to
        // move.
        float alpha = (position == selectedPosition) ? 0.95f : 0.6f;
        holder.titleView.setAlpha(alpha);

        // The tap passes viewId rather than the position, and nothing here updates
        // selectedPosition.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(item.viewId);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    private final OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(@IdRes int elementId);
    }

    public static class NavViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public NavViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.titleTextView);
        }
    }
}
