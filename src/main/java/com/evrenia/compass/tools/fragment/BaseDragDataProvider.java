/*
 * Turns a list of integer ids into an ordered list of draggable data items. The constructor first
 * calls initData so the subclass can fill dataById. It then takes the given id order, or builds
 * ids 0 to getSourceSize()-1 when none is given, and looks up each id in dataById to build
 * dataItems. getItemCount and getItem serve the list from dataItems by position.
 * dataChangedCallBack is a slot that BaseFragment1 fills so the id order gets saved.
 */
package com.evrenia.compass.tools.fragment;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.evrenia.compass.tools.widget.drag.AbstractDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Provides the list data in the order given by the item ids.
 * <p>
 * Derived classes fill {@link #dataById}; this base class resolves the ids to the data items.
 */
public abstract class BaseDragDataProvider extends AbstractDataProvider {
    /**
     * Immutable list entry. The first constructor carries an ad view and an empty spName; the
     * second carries an spName, with viewType 0 and no ad view.
     */
    public static final class ConcreteData extends Data {

        public final long mId;
        public final int viewType;
        public final int resId;
        public final String mLabel;
        public final String spName;

        /**
         * Being transient keeps the ad view out of Java serialization, and Gson also skips
         * transient fields by default.
         */
        public final transient Object adView;

        public ConcreteData(long id, int viewType, int resId, NativeExpressADView adView) {
            this.spName = "";
            mId = id;
            this.viewType = viewType;
            this.resId = resId;
            // The label is the id followed by " - ", so id 7 gives "7 - "; toString returns it.
            mLabel = String.valueOf(id) + " - ";
            this.adView = adView;

        }

        public ConcreteData(String spName, long id, int resId) {
            this.spName = spName;
            this.mId = id;
            this.viewType = 0;
            this.resId = resId;
            this.mLabel = String.valueOf(id) + " - ";
            this.adView = null;
        }


        @Override
        public final long getId() {
            return mId;
        }

        /**
         * Returns resId, not the viewType field; BaseFragment1 passes this value as old_pm_res_id.
         */
        @Override
        public final int getViewType() {
            return resId;
        }

        @Override
        public final String toString() {
            return mLabel;
        }

    }

    public final LinkedList<AbstractDataProvider.Data> dataItems;

    /**
     * When ids are given, this holds the caller's list itself, because the constructor assigns the
     * reference rather than copying it.
     */
    public List<Integer> itemIds = new ArrayList<>();
    public final HashMap<Integer, ConcreteData> dataById = new HashMap<>();


    public BaseDragDataProvider(List<Integer> ids) {
        // initData runs inside the superclass constructor, before any subclass field initializers.
        // dataById already exists at this point because its initializer runs before this
        // constructor body.
        initData();
        if (ids != null) {
            itemIds = ids;
        } else {
            // With no saved order the ids are positions, so a source size of 4 gives [0, 1, 2, 3].
            for (int i = 0; i < getSourceSize(); i++) {
                itemIds.add(i);
            }
        }
        dataItems = new LinkedList<>();
        for (int i = 0; i < itemIds.size(); i++) {
            Integer id = itemIds.get(i);
            // An id with no entry in dataById adds null at that position, since HashMap.get
            // returns null for absent keys.
            dataItems.add(dataById.get(id));
        }
    }

    public DataChangedCallBack dataChangedCallBack;

    public abstract void initData();

    public abstract int getSourceSize();


    @Override
    public final int getItemCount() {
        return dataItems.size();
    }

    @Override
    public final Data getItem(int index) {
        // LinkedList.get walks the list, so each lookup takes time linear in the index.
        if (index < 0 || index >= getItemCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }
        return dataItems.get(index);
    }

    public interface DataChangedCallBack {
        void onDataChanged(List itemIds);
    }

}
