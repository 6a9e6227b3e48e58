package com.evrenia.compass.tools.fragment;

/**
 * A tile of a grid: id is the key that its click handler routes on.
 */
public class LiveItem {
    public final int id;
    public final int iconResId;
    public final String title;
    public final boolean showBadge;

    /**
     * All fields are final, so a tile cannot change after it is built.
     */
    public LiveItem(int id, int iconResId, String title, boolean showBadge) {
        this.id = id;
        this.iconResId = iconResId;
        this.title = title;
        this.showBadge = showBadge;
    }
}
