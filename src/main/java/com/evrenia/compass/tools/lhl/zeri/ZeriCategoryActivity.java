/*
 * Shows two tabs above a vertical stack of eight categories, each a header plus a three-column
 * grid driven by a ZeriCategoryView and its ZeriCategoryAdapter. onCreate builds every category
 * view once and records it in categoryViews. The tab state lives in firstTabSelected: updateTabs
 * restyles the tabs and stores the flag, then selectTab hands the new value to every category
 * view. The text sizes must be read before the first updateTabs call, since that call applies
 * them.
 */
package com.evrenia.compass.tools.lhl.zeri;

import android.util.TypedValue;
import com.evrenia.compass.tools.R;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.lhl.ninegrid.CustomGridView;
import com.evrenia.compass.tools.lhl.like.LikesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZeriCategoryActivity extends BaseUpActivity implements View.OnClickListener {
    /**
     * One ZeriCategoryView per category, in the same order as they are added to categoryContainer;
     * selectTab walks this list.
     */
    public final ArrayList categoryViews;
    public LinearLayout categoryContainer;
    public RelativeLayout firstTab;
    public TextView firstTabText;
    public ImageView firstTabIcon;
    public RelativeLayout secondTab;
    public TextView secondTabText;
    public ImageView secondTabIcon;
    /**
     * Starts true, so on create the first tab is styled as selected and each category gets true in
     * its first setItems call.
     */
    public boolean firstTabSelected;
    /**
     * Pixel sizes: the selected size comes from the first tab's text, the unselected one is 8 px
     * smaller.
     */
    public float selectedTextSize;
    public float unselectedTextSize;
    /**
     * Alphas for selected (1.0) and unselected (0.8) tab text.
     */
    public final float selectedAlpha;
    public final float unselectedAlpha;

    public ZeriCategoryActivity() {
        this.categoryViews = new ArrayList();
        this.firstTabSelected = true;
        this.selectedAlpha = 1.0f;
        this.unselectedAlpha = 0.8f;
    }

    /**
     * Only the view with id back_button closes the activity; clicks from any other view do nothing
     * here.
     */
    public void eventTouch(View view) {
        if (view.getId() == R.id.back_button) {
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        this.eventTouch(view);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_zeri_category);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast applies to the dimension before multiplying, so a 10.6 px margin counts as 10,
        // giving 40; on a 1080 px wide screen each item is (1080 - 40) / 3 = 346 px.
        int marginTotal = (int)this.getResources().getDimension(R.dimen.zeri_item_margin) * 4;
        int itemWidth = (displayMetrics.widthPixels - marginTotal) / 3;
        this.categoryContainer = this.findViewById(R.id.category_container);
        this.firstTab = this.findViewById(R.id.first_tab);
        this.secondTab = this.findViewById(R.id.second_tab);
        this.firstTabText = this.findViewById(R.id.yi_text);
        this.secondTabText = this.findViewById(R.id.ji_text);
        this.firstTabIcon = this.findViewById(R.id.first_tab_icon);
        this.secondTabIcon = this.findViewById(R.id.second_tab_icon);
        // getTextSize returns pixels and setTextSize(COMPLEX_UNIT_PX, ...) takes pixels, so the
        // sizes round-trip without scaling.
        this.selectedTextSize = this.firstTabText.getTextSize();
        // Read before updateTabs runs below; a 48 px first tab text gives 40 px when unselected.
        this.unselectedTextSize = this.selectedTextSize - 8.0f;
        this.updateTabs(this.firstTabSelected);
        // Tab clicks go through selectTab so the new flag reaches every category view as well as
        // the tab style.
        this.firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ZeriCategoryActivity.this.selectTab(true);
            }
        });
        this.secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ZeriCategoryActivity.this.selectTab(false);
            }
        });
        this.findViewById(R.id.likes_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ZeriCategoryActivity.this, LikesActivity.class);
                ZeriCategoryActivity.this.startActivity(intent);
            }
        });

        // Eight categories, each with a fixed-size list from Arrays.asList, a drawable id and a
        // display name; the order here is the order on screen.
        ArrayList categories = new ArrayList();
        List hotItems = Arrays.asList(new String[]{"嫁娶", "入宅", "会亲友", "开市", "出行", "订盟", "置产", "盖屋", "祈福"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_hot, "热门", hotItems));
        List marriageItems = Arrays.asList(new String[]{"嫁娶", "订婚", "纳采", "问名", "纳婿", "归宁", "安床", "合帐", "冠笄", "订盟", "进人口"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_marriage, "婚姻", marriageItems));
        List lifeItems = Arrays.asList(new String[]{"会友", "裁衣", "挽面", "开容", "沐浴", "理发", "探病", "见贵", "乘船", "渡水", "针灸", "出行", "移徙", "分居", "剃头", "整手足甲", "会亲友", "赴任", "求医", "治病", "词讼", "教牛马", "求医疗病", "断蚁"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_life, "生活", lifeItems));
        List businessItems = Arrays.asList(new String[]{"开市", "挂匾", "纳财", "求财", "开仓", "买车", "置产", "雇庸", "出货财", "立券", "交易", "安机械", "造车器", "酝酿", "作染", "鼓铸", "造船", "割蜜", "安机", "会友", "立券"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_business, "工商", businessItems));
        List worshipItems = Arrays.asList(new String[]{"祭祀", "祈福", "求嗣", "开光", "塑绘", "齐醮", "斋醮", "酬神", "祀灶", "焚香", "谢土", "出火", "普渡", "行丧", "归岫", "解除", "开生坟", "归岫"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_worship, "祭祀", worshipItems));
        List buildingItems = Arrays.asList(new String[]{"修造", "起基", "动土", "破土", "上梁", "竖柱", "开井开池", "作陂放水", "造庙", "修坟", "启钻", "安葬", "立碑", "成服", "除服", "开生坟", "合寿木", "入殓", "移柩", "入宅", "安香", "安门", "盖屋", "开厕", "补垣", "平治道涂", "造桥", "作厕", "筑堤", "开池", "塞穴", "修饰垣墙", "作梁", "定磉", "架马", "造仓", "伐木", "开渠", "掘井", "作灶", "放水", "拆卸", "破屋坏垣", "开柱眼", "穿屏扇架", "修门", "造屋", "造畜稠", "修饰垣墙", "平治道涂", "开柱眼", "穿屏扇架"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_building, "建筑", buildingItems));
        List farmingItems = Arrays.asList(new String[]{"栽种", "取渔", "结网", "牧养", "捕捉", "畋猎"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_farming, "农事", farmingItems));
        List otherItems = Arrays.asList(new String[]{"诸事不宜", "馀事勿取"});
        categories.add(new ZeriCategory(R.drawable.zeri_cat_other, "其他", otherItems));

        for (ZeriCategory zeriCatetory : (ArrayList<ZeriCategory>)categories) {
            // Inflated without a parent and added to categoryContainer at the end of each pass.
            View view = this.getLayoutInflater().inflate(R.layout.zeri_category_view, null);
            String txt = zeriCatetory.name;

            // Each category view starts with an empty list of its own, collapsed, with yiMode
            // true, and keeps the inflated root.
            ZeriCategoryView zeriCategoryView = new ZeriCategoryView();
            zeriCategoryView.items = new ArrayList();
            zeriCategoryView.expanded = false;
            zeriCategoryView.yiMode = true;
            zeriCategoryView.context = this;
            zeriCategoryView.root = view;

            View expandCollapse = view.findViewById(R.id.zeri_item_load_more);
            // The expand control's clicks go to this category's ZeriCategoryView, which serves as
            // an OnClickListener.
            expandCollapse.setOnClickListener(zeriCategoryView);

            TextView headerName = view.findViewById(R.id.header_name);
            headerName.setText(txt);

            ImageView headerIcon = view.findViewById(R.id.header_icon);
            headerIcon.setImageResource(zeriCatetory.iconResId);

            CustomGridView unScrollGridView = view.findViewById(R.id.category_grid);
            unScrollGridView.setNumColumns(3);

            // Rows are a third as tall as an item is wide: 346 px wide gives 115 px.
            int itemHeight = itemWidth / 3;
            ZeriCategoryAdapter zeriCategoryAdapter = new ZeriCategoryAdapter();
            // This first list is replaced a few lines down by zeriCategoryView.items.
            zeriCategoryAdapter.items = new ArrayList();
            zeriCategoryAdapter.context = this;
            zeriCategoryAdapter.inflater = LayoutInflater.from(this);
            zeriCategoryAdapter.itemWidth = itemWidth;
            zeriCategoryAdapter.itemHeight = itemHeight;

            zeriCategoryView.adapter = zeriCategoryAdapter;

            unScrollGridView.setAdapter(zeriCategoryAdapter);

            List items = zeriCategoryView.items;

            boolean yiMode = zeriCategoryView.yiMode;
            boolean expanded = zeriCategoryView.expanded;

            zeriCategoryAdapter.selected = yiMode;
            // From here the adapter and the category view hold the same list object, so a change
            // through either is seen by both.
            zeriCategoryAdapter.items = items;
            zeriCategoryAdapter.expanded = expanded;
            // The adapter is refreshed while the shared list is still empty; the category's item
            // names are passed in by setItems below.
            zeriCategoryAdapter.notifyDataSetChanged();

            // Grid item clicks are handled by a listener built around this category view.
            unScrollGridView.setOnItemClickListener(new ZeriCategoryView.CategoryItemClickListener(zeriCategoryView));

            // Passes this category's item list and the current tab flag, which is true on create.
            zeriCategoryView.setItems(zeriCatetory.items, this.firstTabSelected);

            this.categoryViews.add(zeriCategoryView);
            this.categoryContainer.addView(view);
        }
    }

    /**
     * true styles the first tab as selected, for example first text 48 px at alpha 1.0 with its
     * icon shown and second text 40 px at alpha 0.8 with its icon gone; false mirrors this. The
     * flag is stored last.
     */
    public final void updateTabs(boolean b) {
        float f = this.selectedAlpha;
        float f2 = this.unselectedAlpha;
        if (b) {
            this.firstTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selectedTextSize);
            this.firstTabText.setAlpha(f);
            this.firstTabIcon.setVisibility(View.VISIBLE);
            this.secondTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.unselectedTextSize);
            this.secondTabText.setAlpha(f2);
            this.secondTabIcon.setVisibility(View.GONE);
        } else {
            this.firstTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.unselectedTextSize);
            this.firstTabText.setAlpha(f2);
            this.firstTabIcon.setVisibility(View.GONE);
            this.secondTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selectedTextSize);
            this.secondTabText.setAlpha(f);
            this.secondTabIcon.setVisibility(View.VISIBLE);
        }
        this.firstTabSelected = b;
    }

    /**
     * updateTabs runs first, so firstTabSelected already holds the new value when the loop reads
     * it back.
     */
    public final void selectTab(boolean firstTabSelected) {
        this.updateTabs(firstTabSelected);
        for (int i = 0; i < this.categoryViews.size(); i++) {
            ZeriCategoryView zeriCategoryView = (ZeriCategoryView)this.categoryViews.get(i);
            firstTabSelected = this.firstTabSelected;
            // Each category view gets null in place of a list, plus the new flag.
            zeriCategoryView.setItems(null, firstTabSelected);
        }
    }
}
