/*
 * RecyclerView adapter that builds grid item views: onCreateViewHolder picks one of two layouts
 * from the view type, inflates it against the parent without attaching it, collapses the
 * ad_container_int image to zero width and height, and wraps the view in the inner RecyclerHolder.
 * ClickFragmentF is declared here with no methods.
 */
package com.evrenia.compass.tools.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;

public class BaseFragmentAdapterLpNew extends RecyclerView.Adapter {


    public interface ClickFragmentF{
    }

    @Override
    final public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
       RecyclerView.ViewHolder holder;


        //viewType为1时使用广告布局，其余使用普通条目布局
        int layoutId = viewType == 1 ? 2131493040 : R.layout.item_lp_grid;
        // Passing the parent lets the layout root's size attributes resolve against it, while
        // false leaves attaching to RecyclerView, which adds holder views itself.
        view = LayoutInflater.from(parent.getContext()).inflate(layoutId,
                parent, false);
        holder = new RecyclerHolder(view);
        ViewGroup adContainer = view.findViewById(R.id.ad_container);
        ViewGroup.LayoutParams params = ((ImageView) view.findViewById(R.id.ad_container_int)).getLayoutParams();
        // This writes into the params object the view already holds; the freshly inflated view has
        // not been measured yet, so the zero size applies at its first layout.
        params.height = 0;
        params.width = 0;
        TextView adStatusTv = view.findViewById(R.id.ad_status);
        ViewGroup playerContainer = view.findViewById(R.id.player_container);
        return holder;
    }



    @Override
    final public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       RecyclerHolder viewHolder = (RecyclerHolder) holder;
        throw null;
    }

    @Override
    final public int getItemCount() {
        throw null;
    }


    @Override
    final public int getItemViewType(int position) {
        throw null;
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its adapter and adds no
     * fields beyond the item view.
     */
    public class RecyclerHolder extends RecyclerView.ViewHolder {

        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }



}
