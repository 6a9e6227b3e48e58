/*
 * Runs on the UI thread with the rows loaded by LikesActivity and switches the screen between the
 * list and its empty view.
 */
package com.evrenia.compass.tools.lhl.like;

import android.view.View;

import com.evrenia.compass.tools.lhl.zeri.ZeriListAdapter;

import java.util.List;

public final class LikesListUpdater implements Runnable {
  public final LikesActivity activity;
  public final List likes;
  
  public LikesListUpdater(LikesActivity activity, List likes) {
    this.activity = activity;
    this.likes = likes;
  }
  
  @Override
  public void run() {
    LikesActivity activity = this.activity;
    List likes = this.likes;
    // A null or empty result falls through to the empty view, and in that case no click listener
    // is installed.
    if (likes != null) {
      if (likes.size() > 0) {
        activity.emptyView.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        
        ZeriListAdapter adapter = activity.adapter;
        // The adapter keeps this same list, so removals in LikesActivity.LikeItemClickListener change it directly.
        adapter.items = likes;
        adapter.notifyDataSetChanged();
        // The listener is attached only after the adapter holds data, so clicks reach
        // LikeItemClickListener only when there are items.
        activity.adapter.clickListener = new LikesActivity.LikeItemClickListener(activity);
        return;
      }
    }
    
    activity.emptyView.setVisibility(View.VISIBLE);
    activity.recyclerView.setVisibility(View.GONE);
  }
}
