package com.evrenia.compass.tools.lhl.zeri;

/**
 * Runs a single database write through the owning activity's dao.
 */
public final class ZeriNotifyTask implements Runnable {
    public final ZeriModel model;
    public final ZeriDetailActivity.DayItemClickListener owner;
    public final int action;

    public ZeriNotifyTask(ZeriDetailActivity.DayItemClickListener owner, ZeriModel model, int action) {
        this.action = action;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void run() {
        // action 0 stores the model, any other value removes it by its key
        switch (action) {
            case 0:
                this.owner.activity.database.likeDao().insert(model);
                return;
            default:
                // Removal matches on model.dateStr alone, so the date must be the one the row was
                // stored with.
                this.owner.activity.database.likeDao().deleteByDateStr(model.dateStr);
        }
    }
}
