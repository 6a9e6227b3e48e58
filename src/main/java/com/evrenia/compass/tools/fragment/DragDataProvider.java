/*
 * Drag-list data provider whose initData fills dataById with 31 entries keyed 0 to 30, each
 * pairing a view id with a drawable. setData inserts an item into dataItems at a position,
 * moveItem relocates an item and its id in step and reports the new id order through
 * dataChangedCallBack, and removeItem takes an item out of dataItems by index.
 */
package com.evrenia.compass.tools.fragment;

import com.evrenia.compass.tools.R;
import java.util.List;

public class DragDataProvider extends BaseDragDataProvider {


    public DragDataProvider(List<Integer> ids) {
        super(ids);
    }


    @Override
    public final void initData() {

        // Every entry passes 0 and null in the second and fourth places; the ads that fragment1
        // inserts pass 1 and an ad view there instead, and Fragment1ItemAdapter treats an entry as
        // an ad only when that last value is a NativeExpressADView, so these all bind as plain
        // items.
        dataById.put(0, new ConcreteData(R.id.pm_old_0, 0, R.drawable.lpp0, null));
        dataById.put(1, new ConcreteData(R.id.pm_old_1, 0, R.drawable.lpp1, null));
        dataById.put(2, new ConcreteData(R.id.pm_old_2, 0, R.drawable.lpp2, null));
        dataById.put(3, new ConcreteData(R.id.pm_old_3, 0, R.drawable.lpp3, null));
        dataById.put(4, new ConcreteData(R.id.pm_old_4, 0, R.drawable.lpp4, null));
        dataById.put(5, new ConcreteData(R.id.pm_old_5, 0, R.drawable.lpp5, null));
        dataById.put(6, new ConcreteData(R.id.pm_old_6, 0, R.drawable.lpp6, null));
        dataById.put(7, new ConcreteData(R.id.pm_old_7, 0, R.drawable.lpp7, null));
        dataById.put(8, new ConcreteData(R.id.pm_old_8, 0, R.drawable.lpp8, null));
        dataById.put(9, new ConcreteData(R.id.pm_old_9, 0, R.drawable.lpp9, null));
        dataById.put(10, new ConcreteData(R.id.pm_old_10, 0, R.drawable.lpp10, null));
        dataById.put(11, new ConcreteData(R.id.pm_old_11, 0, R.drawable.lpp11, null));
        dataById.put(12, new ConcreteData(R.id.pm_old_12, 0, R.drawable.lpp12, null));
        dataById.put(13, new ConcreteData(R.id.pm_old_13, 0, R.drawable.lpp13, null));
        dataById.put(14, new ConcreteData(R.id.pm_old_14, 0, R.drawable.lpp14, null));
        dataById.put(15, new ConcreteData(R.id.pm_old_15, 0, R.drawable.lpp15, null));
        dataById.put(16, new ConcreteData(R.id.pm_old_16, 0, R.drawable.lpp16, null));
        dataById.put(17, new ConcreteData(R.id.pm_old_17, 0, R.drawable.lpp17, null));
        dataById.put(18, new ConcreteData(R.id.pm_old_18, 0, R.drawable.lpp18, null));
        dataById.put(19, new ConcreteData(R.id.pm_old_19, 0, R.drawable.lpp19, null));
        dataById.put(20, new ConcreteData(R.id.pm_old_20, 0, R.drawable.lpp20, null));
        dataById.put(21, new ConcreteData(R.id.pm_old_21, 0, R.drawable.lpp21, null));
        dataById.put(22, new ConcreteData(R.id.pm_old_22, 0, R.drawable.lpp22, null));
        dataById.put(23, new ConcreteData(R.id.pm_old_23, 0, R.drawable.lpp23, null));
        dataById.put(24, new ConcreteData(R.id.pm_old_24, 0, R.drawable.lpp24, null));
        dataById.put(25, new ConcreteData(R.id.pm_old_25, 0, R.drawable.lpp25, null));
        dataById.put(26, new ConcreteData(R.id.pm_old_26, 0, R.drawable.lpp26, null));
        dataById.put(27, new ConcreteData(R.id.pm_old_27, 0, R.drawable.lpp27, null));
        dataById.put(28, new ConcreteData(R.id.pm_old_28, 0, R.drawable.lpp28, null));
        dataById.put(29, new ConcreteData(R.id.pm_old_29, 0, R.drawable.lpp29, null));
        dataById.put(30, new ConcreteData(R.id.pm_old_30, 0, R.drawable.lpp30, null));


    }


@Override
public final int getSourceSize() {
    // Counts the entries put by initData, 31 here, not the current length of dataItems.
    return dataById.size();
}

@Override
public final void setData(int dataPosition, ConcreteData data) {
    // add() inserts, so every item from dataPosition on moves one place right and the list grows
    // by one. Nothing happens when dataItems is null.
    if(dataItems!=null) {
        dataItems.add(dataPosition, data);
    }
}


    @Override
    public final void moveItem(int fromPosition, int toPosition) {
        // Equal positions return before any list changes, so the callback does not fire.
        if (fromPosition == toPosition) {
            return;
        }

        // Both lists lose and regain the item at the same indexes so they stay aligned; moving 3
        // to 1 in [A,B,C,D] gives [A,B,C] and then [A,D,B,C] in each list.
        final ConcreteData item = (ConcreteData) dataItems.remove(fromPosition);

        final Integer id = itemIds.remove(fromPosition);

        dataItems.add(toPosition, item);
        itemIds.add(toPosition, id);

        if(dataChangedCallBack!=null) {
            // The callback receives the itemIds field itself, already in its new order.
            dataChangedCallBack.onDataChanged(itemIds);
        }

    }




     /**
      * 删除指定位置item
      */
    @Override
     public final void removeItem(int position) {
         //noinspection UnnecessaryLocalVariable
         final ConcreteData removedItem = (ConcreteData) dataItems.remove(position);
     }


}
