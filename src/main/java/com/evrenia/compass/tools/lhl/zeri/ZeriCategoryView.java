/*
 * Keeps the list of yi or ji category names and their mode for one block of the screen, and pushes
 * that state into its ZeriCategoryAdapter. The load-more view switches between the collapsed
 * nine-item view and the full list. CategoryItemClickListener opens ZeriDetailActivity for a
 * tapped name. root, context and adapter must be set before setItems or a click is handled.
 */
package com.evrenia.compass.tools.lhl.zeri;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrenia.compass.tools.R;

import java.util.List;

public class ZeriCategoryView implements View.OnClickListener {
    public View root;
    public Context context;
    public ZeriCategoryAdapter adapter;
    public List items;
    public boolean yiMode;
    public boolean expanded = false;

    /**
     * A null list keeps the previous items and the load-more visibility, but the mode is still
     * updated and the adapter refreshed. The button shows only above nine items, which matches the
     * adapter's collapsed cap.
     */
    public final void setItems(List list, boolean yi) {
        this.yiMode = yi;
        if (list != null) {
            items = list;
            root.findViewById(R.id.zeri_item_load_more).setVisibility(items.size() > 9 ? View.VISIBLE : View.INVISIBLE);
        }
        adapter.items = items;
        adapter.selected = yiMode;
        adapter.expanded = expanded;
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the load-more view reacts. Each tap flips expanded, swaps the label and pushes the full
     * state again, so the adapter redraws with the new cap.
     */
    public void eventTouch(View v) {
        if (v.getId() == R.id.zeri_item_load_more) {
            expanded = !expanded;
            ((TextView) root.findViewById(R.id.zeri_item_load_more)).setText(expanded ? "收起" : "更多");

            adapter.items = items;
            adapter.selected = yiMode;
            adapter.expanded = expanded;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onClick(View v) {
        eventTouch(v);
    }

    static class CategoryItemClickListener
            implements AdapterView.OnItemClickListener {

        public final ZeriCategoryView categoryView;

        public CategoryItemClickListener(ZeriCategoryView categoryView) {
            this.categoryView = categoryView;
        }

        @Override
        public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
            Intent intent = new Intent(categoryView.context, ZeriDetailActivity.class);
            intent.putExtra("markyi", categoryView.yiMode);
            intent.putExtra("yj_name", (String) categoryView.items.get(i));
            categoryView.context.startActivity(intent);

        }
    }
}
