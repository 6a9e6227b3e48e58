/*
 * Shows a tips screen whose header holds two date strings supplied by the launching intent, with a
 * back icon that runs normal back handling and an ad attempt on every resume. onCreate reads
 * intent extras and three colors, then asks the inner Adapter for a view at each position of
 * symbols, passing the rl_symbol_list container as the parent. The adapter's count comes from that
 * same symbols list, while its item and id methods return fixed values.
 */
package com.evrenia.compass.tools.lhl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cc.common.help.HelperManager;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.display.activity.BaseActivity;
import com.evrenia.compass.tools.widget.expandablelayout.ExpandableLayout;

import java.util.Collections;
import java.util.List;

public class LHLTipsActivity2 extends BaseActivity {
    // Nothing fills the symbol list, so it is empty and no rows are built.
    private List<?> symbols = Collections.emptyList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shsx_tips2);
        findViewById(R.id.shouzhongshangxiang_title);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.shsx_tips2_view);

        ScrollView lv = findViewById(R.id.all_scrollView);
        LinearLayout lv2 = findViewById(R.id.rl_symbol_list);

        final Intent intent = getIntent();
        // Absent extras fall back to defaults: false for the expand-all flag and -1 for the index,
        // a value outside any valid list position.
        final boolean allExpend = intent.getBooleanExtra("intent_key_all_expend", false);
        final int expendIndex = intent.getIntExtra("intent_key_expend_index", -1);

        TextView gongli = findViewById(R.id.tv_gongli);
        TextView nongli = findViewById(R.id.tv_nongli);
        // getStringExtra returns null when a key is missing, and a TextView given null displays no
        // text.
        String gl_c = intent.getStringExtra("intent_key_gongli_constant");
        String nl_c = intent.getStringExtra("intent_key_nongli_constant");
        gongli.setText(gl_c);
        nongli.setText(nl_c);


        int ganzhiColor = ContextCompat.getColor(this, R.color.window_theme_color_text_black_night);
        int ganzhiCSC_colorId = ContextCompat.getColor(this, R.color.window_theme_color_info_night);
        int app_gray_color = ContextCompat.getColor(this, R.color.app_gray_text_color);

        int scysIndex = intent.getIntExtra("intent_key_scys_index", -1);

        Adapter localAdapter = new Adapter();
        for (int j = 0; j < localAdapter.getCount(); j++) {
            localAdapter.getView(j, null, lv2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        HelperManager.getInstance(this).tryShowAd(this, true);
    }

    public class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return symbols.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            viewHolder holder = (viewHolder) view.getTag();
            Object item = symbols.get(position);
            return view;
        }

        public class viewHolder {
        }
    }

    static class FirstExpandListener implements ExpandableLayout.OnExpandListener {
        @Override
        public final void onExpand(boolean paramBoolean) {
            throw new NullPointerException();
        }
    }

    static class SecondExpandListener implements ExpandableLayout.OnExpandListener {
        @Override
        public final void onExpand(boolean paramBoolean) {
            throw new NullPointerException();
        }
    }
}
