/*
 * Adapts data for a RecyclerView by inflating one of two item layouts chosen by view type and
 * wrapping the result in RecyclerHolder. Binding, item count and type lookup are declared final,
 * so subclasses inherit them unchanged.
 */
package com.evrenia.compass.tools.muyu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;

public class BaseMuyuAdapter extends RecyclerView.Adapter<BaseMuyuAdapter.RecyclerHolder> {

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType){
        int layoutId;
        // Type 1 picks the first layout. Every other value, including 0 or a negative, falls
        // through to the second.
        if(viewType == 1) {
            layoutId = 2131493040;
        } else {
            layoutId = 2131493046;
        }

        // attachToRoot is false because RecyclerView adds item views itself. Attaching here would
        // give the view a parent too early.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerHolder holder = new RecyclerHolder(itemView);
        ViewGroup vgContainer = itemView.findViewById(R.id.vgContainer);
        ImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
        ViewGroup vgTotal = itemView.findViewById(R.id.vgTotal);

        return  holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerHolder holder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int position){
        throw null;
    }

    public interface ClickFragmentF {
    }

    public class RecyclerHolder extends RecyclerView.ViewHolder {

        public RecyclerHolder(View itemView){
            super(itemView);
        }
    }
}
