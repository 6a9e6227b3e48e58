/*
 * Abstract contract for an indexed, reorderable list of items that each expose a long id and a
 * view type; setData takes a BaseDragDataProvider.ConcreteData item for a given position.
 */
package com.evrenia.compass.tools.widget.drag;

import com.evrenia.compass.tools.fragment.BaseDragDataProvider;

public abstract class AbstractDataProvider {
    public static abstract class Data {
        public abstract long getId();

        public abstract int getViewType();
    }

    public abstract int getItemCount();

    public abstract Data getItem(int index);

    public abstract void setData(int position, BaseDragDataProvider.ConcreteData item);

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract void removeItem(int position);
}
