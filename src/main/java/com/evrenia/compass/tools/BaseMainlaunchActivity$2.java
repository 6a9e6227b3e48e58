package com.evrenia.compass.tools;

import androidx.viewpager.widget.ViewPager;

class BaseMainlaunchActivity$2 implements ViewPager.OnPageChangeListener {
    public final BaseMainlaunchActivity activity;

    public BaseMainlaunchActivity$2(BaseMainlaunchActivity baseMainlaunchActivity) {
        this.activity = baseMainlaunchActivity;
    }

    /**
     * Scroll callbacks are no-ops; only page selection is handled.
     */
    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Fires for swipes and setCurrentItem alike and passes the new page index to the bottom bar.
     */
    public final void onPageSelected(int position) {
        BaseMainlaunchActivity baseMainlaunchActivity = this.activity;
        baseMainlaunchActivity.bottomNavigationBar.selectTab(position, true);
    }
}
