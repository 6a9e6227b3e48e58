/*
 * Holds one category's icon resource id, display name and list of item names, all set once in the
 * constructor.
 */
package com.evrenia.compass.tools.lhl.zeri;

import java.util.List;

public class ZeriCategory {
    public final int iconResId;
    public final String name;
    public final List items;

    public ZeriCategory(int iconResId, String name, List items) {
        this.name = name;
        this.items = items;
        this.iconResId = iconResId;
    }
}
