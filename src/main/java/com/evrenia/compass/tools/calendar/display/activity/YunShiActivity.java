/*
 * Shows a grid of entries read from resource arrays and opens the PDF viewer at an entry's page
 * when one is tapped. initView measures the screen, fills mArrModel from four parallel arrays and
 * installs TravelGVAdapter. The adapter sizes each cell from the measured width. The click handler
 * passes the tapped model's page number to YunShiViewActivity as the "page" extra.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrenia.compass.tools.R;

import java.util.ArrayList;
import java.util.List;

public class YunShiActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "YunShiActivity";

    private GridView mGridView;
    public List<ModelYunshi> mArrModel;

    private int mDmHeight;
    public int mDmWidth;

    private void initView() {
        findViewById(R.id.iv_topbar_left).setOnClickListener(this);

        final DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, which the adapter reads to size cells; it is set here before the
        // adapter is created.
        mDmWidth = dm.widthPixels;
        mDmHeight = dm.heightPixels;

        mGridView = findViewById(R.id.ys_gv);

        // Reuses the list if it already exists, clearing it so repeated calls do not duplicate
        // entries.
        if (mArrModel == null) {
            mArrModel = new ArrayList<ModelYunshi>();
        } else {
            mArrModel.clear();
        }

        final TypedArray icons = getResources().obtainTypedArray(R.array.yunshi_icons);
        int[] icons_res = new int[icons.length()];
        for (int i = 0; i < icons.length(); i++) {
            // Falls back to -1 when an entry is not a resource reference.
            icons_res[i] = icons.getResourceId(i, -1);
        }
        // The typed array is recycled once its ids have been copied out; icons_res keeps them
        // afterwards.
        icons.recycle();
        String[] news = getResources().getStringArray(R.array.yunshi_names);
        String[] yuns = getResources().getStringArray(R.array.yunshi_yuncheng);
        String[] page = getResources().getStringArray(R.array.yunshi_pages);

        // The names array sets the count. The yuncheng, page and icon arrays are indexed the same
        // way and must each have at least as many entries, or this loop throws
        // ArrayIndexOutOfBoundsException. Each page entry must parse as an integer, or
        // NumberFormatException is thrown.
        for (int i = 0; i < news.length; i++) {
            ModelYunshi model = new ModelYunshi();
            model.setName(news[i]);
            model.setYuncheng(yuns[i]);
            model.setIconRes(icons_res[i]);
            model.setPage(Integer.parseInt(page[i]));
            mArrModel.add(model);
        }

        // Four columns per row; the same count also divides the screen width for the cell size.
        mGridView.setAdapter(new TravelGVAdapter(4));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(YunShiActivity.this, YunShiViewActivity.class);
                // The page number from the resource array becomes the viewer's start page.
                intent.putExtra("page", mArrModel.get(position).getPage());
                startActivity(intent);
            }
        });
    }

    /**
     * One grid entry: display name, yuncheng text, icon resource id and the target page in the
     * viewer.
     */
    public class ModelYunshi {

        public String name;
        public int iconRes;
        public int page;
        public String yuncheng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYuncheng() {
            return yuncheng;
        }

        public void setYuncheng(String yuncheng) {
            this.yuncheng = yuncheng;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int mIconRes) {
            iconRes = mIconRes;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     * Only the top bar back button is handled; it closes the screen.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunshi);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class TravelGVAdapter extends BaseAdapter {

        private final LayoutInflater mLayoutInflater;
        private int mColumnCount;

        public TravelGVAdapter(int columnCount) {
            mLayoutInflater = LayoutInflater.from(YunShiActivity.this);
            mColumnCount = columnCount;
        }

        @Override
        public int getCount() {
            return mArrModel.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Views are looked up once per inflated cell, and recycled views get their holder back
            // from the tag.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.cell_yunshi, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.layoutView = (RelativeLayout) convertView.findViewById(R.id.cell_ys_layout);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.cell_ys_iv);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.cell_ys_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each cell is square and one column wide. On a 1080 px wide screen with 4 columns,
            // 1080 / 4 gives 270 by 270 px, and integer division drops any remainder.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mDmWidth / mColumnCount, mDmWidth / mColumnCount);
            viewHolder.layoutView.setLayoutParams(params);

            ModelYunshi model = mArrModel.get(position);
            // Only the icon is bound for each position.
            viewHolder.iconView.setImageResource(model.getIconRes());
            return convertView;
        }

        class ViewHolder {

            RelativeLayout layoutView;
            ImageView iconView;
            TextView textView;
        }
    }
}
