package com.evrenia.compass.tools.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Type-1 rows span the whole row and others take one span. With this adapter's 2 columns, a
 * special row takes 2.
 */
class BaseFragmentAdapterCsj$2 extends GridLayoutManager.SpanSizeLookup {
    public final BaseFragmentAdapterCsj adapter;
    public final GridLayoutManager layoutManager;

    public BaseFragmentAdapterCsj$2(BaseFragmentAdapterCsj baseFragmentAdapterCsj, GridLayoutManager gridLayoutManager) {
        this.adapter = baseFragmentAdapterCsj;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        return this.adapter.getItemViewType(i) != 1 ? 1 : this.layoutManager.getSpanCount();
    }
}
