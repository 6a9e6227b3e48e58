/*
 * Binds a list of MpKv entries into rows of a RecyclerView and keeps one row highlighted as
 * selected. Each bind copies an entry's key, stemBranch and note into the row and attaches an
 * MpItemClickListener. That listener updates selectedPosition, asks for both affected rows to be
 * rebound, and then calls the optional itemClickLis. selectedPosition starts at 0, so the first
 * row is highlighted before any click.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;

import java.util.ArrayList;
import java.util.List;

public class MpAdapter extends RecyclerView.Adapter<MpAdapter.MyViewHolder> {
    /**
     * The constructor stores the caller's list itself. Changes made to it later need matching
     * notify calls to show up.
     */
    public final List<MpKv> items;
    public final Context context;
    /**
     * Written by MpItemClickListener on each click and read by every bind.
     */
    public int selectedPosition = 0; // 默认选中第一个

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView detailView;
        public final View rootView; // 把根布局单独拿出来，用于设置背景色

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_layout); // 先获取根布局
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
            detailView = itemView.findViewById(R.id.tv_mingPan);


        }
    }

    // 定义一个接口用于回调
    public interface itemClickLis {
        void onItemClick(MpKv item, int position);
    }

    /**
     * Null by default; clicks then only move the highlight.
     */
    public itemClickLis listener; // 持有监听器的成员变量

    public MpAdapter(FragmentActivity context, ArrayList<MpKv> items) {
        this.context = context;
        this.items = items;
    }
    public final int selectedBackground=R.color.colorSelector1;
    public final int normalBackground=R.color.colorWhiteTwo;
    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MpKv item = items.get(position);
        holder.titleView.setText(item.key);
        holder.subtitleView.setText(item.stemBranch);
        holder.detailView.setText(item.note);
        // Each bind sets a new listener holding this position and item, which replaces the one
        // left on a recycled view.
        holder.rootView.setOnClickListener(new MpItemClickListener(this, position, item));

        // Both branches set a background because a recycled view still carries the background from
        // its previous bind.
        if (position == selectedPosition) {
            holder.rootView.setBackgroundResource(selectedBackground); // 选中高亮
        } else {
            holder.rootView.setBackgroundResource(normalBackground); // 默认背景
        }
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the stored activity context. attachToRoot is false because the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.fs_bz_item_mp_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


}
