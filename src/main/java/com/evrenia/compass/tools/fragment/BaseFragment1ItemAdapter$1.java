package com.evrenia.compass.tools.fragment;

import android.view.View;

/**
 * Click handler for one row. It captures the adapter and the item that was bound at that time.
 */
class BaseFragment1ItemAdapter$1 implements View.OnClickListener {
    public final BaseFragment1ItemAdapter adapter;
    public final BaseDragDataProvider.ConcreteData data;

    public BaseFragment1ItemAdapter$1(BaseFragment1ItemAdapter baseFragment1ItemAdapter, BaseDragDataProvider.ConcreteData concreteData) {
        this.adapter = baseFragment1ItemAdapter;
        this.data = concreteData;
    }

    @Override
    public final void onClick(View view) {
        // clickListener is read at click time, so it must still be non-null when the row is
        // tapped.
        this.adapter.clickListener.onItemClick(this.data);
    }
}
