package com.evrenia.compass.tools.lhl.like;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.lhl.zeri.ZeriListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored liked days and returns the dates the user deleted when leaving by back.
 */
public class LikesActivity extends BaseUpActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Gets one dateStr per deleted row, so a date can appear more than once.
     */
    public final ArrayList<String> likedDates = new ArrayList<>();
    
    public RecyclerView recyclerView;
    public View emptyView;
    public ZeriListAdapter adapter;
    
    @Override
    public void onBackPressed() {
        // Hand the dates removed from the likes list back to the caller
        final Intent intent = new Intent();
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
        // Shared application-wide instance. The same database backs every screen that calls
        // getDatabase.
        database = AppDatabase.getDatabase(this);
        
        // Load the liked days off the UI thread, then show them
        new Thread(() -> {
            List likes = database.likeDao().getAll();
            // LikesListUpdater attaches the click handler only when at least one row loaded. An
            // empty result leaves no handler.
            runOnUiThread(new LikesListUpdater(this, likes));
        }).start();
    }
}
