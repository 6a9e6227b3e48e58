package com.evrenia.compass.tools.lhl.zeri;

import android.view.View;

import com.evrenia.compass.tools.R;

/**
 * Toggle handler bound to one model and holder at bind time.
 */
class ZeriListAdapter$1 implements View.OnClickListener {
    public final ZeriModel model;
    public final ZeriListAdapter.ZeriViewHolder holder;
    public final ZeriListAdapter adapter;

    public ZeriListAdapter$1(ZeriListAdapter adapter, ZeriModel model, ZeriListAdapter.ZeriViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped on the model itself, so the state survives rebinding. The icon is
        // updated in place without notifying the adapter.
        model.isLike = !model.isLike;
        holder.toggleView.setImageResource(model.isLike ? R.drawable.two_stars : R.drawable.current_star);
        // With no listener set, the tap only flips the state.
        if (adapter.clickListener != null) {
            if (model.isLike) {
                adapter.clickListener.onPrimaryClick(model);
            } else {
                adapter.clickListener.onSecondaryClick(model);
            }
        }
    }
}
