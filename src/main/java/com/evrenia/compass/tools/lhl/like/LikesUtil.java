/*
 * Looks up the shared AppDatabase singleton when constructed and keeps it, along with an untyped
 * List field.
 */
package com.evrenia.compass.tools.lhl.like;

import android.content.Context;

import java.util.List;

public class LikesUtil {
    public final AppDatabase database;
    public List cachedLikes;

    public LikesUtil(Context context) {
        this.database = AppDatabase.getDatabase(context);
    }
}
