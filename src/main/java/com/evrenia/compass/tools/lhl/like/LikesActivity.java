/*
 * Shows the stored ZeriModel days and lets the user open or remove them. onCreate loads all rows
 * on a worker thread and posts them to LikesListUpdater, which fills the adapter and installs
 * LikeItemClickListener. A secondary click drops the item from the list at once and deletes its
 * row through DeleteLikeTask, which then records its dateStr in likedDates. On back, likedDates
 * goes to the calling activity as the result.
 */
package com.evrenia.compass.tools.lhl.like;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.util.TaskExecutor;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.lhl.LHLActivity;
import com.evrenia.compass.tools.lhl.zeri.ZeriListAdapter;
import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

import java.util.ArrayList;
import java.util.List;

public class LikesActivity extends BaseUpActivity {
    public static final int DEFAULT_INDEX = 0;
    public final ArrayList<String> likedDates = new ArrayList<>();
    
    public RecyclerView recyclerView;
    public View emptyView;
    public ZeriListAdapter adapter;
    
    @Override
    public void onBackPressed() {
        // Hand the dates removed from the likes list back to the caller
        final Intent intent = new Intent();
        // The list holds a dateStr for each DeleteLikeTask that has finished by now, and it is
        // empty when nothing was removed.
        intent.putStringArrayListExtra("resultKey", likedDates);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    public AppDatabase database;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_like);
        
        this.recyclerView = this.findViewById(R.id.rvLikeList);
        this.emptyView = this.findViewById(R.id.llEmptyView);
        
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZeriListAdapter(this);
        adapter.showToggles = true;
        recyclerView.setAdapter(adapter);
        database = AppDatabase.getDatabase(this);
        
        // Load the liked days off the UI thread, then show them
        new Thread(() -> {
            // Room rejects main-thread queries unless they are allowed, and getDatabase does not
            // allow them; the views are touched only inside LikesListUpdater on the UI thread.
            List likes = database.likeDao().getAll();
            runOnUiThread(new LikesListUpdater(this, likes));
        }).start();
    }

    static class LikeItemClickListener implements ZeriListAdapter.ClickLis {
        public final LikesActivity activity;
        public LikeItemClickListener(LikesActivity likesActivity) {
            activity = likesActivity;
        }
    
        @Override
        public void onDetailClick(ZeriModel model) {
            final Intent intent = new Intent(activity, LHLActivity.class);
            // LHLActivity receives the chosen day's dateStr under this extra key.
            intent.putExtra("intent_key_zeri_date_string", model.dateStr);
            activity.startActivity(intent);
        }
    
        @Override
        public void onSecondaryClick(ZeriModel model) {
            // Removing the item and notifying updates the screen first, so the entry disappears
            // while the database delete is still pending.
            activity.adapter.items.remove(model);
            activity.adapter.notifyDataSetChanged();
            TaskExecutor.execute(new DeleteLikeTask(this, model));
        
            // Removing the last entry switches to the empty view; otherwise the list stays
            // visible.
            if (activity.adapter.items.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            }
        }
    
        @Override
        public void onPrimaryClick(ZeriModel model) {
        }
    }

    static class DeleteLikeTask implements Runnable {
        public final LikeItemClickListener owner;
        public final ZeriModel model;

        public DeleteLikeTask(LikeItemClickListener liker, ZeriModel item) {
            owner = liker;
            model = item;
        }
    
        @Override
        public void run() {
            owner.activity.database.likeDao().delete(model);
            // The date is recorded only after delete returns, so a delete that throws is never
            // reported to the caller.
            owner.activity.likedDates.add(model.dateStr);
        }
    }
}
