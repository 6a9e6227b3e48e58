/*
 * Builds a launcher grid of tools. onCreateView inflates the layout, refills the LiveItem list,
 * wraps it in a FragmentAdapterCsj on the RecyclerView and registers this fragment as the
 * adapter's click listener. The leading entries depend on whether HelperManager allows ads: four
 * entries when it does, a single chart entry otherwise. Seven fixed tools follow in both cases.
 * onItemClick maps each item's id to the Activity it starts, while onInitData and both ad
 * callbacks are left empty.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.help.HelperManager;
import com.cc.common.help.NativeAdImp;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fs.BzAct;
import com.evrenia.compass.tools.fwcl.FwclAct;
import com.evrenia.compass.tools.leveler.activity.LevelerAct;
import com.evrenia.compass.tools.lhl.LHLActivity;
import com.evrenia.compass.tools.liuyao.LyAct;
import com.evrenia.compass.tools.ljc.LjcActivity;
import com.evrenia.compass.tools.luban.LuBanActivity;
import com.evrenia.compass.tools.mh.MhAct;
import com.evrenia.compass.tools.muyu.MuyuActivity;
import com.evrenia.compass.tools.name.TestNameAct;
import com.evrenia.compass.tools.roulette2.Roulette2Act;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment2 extends BaseFragement implements BaseFragmentAdapterCsj.ClickFragmentF, NativeAdImp {
    /**
     * A new adapter is created each time the view is created.
     */
    public FragmentAdapterCsj adapter;
    /**
     * The list is kept across view creations and cleared before it is refilled, so recreating the
     * view does not duplicate entries.
     */
    public final ArrayList<LiveItem> items = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onADLoaded(List list) {
    }

    @Override
    public void onADClosed(Object ad) {
    }

    public BaseFragment2() {
        new ArrayList<>();
    }

    @Override
    public void onInitData() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        context.getResources();
        items.clear();
        // The answer selects the leading entries: true gives 4 + 7 = 11 items, and false gives 1 +
        // 7 = 8.
        boolean show = HelperManager.getInstance(getActivity()).isAdAllowed(false);
        if (show) {
            // Each entry's id is an R.id constant, and onItemClick compares it to pick the
            // Activity to launch.
            items.add(new LiveItem(R.id.layout_mh, R.drawable.icon_dzt, getString(R.string.gy_muhang), true));
            items.add(new LiveItem(R.id.layout_ly, R.drawable.icon_lyyggz, getString(R.string.gy_liuyao), true));
            items.add(new LiveItem(R.id.layout_bz4zpz, R.drawable.icon_fsljlx, "四柱排盘", true));
            items.add(new LiveItem(R.id.layout_xmcs, R.drawable.icon_bsqmcbcx, "姓名测试", true));
        } else {
            // This entry uses the same id as the four-column chart entry above, so it opens the
            // same Activity under a shorter title.
            items.add(new LiveItem(R.id.layout_bz4zpz, R.drawable.icon_fsljlx, "排盘", true));
        }
        items.add(new LiveItem(R.id.layout_fwcl, R.drawable.icon_easy_measure, "房屋测量", true));
        items.add(new LiveItem(R.id.layout_ljc, R.drawable.icon_ljc, "立极尺", true));
        items.add(new LiveItem(R.id.layout_lbfs_lubanchimini, R.drawable.icon_lbfs_lubanchimini, "鲁班尺", false));
        items.add(new LiveItem(R.id.layout_right_angle, R.drawable.icon_westerze, "老黄历", false));
        items.add(new LiveItem(R.id.layout_level_ruler, R.drawable.icon_pingshuizhixiaochiyishiyong, "水平尺", false));
        items.add(new LiveItem(R.id.layout_Dice, R.drawable.icon_roulette, "随机转盘", false));
        items.add(new LiveItem(R.id.layout_muyu, R.drawable.icon_muyu, "木鱼", false));

        adapter = new FragmentAdapterCsj(context, recyclerView, items);
        // This runs after the adapter has been built from items but before it is attached, so an
        // override sees both.
        onInitData();
        recyclerView.setAdapter(adapter);
        adapter.clickListener = this;
        return v;
    }

    @Override
    public final void onItemClick(final LiveItem item) {
        // The ids are checked in an if-else chain. An id with no matching branch does nothing.
        int id = item.id;
        if (R.id.layout_lbfs_lubanchimini == id) {
            // Each branch starts its Activity from the fragment's stored context with a plain
            // Intent that carries no extras.
            Intent myIntent = new Intent(context, LuBanActivity.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_right_angle == id) {
            context.startActivity(new Intent(context, LHLActivity.class));
        } else if (R.id.layout_level_ruler == id) {
            Intent myIntent = new Intent(context, LevelerAct.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_Dice == id) {
            Intent myIntent = new Intent(context, Roulette2Act.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_xmcs == id) {
            Intent myIntent = new Intent(context, TestNameAct.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_muyu == id) {
            Intent myIntent = new Intent(context, MuyuActivity.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_fwcl == id) {
            Intent myIntent = new Intent(context, FwclAct.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_ljc == id) {
            Intent myIntent = new Intent(context, LjcActivity.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_bz4zpz == id) {
            Intent myIntent = new Intent(context, BzAct.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_mh == id) {
            Intent myIntent = new Intent(context, MhAct.class);
            context.startActivity(myIntent);
        } else if (R.id.layout_ly == id) {
            Intent myIntent = new Intent(context, LyAct.class);
            context.startActivity(myIntent);
        }
    }
}
