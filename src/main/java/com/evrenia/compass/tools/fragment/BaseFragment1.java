/*
 * Main page fragment that shows today's solar and lunar dates, a drag-to-reorder list whose items
 * open compass screens, and optional links to two external apps. onCreateView fills the date
 * texts, reads the pm_list_is_new preference and calls setupDragList. It also wires the toggle
 * text so that each tap flips and saves the preference, then rebuilds the list. setupDragList
 * restores the stored id order for the current template, builds the matching data provider and
 * saves reordered ids back through the provider's callback. It then installs a drag-and-drop
 * wrapped adapter on recyclerView.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.help.BaseHelperManager;
import com.cc.common.SharePrefInstance;
import com.cc.common.help.HelperManager;
import com.cc.common.util.SharedPreferencesUtil;
import com.cc.common.util.StartActivityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;
import com.evrenia.compass.tools.MainlaunchActivity;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.activity.CompassActNew;
import com.evrenia.compass.tools.compass.activity.CompassActNew2;
import com.evrenia.compass.tools.lhl.LHLActivity;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class BaseFragment1 extends BaseFragement {

    // 切换按钮和标记
    public TextView toggleText;
    /**
     * Starts true but is overwritten from the pm_list_is_new preference in onCreateView before the
     * list is first built.
     */
    public boolean isNewList = true; // true=新版，false=旧版

    public RecyclerView recyclerView;
    public RecyclerViewDragDropManager dragDropManager;
    public RecyclerView.Adapter wrappedAdapter;
    public Fragment1ItemAdapter itemAdapter;
    /**
     * One Gson instance serves both reading and writing the stored id order.
     */
    public final Gson gson = new Gson();
    public FrameLayout contentLayout;

    /**
     * Time of the last accepted item click in milliseconds; the initial 0 lets the first click
     * through.
     */
    public long lastClickTime = 0;

    public BaseDragDataProvider dataProvider;

    /**
     * Setup DnD list
     */
    public final void setupDragList(boolean isNew) {
        // The storage key follows the isNewList field while the provider type follows isNew; every
        // call in this class passes isNewList, so both pick the same template.
        final String groupName = isNewList ? "lp_data_list_new" : "lp_data_list2";

        // The stored value is a JSON array of item ids in display order, written by the callback
        // set below.
        final String currentListJson = SharePrefInstance.getInstance(getActivity()).prefs.getString(groupName);
        if (!TextUtils.isEmpty(currentListJson)) {
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            // The TypeToken subclass carries the List<Integer> element type to Gson. A malformed
            // stored string makes fromJson throw JsonSyntaxException, which is not caught here.
            List<Integer> currentList = gson.fromJson(currentListJson, type);
            dataProvider = isNew ? new DragDataNewProvider(currentList) : new DragDataProvider(currentList);
        } else {
            // Without a stored order, the provider numbers items from 0 to its source size minus
            // one.
            dataProvider = isNew ? new DragDataNewProvider(null) : new DragDataProvider(null);
        }

        // The key is chosen from isNewList when the callback runs, not when it is created.
        dataProvider.dataChangedCallBack = itemIds -> {
            final String listJson = gson.toJson(itemIds);
            SharedPreferencesUtil prefs = SharePrefInstance.getInstance(getActivity()).prefs;
            final String listName = isNewList ? "lp_data_list_new" : "lp_data_list2";
            prefs.saveString(listName, listJson);
        };

        itemAdapter = new Fragment1ItemAdapter(getContext(), recyclerView, dataProvider);
        itemAdapter.setClickListener(data -> {
            long currentTime = System.currentTimeMillis();
            // Clicks less than 800 ms after the last accepted one are dropped. With an accepted
            // click at 1000 ms, a tap at 1500 ms is ignored and one at 1900 ms goes through,
            // because lastClickTime changes only on accepted clicks.
            if (currentTime - lastClickTime < 800) {
                return;
            }
            lastClickTime = currentTime;
            // The new template passes the item id, while the old one passes getViewType(), which
            // the provider returns as the item's resId.
            if (isNew) {
                Intent intent = new Intent(context, CompassActNew2.class);
                intent.putExtra("resultCode", 1);
                intent.putExtra("is_new_pm_type", isNew);
                intent.putExtra("new_pm_type_sp_name", data.getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, CompassActNew.class);
                intent.putExtra("resultCode", 1);
                intent.putExtra("is_new_pm_type", isNew);
                intent.putExtra("old_pm_res_id", data.getViewType());
                startActivity(intent);
            }

        });

        // A rebuilt list (template toggle) detaches the previous manager from the RecyclerView.
        if (dragDropManager != null) {
            dragDropManager.release();
        }
        dragDropManager = new RecyclerViewDragDropManager();
        // A null drawable means no shadow is drawn under the dragged item.
        dragDropManager.setDraggingItemShadowDrawable(null);
        // start dragging after long press
        dragDropManager.setInitiateOnLongPress(true);
        // With long press as the only trigger, a drag starts only after the item is held for 750
        // ms.
        dragDropManager.setInitiateOnMove(false);
        dragDropManager.setLongPressTimeout(750);

        // While dragging, the item animates in over 250 ms and is drawn at 80% opacity, 1.3 times
        // its size and tilted 15 degrees.
        dragDropManager.setDragStartItemAnimationDuration(250);
        dragDropManager.setDraggingItemAlpha(0.8f);
        dragDropManager.setDraggingItemScale(1.3f);
        dragDropManager.setDraggingItemRotation(15f);
        //adapter
        wrappedAdapter = dragDropManager.createWrappedAdapter(itemAdapter); // wrap for dragging

        final GeneralItemAnimator animator = new DraggableItemAnimator();

        recyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
        recyclerView.setItemAnimator(animator);

        dragDropManager.attachRecyclerView(recyclerView);

        // onInitData runs after every rebuild, including each template toggle, not only on first
        // creation.
        onInitData();
    }

    // 美团/饿了么按钮
    public View meituanButton;
    public View elemeButton;
    public View appLinksLayout;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment1, container, false);
        recyclerView = root.findViewById(R.id.recyclerview);

        // 日期信息设置
        Date today = new Date();
        // All date texts come from one Lunar built from the current time, so they show the moment
        // the view was created.
        Lunar lunar = new Lunar(today);
        TextView lunarDate = root.findViewById(R.id.textview_lunar_date);
        TextView calendarDate = root.findViewById(R.id.textview_calendar_date);
        TextView lunarGanzhi = root.findViewById(R.id.textview_lunar_ganzhi);
        Solar solar = lunar.getSolar();
        // The solar line reads year年month月day日, then 星期 and the weekday name taken from
        // SolarUtil.WEEK at index getWeek().
        calendarDate.setText(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 星期" + SolarUtil.WEEK[solar.getWeek()]);
        lunarDate.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + "日");
        // The ganzhi line joins the year, month, day and hour ganzhi. The zodiac animal comes from
        // SHENGXIAO at the year branch index plus one, the same offset buildGodsList uses for
        // stems.
        StringBuilder result = new StringBuilder().append(lunar.getYearInGanZhi()).append("(").append(LunarUtil.SHENGXIAO[lunar.getYearZhiIndex() + 1]).append(")年 ").append(lunar.getMonthInGanZhi()).append("月 ").append(lunar.getDayInGanZhi()).append("日 ").append(lunar.getTimeInGanZhi()).append("时");
        lunarGanzhi.setText(result);
        root.findViewById(R.id.tool_card).setOnClickListener(v -> {
            startActivity(new Intent(context, LHLActivity.class));
        });

        contentLayout = root.findViewById(R.id.content_layout);
        recyclerView = root.findViewById(R.id.recyclerview);
        toggleText = root.findViewById(R.id.toggle_text);

        // The preference defaults to true, so the first run shows the new-template list.
        isNewList = SharePrefInstance.getInstance(getActivity()).prefs.getBoolean("pm_list_is_new", true); // true为新版
        setupDragList(isNewList);

        // 设置初始显示文字
        if(isNewList){
            // The toggle shows the template it switches to: the old-template label while the new
            // list is shown, and the reverse.
            toggleText.setText(R.string.old_pm_list_template);
        }else{
            toggleText.setText(R.string.new_pm_list_template);
        }
        toggleText.setOnClickListener(view -> {
            SharedPreferencesUtil prefs = SharePrefInstance.getInstance(getActivity()).prefs;
            // The flipped value is saved before isNewList changes, so the stored flag matches the
            // list that setupDragList is about to build.
            prefs.saveBoolean("pm_list_is_new", !isNewList);
            isNewList = !isNewList;
            setupDragList(isNewList);
            if (isNewList) {
                toggleText.setText(R.string.old_pm_list_template);
            } else {
                toggleText.setText(R.string.new_pm_list_template);
            }
        });

        // 初始化美团/饿了么按钮
        HelperManager.getInstance(requireActivity()).getClass();
        // Both URLs are read once here and captured by the click listeners below.
        final String meituanUrl = BaseHelperManager.getConfig().mtUrl;
        HelperManager.getInstance(requireActivity()).getClass();
        final String elemeUrl = BaseHelperManager.getConfig().elmUrl;

        meituanButton = root.findViewById(R.id.meituanButton);
        elemeButton = root.findViewById(R.id.elemeButton);
        appLinksLayout = root.findViewById(R.id.appLinksLayout);
        // 根据URL有效性设置按钮可见性
        if (TextUtils.isEmpty(meituanUrl) && TextUtils.isEmpty(elemeUrl)) {
            // 情况1：两个都没有，隐藏整个布局
            appLinksLayout.setVisibility(View.GONE);
        } else {
            // 情况2/3：至少有一个，隐藏没有URL的按钮
            if (TextUtils.isEmpty(meituanUrl)){
                // Because the second check is an else-if, at most one button is hidden here, and
                // with both URLs set neither is.
                meituanButton.setVisibility(View.GONE);
            }
            else if (TextUtils.isEmpty(elemeUrl)) {
                elemeButton.setVisibility(View.GONE);
            }
        }

        // 美团按钮点击
        meituanButton.setOnClickListener(v -> {
            // Listeners are set even on hidden buttons; the URL, package name and label all go to
            // StartActivityUtil.openExternalLink.
            StartActivityUtil.openExternalLink(
                    requireActivity(),
                    meituanUrl,
                    "com.sankuai.meituan", // 美团包名
                    "美团APP"
            );
        });

        // 饿了么按钮点击
        elemeButton.setOnClickListener(v -> {
            StartActivityUtil.openExternalLink(
                    requireActivity(),
                    elemeUrl,
                    "me.ele", // 饿了么包名
                    "饿了么APP"
            );
        });

        return root;
    }

}
