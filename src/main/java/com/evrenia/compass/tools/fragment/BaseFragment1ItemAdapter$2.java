package com.evrenia.compass.tools.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Type-1 rows span the whole grid row and all other rows take one span. With a span count of 2, a
 * special row takes 2.
 */
class BaseFragment1ItemAdapter$2 extends GridLayoutManager.SpanSizeLookup {
    public final BaseFragment1ItemAdapter adapter;
    public final GridLayoutManager layoutManager;

    public BaseFragment1ItemAdapter$2(Fragment1ItemAdapter fragment1ItemAdapter, GridLayoutManager gridLayoutManager) {
        this.adapter = fragment1ItemAdapter;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        return this.adapter.getItemViewType(i) != 1 ? 1 : this.layoutManager.getSpanCount();
    }
}
