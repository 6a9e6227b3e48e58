package com.evrenia.compass.tools.lhl;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Keeps the navigation highlight in step with the scroll position and restarts the delayed task on
 * every scroll.
 */
class LHLTipsActivity$3 implements NestedScrollView.OnScrollChangeListener {

    public final LHLTipsActivity activity;
    public final NavAdapter adapter;

    public LHLTipsActivity$3(LHLTipsActivity activity, NavAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        int scrollViewHeight = scrollView.getHeight();
        int scrollContentHeight = scrollView.getChildAt(0).getHeight();
        NavAdapter adapter = this.adapter;
        // This is the largest reachable y. For example, 3000 px of content in a 1000 px view gives
        // 2000.
        int scrollAbleHeight = scrollContentHeight - scrollViewHeight;
        LHLTipsActivity activity = this.activity;
        // At the bottom the last entry is selected even if its section's top never scrolls past,
        // as happens with a short final section.
        if (y < scrollAbleHeight) {
            // Stays 0 while y is above every section's top.
            int index = 0;
            // pick the last section whose top has been scrolled past
            for (int i = activity.keyValues.size() - 1; i >= 0; i--) {
                // Every viewId in keyValues must resolve in this activity's layout, or getTop is
                // called on null.
                View itemView = activity.findViewById(((KeyValueObj) activity.keyValues.get(i)).viewId);
                if(y >= itemView.getTop()) {
                    index = i;
                    break;
                }
            }
            adapter.selectedPosition = index;
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectedPosition = activity.keyValues.size() - 1;
            adapter.notifyDataSetChanged();
        }
        int step = LHLTipsActivity.scrollStep;
        activity.resetDelayedTask();
    }
}
