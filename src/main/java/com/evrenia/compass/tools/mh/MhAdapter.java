/*
 * Adapts rows for a RecyclerView, which calls getItemCount, onCreateViewHolder for each new row
 * and onBindViewHolder with a position to fill a row. Each row is inflated from the item_main
 * layout and wrapped in MainViewHolder, an inner holder that adds nothing beyond the base
 * ViewHolder.
 */
package com.evrenia.compass.tools.mh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;

public class MhAdapter extends RecyclerView.Adapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing the parent lets the row's XML layout params resolve against it, and false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
        MainViewHolder holder = new MainViewHolder(view);

        TextView title = view.findViewById(R.id.item_title);
        TextView secTitle = view.findViewById(R.id.item_second_title);
        TextView content = view.findViewById(R.id.item_content);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates MainViewHolder instances.
        MainViewHolder viewHolder = (MainViewHolder) holder;
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }
}
