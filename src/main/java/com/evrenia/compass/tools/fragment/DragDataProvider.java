package com.evrenia.compass.tools.fragment;

import java.util.List;

/**
 * Provider with 31 fixed entries keyed 0 to 30.
 */
public class DragDataProvider extends BaseDragDataProvider {


    public DragDataProvider(List<Integer> ids) {
        super(ids);
    }


    @Override
    public final void initData() {

        // Every entry passes 0 as the second argument and null as the last; ad rows built in
        // fragment1 pass 1 and an ad view there instead.
        dataById.put(0, new ConcreteData(2131297158, 0, 2131231047, null));
        dataById.put(1, new ConcreteData(2131297159, 0, 2131231048, null));
        dataById.put(2, new ConcreteData(2131297170, 0, 2131231059, null));
        dataById.put(3, new ConcreteData(2131297181, 0, 2131231070, null));
        dataById.put(4, new ConcreteData(2131297192, 0, 2131231072, null));
        dataById.put(5, new ConcreteData(2131297196, 0, 2131231073, null));
        dataById.put(6, new ConcreteData(2131297197, 0, 2131231074, null));
        dataById.put(7, new ConcreteData(2131297198, 0, 2131231075, null));
        dataById.put(8, new ConcreteData(2131297199, 0, 2131231076, null));
        dataById.put(9, new ConcreteData(2131297200, 0, 2131231077, null));
        dataById.put(10, new ConcreteData(2131297160, 0, 2131231049, null));
        dataById.put(11, new ConcreteData(2131297161, 0, 2131231050, null));
        dataById.put(12, new ConcreteData(2131297162, 0, 2131231051, null));
        dataById.put(13, new ConcreteData(2131297163, 0, 2131231052, null));
        dataById.put(14, new ConcreteData(2131297164, 0, 2131231053, null));
        dataById.put(15, new ConcreteData(2131297165, 0, 2131231054, null));
        dataById.put(16, new ConcreteData(2131297166, 0, 2131231055, null));
        dataById.put(17, new ConcreteData(2131297167, 0, 2131231056, null));
        dataById.put(18, new ConcreteData(2131297168, 0, 2131231057, null));
        dataById.put(19, new ConcreteData(2131297169, 0, 2131231058, null));
        dataById.put(20, new ConcreteData(2131297171, 0, 2131231060, null));
        dataById.put(21, new ConcreteData(2131297172, 0, 2131231061, null));
        dataById.put(22, new ConcreteData(2131297173, 0, 2131231062, null));
        dataById.put(23, new ConcreteData(2131297174, 0, 2131231063, null));
        dataById.put(24, new ConcreteData(2131297175, 0, 2131231064, null));
        dataById.put(25, new ConcreteData(2131297176, 0, 2131231065, null));
        dataById.put(26, new ConcreteData(2131297177, 0, 2131231066, null));
        dataById.put(27, new ConcreteData(2131297178, 0, 2131231067, null));
        dataById.put(28, new ConcreteData(2131297179, 0, 2131231068, null));
        dataById.put(29, new ConcreteData(2131297180, 0, 2131231069, null));
        dataById.put(30, new ConcreteData(2131297182, 0, 2131231071, null));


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
        // An equal pair returns early, so no callback fires for a move that changes nothing.
        if (fromPosition == toPosition) {
            return;
        }

        // Items and ids are removed and reinserted at the same indices, which keeps the two lists
        // aligned. toPosition is read after the removal, so moving 0 to 2 in [a, b, c] gives [b,
        // c, a].
        final ConcreteData item = (ConcreteData) dataItems.remove(fromPosition);

        final Integer id = itemIds.remove(fromPosition);

        dataItems.add(toPosition, item);
        itemIds.add(toPosition, id);

        if(dataChangedCallBack!=null) {
            // The callback receives the live id list itself, already in its new order.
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
