package com.evrenia.compass.tools.lhl.like;

import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

/**
 * Runs on TaskExecutor off the UI thread. It deletes the row by id, then records its date for the
 * result.
 */
class LikesActivity$1$1 implements Runnable {
    public final LikesActivity$1 owner;
    public final ZeriModel model;

    public LikesActivity$1$1(LikesActivity$1 liker, ZeriModel item) {
        owner = liker;
        model = item;
    }
    
    @Override
    public void run() {
        owner.activity.database.likeDao().delete(model);
        owner.activity.likedDates.add(model.dateStr);
    }
}
