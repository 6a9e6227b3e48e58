/*
 * Fills a horizontal LinearLayout with one TextView per adapter page. Taps change the pager's
 * page, and the page listener recolours the tabs to match. setViewPager must come first, with an
 * adapter already set, because notifyDataSetChanged reads the pager's adapter.
 */
package com.evrenia.compass.tools.calendar.widget.categorytab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page title of the ViewPager; tapping a tab shows its page.
 */
public class CategoryTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        // Builds the tabs at once, so titles show as soon as the pager is attached.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        // Old tabs are cleared first, so a rebuild after an adapter change leaves exactly one tab
        // per page.
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The index is copied to an effectively final local so the click lambda can capture
            // it.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // The padding is in raw pixels, so the gap does not scale with screen density.
            tab.setPadding(32, 0, 32, 0);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // After a rebuild, the tab of the current page is coloured as selected.
        markSelected(pager.getCurrentItem());
    }

    /**
     * The tab at position turns red and all others dark gray. A position outside the tabs leaves
     * every tab gray.
     */
    private void markSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }
}
