package com.evrenia.compass.tools.lhl.zeri;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ZeriCategoryView$1
        implements AdapterView.OnItemClickListener {

    public final ZeriCategoryView categoryView;

    public ZeriCategoryView$1(ZeriCategoryView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position indexes items directly, which holds because the adapter shows them in list
        // order. markyi carries the good or bad mode.
        Intent intent = new Intent(categoryView.context, ZeriDetailActivity.class);
        intent.putExtra("markyi", categoryView.yiMode);
        intent.putExtra("yj_name", (String) categoryView.items.get(i));
        categoryView.context.startActivity(intent);

    }
}
