/*
 * Builds a scrolling page of almanac sections from the launching Intent's extras, with a side
 * navigation list that follows the scroll position and jumps to sections. onCreate reads each
 * extra through helpers that turn missing values into empty ones. It adds fifteen list sections,
 * numbered 0 to 14, plus up to two clickable rows into container, and registers every added item
 * in keyValues under a generated view id. anchorIds keeps the section ids for the first scroll.
 * Scroll and touch listeners slide the panel in and restart a 2-second handler task that slides it
 * out, and the animating flag keeps the two animations from overlapping.
 */
package com.evrenia.compass.tools.lhl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.lhl.ninegrid.NineJgObj;
import com.evrenia.compass.tools.lhl.ninegrid.SwObj;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.module.model.KeyValueEntity;
import com.evrenia.compass.tools.calendar.widget.UnScrollListView;
import com.evrenia.compass.tools.wnl.ShiChenJXActivity;

import java.util.ArrayList;
import java.util.List;

public class LHLTipsActivity extends BaseUpActivity {
    /**
     * One entry per added item, in the same order as keyValues, because both add methods append to
     * both lists.
     */
    public final ArrayList<ItemTipsLayout> layouts = new ArrayList<>();
    public LinearLayout container;
    /**
     * Page-ordered entries for every section and clickable row. The navigation adapter's positions
     * and NavScrollListener's selected index both refer to indexes in this list.
     */
    public final ArrayList<KeyValueObj> keyValues = new ArrayList<>();
    /** The side navigation, slid in on touch and out 2 seconds later. */
    public View panel;
    /**
     * True while a show or hide animation runs. Both ScrollViewTouchListener and HidePanelTask
     * skip starting a new animation while it is set.
     */
    public boolean animating;
    public static int scrollStep;
    /** View id of the section for each anchor index 0..14 of the day page. */
    public final int[] anchorIds = new int[15];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhl_tips);
        container = findViewById(R.id.tips_container);
        panel = findViewById(R.id.tips_nav_panel);
        NestedScrollView scrollView = findViewById(R.id.tips_scroll);
        RecyclerView navList = findViewById(R.id.tips_nav_list);
        Intent in = getIntent();
        // The card that opens everything sends no values, so every extra may be missing.
        String gongli = in.getStringExtra("intent_key_gongli_constant");
        String nongli = in.getStringExtra("intent_key_nongli_constant");
        ((TextView) findViewById(R.id.tips_header)).setText((gongli == null ? "" : gongli) + "\n" + (nongli == null ? "" : nongli));
        String[] titles = getResources().getStringArray(R.array.lhl_tips_titles);
        String[] descs = getResources().getStringArray(R.array.lhl_tips_desc);
        // Rows flagged important in addRow get the highlight colour; all other rows get the normal
        // colour.
        int normal = ContextCompat.getColor(this, R.color.goal_text_black);
        int highlight = ContextCompat.getColor(this, R.color.sac_title);

        ArrayList<KeyValueEntity> rows = new ArrayList<>();
        // The 宜 and 忌 lists are joined with spaces, so a missing list gives a row with an empty
        // value.
        addRow(rows, "宜", TextUtils.join(" ", list(in, "intent_key_yi_constant")), false);
        addRow(rows, "忌", TextUtils.join(" ", list(in, "intent_key_ji_constant")), false);
        addSection(0, titles, descs, rows, normal, highlight);

        // 时辰: the luck of the 12 periods of the shown day, the current one highlighted.
        String shichen = in.getStringExtra("intent_key_shichen_constant");
        // The default of -1 matches no loop index, so no period is highlighted unless the extra is
        // sent.
        int hourIndex = in.getIntExtra("intent_key_scys_index", -1);
        rows = new ArrayList<>();
        if (shichen != null) {
            // Splits on runs of non-digits, so year, month and day may be separated by any text.
            // The string must begin with a digit, because a leading separator yields an empty
            // first element that parseInt rejects.
            String[] ymd = shichen.split("[^0-9]+");
            // Only the first 12 entries of the returned list are read, so it must hold at least
            // 12.
            List<LunarTime> times = Solar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).getLunar().getTimes();
            for (int i = 0; i < 12; i++) {
                LunarTime t = times.get(i);
                addRow(rows, t.getZhi() + "时 " + t.getGanZhi(), t.getTianShen() + "（" + t.getTianShenLuck() + "）", i == hourIndex);
            }
        }
        addSection(1, titles, descs, rows, normal, highlight);
        // Added even when no date was sent, in which case the listener forwards a null date.
        addClickableItem("查看时辰吉凶", new ShiChenClickListener(this, shichen), "shichen_jx");

        // Padded to 6 entries; the rows below read indexes 1 to 5.
        String[] chongsha = array(in, "intent_key_chongsha_constant", 6);
        rows = new ArrayList<>();
        addRow(rows, "冲", chongsha[3] + "日冲" + chongsha[4] + " " + chongsha[1] + chongsha[2], false);
        addRow(rows, "煞", chongsha[5], false);
        addSection(2, titles, descs, rows, normal, highlight);

        rows = new ArrayList<>();
        addRow(rows, str(in, "intent_key_taisheng_constant"), "", false);
        addSection(3, titles, descs, rows, normal, highlight);

        String[] shengxiao = array(in, "intent_key_shengxiao_constant", 4);
        rows = new ArrayList<>();
        addRow(rows, "三合", shengxiao[1] + " " + shengxiao[2], false);
        addRow(rows, "六合", shengxiao[3], false);
        addSection(4, titles, descs, rows, normal, highlight);

        rows = new ArrayList<>();
        // One row per line of text. A missing extra becomes "", and splitting that gives one empty
        // row rather than none.
        for (String line : str(in, "intent_key_pengzubaiji_constant").split("\n")) {
            addRow(rows, line, "", false);
        }
        addSection(5, titles, descs, rows, normal, highlight);

        rows = new ArrayList<>();
        addRow(rows, TextUtils.join(" ", list(in, "intent_key_xiongshenyiji_constant")), "", false);
        addSection(6, titles, descs, rows, normal, highlight);

        rows = new ArrayList<>();
        addRow(rows, TextUtils.join(" ", list(in, "intent_key_jishenyiqu_constant")), "", false);
        addSection(7, titles, descs, rows, normal, highlight);

        rows = new ArrayList<>();
        // Each grid object with a year star adds three rows, with the day row highlighted. Objects
        // whose year star is null add nothing.
        ArrayList<NineJgObj> grid = in.getParcelableArrayListExtra("intent_key_jiugongfeixing_constant");
        if (grid != null) {
            for (NineJgObj obj : grid) {
                if (obj.yearStar != null) {
                    addRow(rows, "年 " + obj.yearStar, obj.yearStarDesc, false);
                    addRow(rows, "月 " + obj.monthStar, obj.monthStarDesc, false);
                    addRow(rows, "日 " + obj.dayStar, obj.dayStarDesc, true);
                }
            }
        }
        addSection(8, titles, descs, rows, normal, highlight);

        // Sections 9, 10 and 11 each show one string extra as a single row; the loop index is
        // offset by 9 to get the section number.
        String[] singles = {"intent_key_shierxing_constant", "intent_key_zhishen_constant", "intent_key_nayinwuxing_constant"};
        for (int i = 0; i < singles.length; i++) {
            rows = new ArrayList<>();
            addRow(rows, str(in, singles[i]), "", false);
            addSection(9 + i, titles, descs, rows, normal, highlight);
        }

        String[] xingxiu = array(in, "intent_key_xingxiu_constant", 3);
        rows = new ArrayList<>();
        // Element 1 is the key, and elements 0 and 2 form a two-line value.
        addRow(rows, xingxiu[1], xingxiu[0] + "\n" + xingxiu[2], false);
        addSection(12, titles, descs, rows, normal, highlight);

        ArrayList<SwObj> gods = (ArrayList<SwObj>) in.getSerializableExtra("intent_key_jishenfangwei_constant");
        rows = new ArrayList<>();
        if (gods != null) {
            for (SwObj god : gods) {
                addRow(rows, god.name, god.direction + "（" + god.position + "）", false);
            }
        }
        addSection(13, titles, descs, rows, normal, highlight);
        // The compass row exists only when the list was sent, so keyValues can have one entry
        // fewer. anchorIds records sections only and is unaffected.
        if (gods != null) {
            addClickableItem("查看方位罗盘", new FangweiClickListener(this, gods), "fangwei");
        }

        rows = new ArrayList<>();
        addRow(rows, "物候", str(in, "intent_key_wuhou_constant"), false);
        addRow(rows, "六曜", str(in, "intent_key_liuyao_constant"), false);
        addSection(14, titles, descs, rows, normal, highlight);

        // Tapping a navigation entry scrolls to the top of the view with that id. getTop is
        // measured inside container, the parent of every added item.
        NavAdapter navAdapter = new NavAdapter(keyValues, viewId -> scrollView.smoothScrollTo(0, findViewById(viewId).getTop()));
        navList.setLayoutManager(new LinearLayoutManager(this));
        navList.setAdapter(navAdapter);
        scrollView.setOnScrollChangeListener(new NavScrollListener(this, navAdapter));
        scrollView.setOnTouchListener(new ScrollViewTouchListener(this));
        navList.setOnTouchListener(new NavListTouchListener(this));
        // The anchor is clamped to 0..14, so 20 opens section 14 and -3 opens section 0. post
        // waits for layout, because before layout every getTop is 0.
        int anchor = in.getIntExtra("intent_key_anchor_index_constant", 0);
        scrollView.post(() -> scrollView.scrollTo(0, findViewById(anchorIds[Math.max(0, Math.min(14, anchor))]).getTop()));
        // Starts the countdown so the panel hides 2 seconds after opening if it is never touched.
        resetDelayedTask();
    }

    /**
     * Must run right after addListItem for the same section, because it takes the id of the last
     * keyValues entry. Both titles and descs need an element at index.
     */
    private void addSection(int index, String[] titles, String[] descs, ArrayList<KeyValueEntity> rows, int normal, int highlight) {
        addListItem(titles[index], descs[index], new Adapter(rows, normal, highlight), "section" + index);
        anchorIds[index] = keyValues.get(keyValues.size() - 1).viewId;
    }

    private static void addRow(ArrayList<KeyValueEntity> rows, String key, String value, boolean important) {
        KeyValueEntity entity = new KeyValueEntity();
        entity.key = key;
        entity.value = value;
        entity.important = important;
        rows.add(entity);
    }

    /**
     * Missing string extras become "", so string concatenation never prints "null".
     */
    private static String str(Intent in, String key) {
        String value = in.getStringExtra(key);
        return value == null ? "" : value;
    }

    private static ArrayList<String> list(Intent in, String key) {
        ArrayList<String> value = in.getStringArrayListExtra(key);
        return value == null ? new ArrayList<>() : value;
    }

    /**
     * Always returns exactly size entries, with missing or null elements as "". For example, an
     * extra of {"a", null} with size 3 gives {"a", "", ""}, and any elements past size are
     * dropped.
     */
    private static String[] array(Intent in, String key, int size) {
        String[] value = in.getStringArrayExtra(key);
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = value != null && i < value.length && value[i] != null ? value[i] : "";
        }
        return result;
    }


    /**
     * Inflates a titled section with container passed as parent for layout params but not
     * attached, adds it, and hides the enter icon.
     */
    public final void addListItem(String title, String description, Adapter adapter, String key) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        ItemTipsLayout obj = new ItemTipsLayout();
        View v = layoutInflater.inflate(R.layout.tips_item_with_listview, container, false);
        obj.titleView = v.findViewById(R.id.title);
        obj.descView = v.findViewById(R.id.description);
        obj.iconView = v.findViewById(R.id.enter);
        obj.listView = v.findViewById(R.id.listview);
        obj.titleView.setText(title);
        obj.descView.setText(description);
        obj.listView.setAdapter( adapter );
        obj.iconView.setVisibility(View.GONE);

        // The generated id is what the navigation list, the anchors and the scroll listener use to
        // find this item again through findViewById.
        int viewId = View.generateViewId();
        v.setId(viewId);
        KeyValueObj valueObj = new KeyValueObj();
        valueObj.viewId = viewId;
        valueObj.key = key;
        valueObj.text = title;
        keyValues.add(valueObj);

        container.addView( v );
        layouts.add( obj );
    }

    /**
     * Only the title view is filled in this item's ItemTipsLayout; its other view fields stay
     * unset.
     */
    public final void addClickableItem(String title, View.OnClickListener listener, String key) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        ItemTipsLayout obj = new ItemTipsLayout();
        View v = layoutInflater.inflate(R.layout.tips_item_clickable, container, false);
        obj.titleView = v.findViewById(R.id.title);
        obj.titleView.setText(title);

        int viewId = View.generateViewId();
        v.setId(viewId);
        KeyValueObj valueObj = new KeyValueObj();
        valueObj.viewId = viewId;
        valueObj.key = key;
        valueObj.text = title;
        keyValues.add(valueObj);

        container.addView( v );
        layouts.add( obj );

        v.setOnClickListener(listener);
    }

    public final Handler handler = new Handler();

    /**
     * Removing every pending callback first means repeated calls restart the 2-second wait, so
     * only the latest reset runs: the navigation panel hides 2 seconds after the last touch or
     * scroll.
     */
    public final void resetDelayedTask() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new HidePanelTask(this), 2000L);
    }

    /**
     * Row adapter for one section's list. It copies the given rows into its own list, so later
     * changes to the caller's list do not show up.
     */
    public class Adapter extends BaseAdapter {
        public final ArrayList<KeyValueEntity> items = new ArrayList<>();

        public final int normalColor;

        public final int highlightColor;

        public Adapter( ArrayList<KeyValueEntity> strings, int color, int colorHighlight ) {
            items.clear();
            this.items.addAll( strings );
            normalColor = color;
            highlightColor = colorHighlight;
        }

        @Override
        public final int getCount() {
            return this.items.size();
        }

        @Override
        public final Object getItem( final int position ) {
            return null;
        }

        @Override
        public final long getItemId( final int position ) {
            return 0L;
        }

        @Override
        public final View getView( final int position, View view, final ViewGroup viewGroup ) {
            viewHolder holder;
            if ( view == null ) {
                view = LHLTipsActivity.this.getLayoutInflater().inflate( R.layout.yueling_tips_item, (ViewGroup) null );
                holder = new viewHolder();
                holder.titleView = view.findViewById( R.id.title );
                holder.subtitleView = view.findViewById( R.id.subtitle );
                view.setTag( holder );
            } else {
                holder = (viewHolder) view.getTag();
            }
            KeyValueEntity entity = this.items.get( position );
            // Both branches set a colour because views are recycled; otherwise a reused view would
            // keep the highlight of an earlier row.
            if ( entity.important ) {
                holder.titleView.setTextColor(highlightColor);
            } else {
                holder.titleView.setTextColor(normalColor);
            }
            holder.titleView.setText( entity.key );
            holder.subtitleView.setText( entity.value );
            return view;
        }

        public class viewHolder {
            public TextView titleView;
            public TextView subtitleView;
        }
    }

    /**
     * Opens SwActivity with the direction list under the "sw_list" extra.
     */
    static class FangweiClickListener implements View.OnClickListener {

        public final LHLTipsActivity activity;
        public final ArrayList swList;

        public FangweiClickListener(LHLTipsActivity activity, ArrayList swList) {
            this.activity = activity;
            this.swList = swList;
        }

        @Override
        public final void onClick(View view) {
            Context context = this.activity;
            Intent intent = new Intent(context, SwActivity.class);
            intent.putParcelableArrayListExtra("sw_list", swList);
            context.startActivity(intent);
        }
    }

    /**
     * Opens ShiChenJXActivity with the date string passed through unchanged, which may be null.
     */
    static class ShiChenClickListener implements View.OnClickListener {

        public final LHLTipsActivity activity;
        public final String dateString;

        public ShiChenClickListener(LHLTipsActivity activity, String dateString) {
            this.activity = activity;
            this.dateString = dateString;
        }

        @Override
        public final void onClick(View view) {
            Context context = this.activity;
            Intent intent = new Intent(context, ShiChenJXActivity.class);
            intent.putExtra("intent_key_shichen_yj_date", dateString);
            context.startActivity(intent);
        }
    }

    static class NavScrollListener implements NestedScrollView.OnScrollChangeListener {

        public final LHLTipsActivity activity;
        public final NavAdapter adapter;

        public NavScrollListener(LHLTipsActivity activity, NavAdapter adapter) {
            this.activity = activity;
            this.adapter = adapter;
        }

        @Override
        public final void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
            int scrollViewHeight = scrollView.getHeight();
            int scrollContentHeight = scrollView.getChildAt(0).getHeight();
            NavAdapter adapter = this.adapter;
            // The largest offset the view can scroll to. For example, content 3000 px tall in a
            // 1000 px view gives 2000.
            int scrollAbleHeight = scrollContentHeight - scrollViewHeight;
            LHLTipsActivity activity = this.activity;
            // At the bottom, the last entry is selected even if its top was never reached, since
            // short trailing items cannot scroll up to the top edge.
            if (y < scrollAbleHeight) {
                // Stays 0 when y is above every item's top.
                int index = 0;
                // pick the last section whose top has been scrolled past
                for (int i = activity.keyValues.size() - 1; i >= 0; i--) {
                    View itemView = activity.findViewById(((KeyValueObj) activity.keyValues.get(i)).viewId);
                    if(y >= itemView.getTop()) {
                        index = i;
                        break;
                    }
                }
                adapter.selectedPosition = index;
                adapter.notifyDataSetChanged();
            } else {
                adapter.selectedPosition = activity.keyValues.size() - 1;
                adapter.notifyDataSetChanged();
            }
            int step = LHLTipsActivity.scrollStep;
            // Any scroll keeps the panel up for another 2 seconds.
            activity.resetDelayedTask();
        }
    }

    static class ScrollViewTouchListener implements View.OnTouchListener {

        public final LHLTipsActivity activity;

        public ScrollViewTouchListener(LHLTipsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // A touch during the hide animation does not bring the panel back; the next touch
            // after that animation ends does.
            if (!this.activity.animating) {
                final LHLTipsActivity activity = this.activity;
                activity.animating = true;
                // 0 is View.VISIBLE. The panel must be visible before it fades in from its hidden
                // state.
                activity.panel.setVisibility(0);
                // Slides back to its laid-out position and fades in over 500 ms; the end listener
                // clears the flag so a later hide can run.
                activity.panel.animate().translationX(0.0F).alpha(1.0F).setDuration(500L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        activity.animating = false;
                    }
                }).start();
            }

            this.activity.resetDelayedTask();
            // Returning false lets the scroll view still handle the touch and scroll.
            return false;
        }
    }

    static class NavListTouchListener implements View.OnTouchListener {

        public final LHLTipsActivity activity;

        public NavListTouchListener(LHLTipsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            int step = LHLTipsActivity.scrollStep;
            // Touching the navigation list keeps the panel up without starting a show animation.
            this.activity.resetDelayedTask();
            return false;
        }
    }

    static class HidePanelTask implements Runnable {

        public final LHLTipsActivity activity;

        public HidePanelTask(LHLTipsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // If the show animation is still running, this hide is dropped, and the panel stays up
            // until another reset schedules a new task.
            if (this.activity.animating) {
                return;
            }

            final LHLTipsActivity activity = this.activity;
            activity.animating = true;
            // Slides right by its own width and fades out over 500 ms. Visibility 4 is
            // View.INVISIBLE, so the panel keeps its space in the layout.
            activity.panel.animate().translationX((float) activity.panel.getWidth()).alpha(0.0F).setDuration(500L).setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    activity.panel.setVisibility(4);
                    activity.animating = false;
                }
            }).start();
        }
    }
}
