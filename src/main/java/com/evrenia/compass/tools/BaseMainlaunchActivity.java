/*
 * Runs the app's main screen: three fragments in a ViewPager kept in step with a bottom navigation
 * bar. Tapping a tab moves the pager through onTabSelected, and swiping fires
 * PageSelectedListener, which selects the matching tab. The pager adapter reads the outer
 * fragments list, so onCreate fills that list before it attaches the adapter. Back shows an exit
 * dialog whose confirm button reports the process end to MobclickAgent and finishes the activity.
 * onCreate also schedules a rating prompt, and onPause and onResume report lifecycle to
 * MobclickAgent.
 */
package com.evrenia.compass.tools;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Insets;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cc.common.help.HelperManager;
import com.cc.common.ui.BaseActivity;
import com.cc.common.util.RateUtils;
import com.cc.common.util.TaskExecutor;
import com.evrenia.compass.tools.fragment.fragment1;
import com.evrenia.compass.tools.fragment.fragment2;
import com.evrenia.compass.tools.fragment.fragment4;
import com.evrenia.compass.tools.helper.sensorcontroller.SensorController;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint({"NonConstantResourceId"})
public class BaseMainlaunchActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    public BottomNavigationBar bottomNavigationBar;
    public fragment1 compassFragment;
    public fragment2 toolsFragment;
    public fragment4 settingsFragment;
    public ViewPager viewPager;
    // Pages in pager order. Indexes 0, 1 and 2 must line up with the three tabs added to the bar,
    // since both directions pass positions through unchanged.
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    // Built once in onCreate. onBackPressed calls show on it directly, so it relies on onCreate
    // having run first.
    public AlertDialog exitDialog;

    // A non-static inner class, so it can read the outer fragments list. getCount and getItem are
    // plain lookups in that list.
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            // With this behavior, only the page on screen is moved to the resumed state, and the
            // other pages stay at most started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Override
    public final void onTabSelected(int position) {
        // Page selection then calls selectTab back with callbacks on. ViewPager ignores a request
        // for the item it already shows, so this does not loop.
        viewPager.setCurrentItem(position);
    }

    @Override
    public final void onTabUnselected(int position) {
    }

    @Override
    public final void onTabReselected(int position) {
    }


    @Override
    public final void onBackPressed() {
        // Replaces the default back behavior, so the activity closes only through the dialog's
        // confirm button.
        exitDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainlaunch);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DecimalFormat df = new DecimalFormat("#,##0");
        DecimalFormat df1 = new DecimalFormat("#,##0.0");
        DecimalFormat df2 = new DecimalFormat("#,##0.00");
        DecimalFormat df7 = new DecimalFormat("#,##0.0000000");
        getResources();
        DisplayMetrics dm = new DisplayMetrics();
        int nScreenWidth;
        int hasNav;
        int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();
            Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            Rect bounds = metrics.getBounds();
            nScreenWidth = bounds.width();
            hasNav = insets.left;
            height = bounds.height();
        } else {
            DisplayMetrics m = new DisplayMetrics();
            final Display d = getWindowManager().getDefaultDisplay();
            d.getMetrics(m);
        }
        SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        SensorController sensorController = new SensorController(this, mSensorManager);

        viewPager = findViewById(R.id.viewPager);

        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_compass, "罗盘"));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_tools, "工具"));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_settings, "设置"));
        bottomNavigationBar.setActiveColor(R.color.primarybutton);
        // The items and the first position must be set before initialise, which builds the tab
        // views from them.
        bottomNavigationBar.setFirstSelectedPosition(0);
        bottomNavigationBar.initialise();

        // Registered after the bar is built, so from here on tab taps drive the pager.
        bottomNavigationBar.setTabSelectedListener(this);

        compassFragment = new fragment1();
        toolsFragment = new fragment2();
        settingsFragment = new fragment4();

        // Added in tab order (compass, tools, settings) to match the labels given to the bar
        // above.
        fragments.add(compassFragment);
        fragments.add(toolsFragment);
        fragments.add(settingsFragment);


        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // With three pages, a limit of 3 keeps every page attached. From page 0, pages 1 and 2 are
        // both within range, so switching never destroys and rebuilds a fragment's view.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        // Covers the swipe direction, which onTabSelected does not.
        viewPager.addOnPageChangeListener(new PageSelectedListener(this));

        // The guard means only one dialog is ever built for this activity instance.
        if (exitDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            LayoutInflater inflater = LayoutInflater.from(this);
            View exitView = inflater.inflate(R.layout.dialog_exitapp, null);
            ViewGroup adGroup = exitView.findViewById(R.id.adgroup_dialog_exitkill);
            // Confirm ends the app through ExitConfirmListener. The dialog dismisses itself after
            // either button, so cancel needs no work of its own.
            dialog.setPositiveButton("退出", new ExitConfirmListener(this));

            dialog.setNegativeButton("取消", new ExitCancelListener());

            dialog.setView(exitView);
            exitDialog = dialog.create();
        }

        HelperManager.getInstance(this);
        ViewGroup adGroupMain = this.findViewById(R.id.adgroup_mainlaunch);

        RateUtils rateUtils = new RateUtils(this);
        // ensureMainHandler runs first so that mainHandler exists before postDelayed uses it. The
        // delay of 10 * 1000 ms runs the rating check ten seconds after creation.
        TaskExecutor.ensureMainHandler();
        TaskExecutor.mainHandler.postDelayed(new ShowRateTask(rateUtils), 10 * 1000);

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mainlaunch, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onResume so that MobclickAgent sees each span the screen spends in the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final String getPrivacyUrl() {
        return "https://docs.example/zprivacy.html?p0=gztl&p1=00000010";
    }

    @Override
    public final String getUserUrl() {

        return "https://docs.example/tlUser.html";
    }

    // Static, so the delayed task holds only the RateUtils and no implicit reference to the
    // activity. showIfNeeded decides whether anything appears.
    static class ShowRateTask implements Runnable {
        public final RateUtils utils;

        public ShowRateTask(RateUtils utils) {
            this.utils = utils;
        }

        public final void run() {
            this.utils.showIfNeeded();
        }
    }

    // A static nested listener that keeps an explicit activity field in place of an implicit outer
    // reference.
    static class PageSelectedListener implements ViewPager.OnPageChangeListener {
        public final BaseMainlaunchActivity activity;

        public PageSelectedListener(BaseMainlaunchActivity baseMainlaunchActivity) {
            this.activity = baseMainlaunchActivity;
        }

        public final void onPageScrollStateChanged(int state) {
        }

        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public final void onPageSelected(int position) {
            BaseMainlaunchActivity baseMainlaunchActivity = this.activity;
            // Passing true runs the bar's listener, which lands on this activity's onTabSelected
            // or onTabReselected.
            baseMainlaunchActivity.bottomNavigationBar.selectTab(position, true);
        }
    }

    static class ExitConfirmListener implements DialogInterface.OnClickListener {
        public ExitConfirmListener(BaseMainlaunchActivity baseMainlaunchActivity) {
            this.activity = baseMainlaunchActivity;
        }    public final BaseMainlaunchActivity activity;

        public final void onClick(DialogInterface dialogInterface, int i) {
            BaseMainlaunchActivity baseMainlaunchActivity = this.activity;
            // Reports the process end to MobclickAgent before calling finish, which closes this
            // activity only.
            MobclickAgent.onKillProcess(baseMainlaunchActivity);
            baseMainlaunchActivity.finish();
        }
    }

    // Does nothing on click, so the dialog's own dismissal is the whole effect of cancel.
    static class ExitCancelListener implements DialogInterface.OnClickListener {
        public final void onClick(DialogInterface dialogInterface, int i) {
        }

        public ExitCancelListener() {
        }
    }
}
