/*
 * Drag-list data provider whose initData fills dataById with four entries keyed 0 to 3, each a
 * title, a view id and a drawable, and getSourceSize reports that map's size. setData inserts into
 * dataItems, moveItem relocates an item and its id together and reports the new id order through
 * dataChangedCallBack, and removeItem takes an item out of dataItems.
 */
package com.evrenia.compass.tools.fragment;

import com.evrenia.compass.tools.R;
import java.util.List;

public class DragDataNewProvider extends BaseDragDataProvider {


    public DragDataNewProvider(List<Integer> ids) {
        super(ids);
    }


    @Override
    public final void initData() {

        dataById.put(0, new ConcreteData("八卦廿四山", R.id.pm_bagua_id, R.drawable.pm_bagua));
        dataById.put(1, new ConcreteData("廿四方位", R.id.pm_ershisi_id, R.drawable.pm_ershisi));
        dataById.put(2, new ConcreteData("综合入门", R.id.pm_basic_integrated_id, R.drawable.pm_basic_integrated));
        dataById.put(3, new ConcreteData("金锁玉关盘", R.id.pm_jinsuoyuguan_id, R.drawable.pm_jinsuoyuguan));


    }


@Override
public final int getSourceSize() {
    return dataById.size();
}

@Override
public final void setData(int dataPosition, ConcreteData data) {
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

        // dataItems and itemIds are kept index-aligned by removing both at fromPosition and
        // reinserting both at toPosition; moving 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A] in
        // each list.
        final ConcreteData item = (ConcreteData) dataItems.remove(fromPosition);

        final Integer id = itemIds.remove(fromPosition);

        dataItems.add(toPosition, item);
        itemIds.add(toPosition, id);

        if(dataChangedCallBack!=null) {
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
