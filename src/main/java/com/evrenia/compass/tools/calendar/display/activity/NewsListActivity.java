/*
 * Shows subscribed news categories as swipeable pages, with a tab strip over a ViewPager and one
 * NewsChildFragment per category. mNewsCategories and mArrFragment are parallel lists that share
 * indices. The adapter, the tab strip and onPageSelected all read them by position, so any reorder
 * must move the same entry in both. Categories are loaded in onCreate before initView builds the
 * views. Later reorders arrive as in-app broadcasts: UpdateReceiver calls resetCategories and then
 * returns the pager to the category that was showing.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.calendar.display.fragment.NewsChildFragment;
import com.evrenia.compass.tools.calendar.module.model.NewsCategory;
import com.evrenia.compass.tools.calendar.util.HandlerUtils;
import com.evrenia.compass.tools.calendar.util.StringUtils;
import com.evrenia.compass.tools.calendar.widget.categorytab.CategoryTabStrip;
import com.evrenia.compass.tools.calendar.widget.subscribe.ManageCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道列表
 */
public class NewsListActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    public static final String TAG = "NewsListActivity";
    /**
     * Action of the broadcast the receiver listens for. The extras "update", "startPosition" and
     * "endPosition" request a reorder, and "setCurrent" with "index" requests a page jump.
     */
    public static final String RECEIVE_UPDATE = "receive_update";

    /**
     * Registered in onResume only while null and released in onDestroy, so it stays registered
     * across pause and resume.
     */
    protected UpdateReceiver mUpdateReceiver;

    /**
     * tab View
     */
    private CategoryTabStrip mTabs;
    /**
     * 分类列表
     */
    public List<NewsCategory> mNewsCategories = new ArrayList<NewsCategory>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);

        resetCategories(0, 0, false);
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();

        if (mUpdateReceiver == null) {
            final IntentFilter filter = new IntentFilter(RECEIVE_UPDATE);
            mUpdateReceiver = new UpdateReceiver();
            // Not exported, so only broadcasts sent from within this app reach it.
            ContextCompat.registerReceiver(this, mUpdateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mUpdateReceiver != null) {
            unregisterReceiver(mUpdateReceiver);
            mUpdateReceiver = null;
        }

    }

    /**
     * 重新整理mNewsCategories,mArrFragment,为ViewPager做准备
     *
     * @param from     被操作项位置
     * @param to       要操作的项位置
     * @param isUpdate 是否有改动
     */
    public void resetCategories(int from, int to, boolean isUpdate) {
        // The update path uses mTabs and mPagerAdapter, so it is valid only after initView has
        // run. onCreate calls this with isUpdate false, before either exists.
        if (isUpdate) {
            // 直接在原有基础上操作
            NewsCategory cate = mNewsCategories.get(from);
            // Moves the item so it ends up at index to. For [A,B,C,D] with from 1 and to 3,
            // inserting B at 4 gives [A,B,C,D,B], and removing index 1 gives [A,C,D,B]. Moving
            // backward from 3 to 1 inserts D at 1, which shifts the old copy to index 4; removing
            // it gives [A,D,B,C].
            if (from < to) {
                mNewsCategories.add(to + 1, cate);
                mNewsCategories.remove(from);
            } else {
                mNewsCategories.add(to, cate);
                mNewsCategories.remove(from + 1);
            }
            mTabs.notifyDataSetChanged();

            // The same move is applied to the fragment list so each fragment stays at its
            // category's index.
            NewsChildFragment Fragment = mArrFragment.get(from);
            if (from < to) {
                mArrFragment.add(to + 1, Fragment);
                mArrFragment.remove(from);
            } else {
                mArrFragment.add(to, Fragment);
                mArrFragment.remove(from + 1);
            }
            mPagerAdapter.notifyDataSetChanged();
        } else {
            // 全部重新赋值
            mNewsCategories = ManageCategory.getManage(AppContext.getInstance(this).
                    getSubscribeSQLHelper()).getNewsCategories();
            // Each fragment receives its index and its category when it is created.
            int size = mNewsCategories.size();
            for (int i = 0; i < size; i++) {
                mArrFragment.add(NewsChildFragment.newInstance(i,
                        mNewsCategories.get(i), 0));
            }
        }
    }

    private PagerAdapter mPagerAdapter;
    public ViewPager mViewPager;
    public List<NewsChildFragment> mArrFragment = new ArrayList<NewsChildFragment>();

    public NewsCategory mNewsCategory;

    private void initView() {
        findViewById(R.id.iv_topbar_left).setOnClickListener(this);

        mTabs = findViewById(R.id.fragment_homenews_category_strip);

        mViewPager = findViewById(R.id.fragment_homenews_viewpager);

        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        // The ViewPager reports no selection for the page it starts on, so the first page's news
        // is loaded by calling onPageSelected(0) after a 350 ms delay.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 初始化第一屏幕,加载第一个view
                onPageSelected(0);

            }
        }, 350);

        mTabs.setViewPager(mViewPager);
    }

    /**
     * 接收广播
     */
    private class UpdateReceiver extends BroadcastReceiver {

        // 接收广播后所作的动作
        public void onReceive(Context context, Intent intent) {
            // 是否需要刷新Viewpager
            boolean update = intent.getBooleanExtra("update", false);
            if (update) {
                int from = intent.getIntExtra("startPosition", 0);
                int to = intent.getIntExtra("endPosition", 0);
                if (from == to) {
                    return;
                }
                // After the move, this finds the category that was selected before it and jumps to
                // its new index without animation. The visible page then keeps showing the same
                // category.
                resetCategories(from, to, true);
                for (int i = 0; i < mNewsCategories.size(); i++) {
                    if (StringUtils.equals(mNewsCategories.get(i).getTitle_cn(),
                            mNewsCategory.getTitle_cn())) {
                        if (mViewPager.getCurrentItem() != i) {
                            mViewPager.setCurrentItem(i, false);
                        }
                        return;
                    }
                }
                return;
            }

            boolean setCurrent = intent.getBooleanExtra("setCurrent", false);
            if (setCurrent) {
                int position = intent.getIntExtra("index", 0);
                mViewPager.setCurrentItem(position, false);
                return;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /*
     * 根据ViewPager当前的Item去集合中获取对应的NewsChildFragment，并加载当前分类的新闻
     */
    @Override
    public void onPageSelected(int position) {
        // Remembers the selected category so a later reorder can find it again by its title_cn.
        mNewsCategory = mNewsCategories.get(position);
        mArrFragment.get(position).loadCurrentCategoryNews();
    }

    /**
     * Viewpager 适配器
     *
     */
    public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mArrFragment.get(position);
        }

        @Override
        public int getCount() {
            return mNewsCategories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mNewsCategories.get(position).getTitle_cn();
        }
        
         @Override
         public int getItemPosition(Object object)   
         {   
             // Reports every page as changed. After a reorder, notifyDataSetChanged then makes the
             // adapter fetch pages again from getItem at their new positions instead of keeping
             // the old placement.
             return POSITION_NONE;
         }
    }

    /**
     * Only the top bar back button is handled, and it closes the screen.
     */
    public void eventTouch(View _v) {
        int nId = _v.getId();
        if (R.id.iv_topbar_left == nId) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        eventTouch(view);
    }

}
