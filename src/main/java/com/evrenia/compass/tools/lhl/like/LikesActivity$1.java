package com.evrenia.compass.tools.lhl.like;

import android.content.Intent;
import android.view.View;

import com.cc.common.util.TaskExecutor;
import com.evrenia.compass.tools.lhl.LHLActivity;
import com.evrenia.compass.tools.lhl.zeri.ZeriListAdapter;
import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

/**
 * Installed by LikesListUpdater only after a non-empty list is shown.
 */
class LikesActivity$1 implements ZeriListAdapter.ClickLis {
    public final LikesActivity activity;
    public LikesActivity$1(LikesActivity likesActivity) {
        activity = likesActivity;
    }
    
    @Override
    public void onDetailClick(ZeriModel model) {
        final Intent intent = new Intent(activity, LHLActivity.class);
        // LHLActivity receives the chosen day under this key.
        intent.putExtra("intent_key_zeri_date_string", model.dateStr);
        activity.startActivity(intent);
    }
    
    @Override
    public void onSecondaryClick(ZeriModel model) {
        // The row leaves the list at once, and the database delete follows in the background.
        activity.adapter.items.remove(model);
        activity.adapter.notifyDataSetChanged();
        TaskExecutor.execute(new LikesActivity$1$1(this, model));
        
        // Checked after the removal, so deleting the last row swaps in the empty view.
        if (activity.adapter.items.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onPrimaryClick(ZeriModel model) {
    }
}
