/*
 * Lists the days, within a year of a chosen date, whose almanac yi or ji entries match an event
 * name passed in the intent. A date picked in the picker goes through updateDate, which sets the
 * header text and solarDate. loadDays then runs ScanDaysTask on a background executor: it builds a
 * fresh dayList by walking 365 days through the lunar library and posts ShowDaysTask to the main
 * thread, which hands the list to the adapter and writes the summary. The weekend switch and a
 * return from the likes screen rerun the same scan. The nested listener classes hold the activity,
 * or the PickerLayoutListener, to reach its public fields.
 */
package com.evrenia.compass.tools.lhl.zeri;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.util.DateFormat;
import com.cc.common.util.TaskExecutor;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.widget.SwitchView;
import com.evrenia.compass.tools.lhl.LHLActivity;
import com.evrenia.compass.tools.lhl.like.AppDatabase;
import com.evrenia.compass.tools.lhl.like.LikesActivity;
import com.evrenia.compass.tools.lhl.like.LikesUtil;
import com.evrenia.compass.tools.widget.pickerview.builder.TimePickerBuilder;
import com.evrenia.compass.tools.widget.pickerview.listener.CustomListener;
import com.evrenia.compass.tools.widget.pickerview.listener.OnTimeSelectListener;
import com.evrenia.compass.tools.widget.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZeriDetailActivity extends BaseUpActivity {
    public static final int DEFAULT_INDEX = 0;
    public View dateSelector;
    public TextView dateText;
    public RecyclerView recyclerView;
    public LikesUtil likesUtil;
    public ZeriListAdapter adapter;
    /**
     * True lists days where the event is yi (favourable); false lists days where it is ji (to
     * avoid).
     */
    public boolean isGood;
    public String eventName;
    public TextView summaryText;
    public boolean onlyWeekend = false;
    public SwitchView moreSwitch;
    /**
     * selectedDate and solarDate are kept in step by updateDate; the scan always starts from
     * solarDate.
     */
    public Date selectedDate;
    public Solar solarDate;
    /**
     * Fixed at today when the screen is created. daysFromA2B counts from here, not from the picked
     * date.
     */
    public Solar baseSolar;
    public TimePickerView timePicker;
    public String title;
    public View loadingView;
    public View resultView;
    public int highlightColor;

    /**
     * Each scan replaces this list rather than clearing it, so the list the adapter already holds
     * is not changed while a scan runs.
     */
    public ArrayList dayList = new ArrayList();
    public AppDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zeri_detail);
        dateSelector = findViewById(R.id.btn_date);
        dateText = findViewById(R.id.tv_date);
        recyclerView = findViewById(R.id.rv_list);
        moreSwitch = findViewById(R.id.sv_more);
        summaryText = findViewById(R.id.tv_summary);
        loadingView = findViewById(R.id.ll_loading);
        resultView = findViewById(R.id.ll_result);

        selectedDate = new Date();
        likesUtil = new LikesUtil(this);

        // Defaults to yi mode when the extra is missing.
        isGood = getIntent().getBooleanExtra("markyi", true);
        eventName = getIntent().getStringExtra("yj_name");

        baseSolar = new Solar(selectedDate);

        // Reused by the summary line, for example the mode word followed by the event name.
        title = (isGood ? "宜" : "忌") + eventName;
        // 获取ActionBar
        if (getSupportActionBar()!=null) {
            // 将ActionBar的标题设置为宜忌名称
            getSupportActionBar().setTitle(title);
        }
        // Must run before loadDays below, because it sets solarDate, the scan's starting day.
        updateDate(selectedDate);

        highlightColor = ContextCompat.getColor(this, R.color.colorAccent);
        // 处理日期选择按钮的点击事件
        dateSelector.setOnClickListener(new DateButtonListener(this));

        // 处理是否只看周末的开关事件
        moreSwitch.setChecked(false);
        moreSwitch.setOnCheckedChangeListener(new WeekendSwitchListener(this));

        // 处理列表Item的点击事件
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZeriListAdapter(this);
        adapter.showToggles = true;
        recyclerView.setAdapter(adapter);
        database = AppDatabase.getDatabase(this);
        // This overwrites the true set just above, so toggles show only in yi mode.
        adapter.showToggles = isGood;
        adapter.clickListener = new DayItemClickListener(this);

        // Calendar months are zero-based, so the picker range runs from 1 January 1900 to 31
        // December 2100.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        // The type array turns on only the year, month and day wheels, with no time wheels.
        TimePickerBuilder builder = new TimePickerBuilder(ZeriDetailActivity.this, new DatePickedListener(this))
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new PickerLayoutListener(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED);

        timePicker = builder.build();

        loadDays(solarDate);
    }

    /**
     * Hides the results and shows the loading view until ShowDaysTask swaps them back on the main
     * thread.
     */
    public final void loadDays(Solar solar) {
        loadingView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);

        TaskExecutor.execute(new ScanDaysTask(this, solar));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载menu文件到布局
        getMenuInflater().inflate(R.menu.menu_tab2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the likes screen. Its result callback rescans, so like flags edited there are
        // shown on return.
        if (id == R.id.action_about) {
            Intent intent = new Intent(this, LikesActivity.class);
            likesLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets both date fields and shows the date with its weekday and lunar month and day. It does
     * not rescan; callers follow it with loadDays.
     */
    public final void updateDate(Date date) {
        selectedDate = date;
        solarDate = new Solar(date);

        String timeText = DateFormat.getInstance().dotDateFormat.format(selectedDate);
        // Appends the weekday and the lunar month and day after the dotted date. The Lunar is
        // built first: the library's name tables are filled only by the first Lunar.
        Lunar lunar = new Lunar(solarDate);
        timeText += " 周" + SolarUtil.WEEK[solarDate.getWeek()] + " " + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        dateText.setText(timeText);
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. The callback rescans whatever the result code.
     */
    public final ActivityResultLauncher likesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> loadDays(solarDate));

    static class DateButtonListener
            implements android.view.View.OnClickListener {

        public final ZeriDetailActivity activity;

        public DateButtonListener(ZeriDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Opens the picker on the current selection rather than today.
            Calendar selDate = Calendar.getInstance();
            selDate.setTime(activity.selectedDate);
            activity.timePicker.setDate(selDate);
            activity.timePicker.show();
        }
    }

    static class WeekendSwitchListener
            implements SwitchView.OnCheckedChangeListener {

        public final ZeriDetailActivity activity;

        public WeekendSwitchListener(ZeriDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onCheckedChanged(boolean isChecked) {
            // Rescans from the current date instead of filtering the shown list, because the
            // filter is applied while days are built.
            activity.onlyWeekend = isChecked;
            activity.loadDays(activity.solarDate);
        }
    }

    static class DayItemClickListener
            implements ZeriListAdapter.ClickLis {

        public final ZeriDetailActivity activity;

        public DayItemClickListener(ZeriDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * Both tap kinds run ZeriNotifyTask on a new thread: 0 (primary) stores the like, 1 (secondary) removes it.
         */
        @Override
        public final void onPrimaryClick(ZeriModel model) {
            (new Thread(new ZeriNotifyTask(this, model, 0))).start();
        }

        @Override
        public final void onSecondaryClick(ZeriModel model) {
            (new Thread(new ZeriNotifyTask(this, model, 1))).start();
        }

        /**
         * Sends the day's yyyy-mm-dd string from toYmd to LHLActivity.
         */
        @Override
        public final void onDetailClick(ZeriModel model) {
            Intent it = new Intent(activity, LHLActivity.class);
            it.putExtra("intent_key_zeri_date_string", model.dateStr);
            activity.startActivity(it);
        }
    }

    static class ScanDaysTask
            implements Runnable {

        public final ZeriDetailActivity activity;
        public final Solar solar;

        public ScanDaysTask(ZeriDetailActivity activity, Solar solar) {
            this.activity = activity;
            this.solar = solar;
        }

        @Override
        public final void run() {
            // Runs on the executor's thread, so the activity's fields are read here without
            // locking.
            activity.dayList = new ArrayList();
            // i = 0 is the start date itself and i = 364 the last, giving 365 days in all.
            for (int i = 0; i < 365; i++) {
                Solar day = solar.next(i);
                Lunar lunar = new Lunar(day);
                List keywords;
                if (activity.isGood)
                    keywords = lunar.getDayYi();
                else
                    keywords = lunar.getDayJi();
                ZeriModel model = new ZeriModel();
                // Days with no yi or ji entries are skipped.
                if (keywords.isEmpty()) {
                    continue;
                }
                // 只要有一个宜忌项匹配，当天就收录一次
                for (Object keyword : keywords) {
                    String str = (String) keyword;
                    // The keyword must be a substring of the event name, not the reverse. For an
                    // event name "XY", keyword "X" matches but "XYZ" does not.
                    if (activity.eventName.contains(str)) {
                        model.solarYear = day.getYear();
                        model.solarMonth = day.getMonth();
                        model.solarDay = day.getDay();
                        model.lunarYear = lunar.getYearInChinese();
                        model.lunarMonth = lunar.getMonthInChinese();
                        model.lunarDay = lunar.getDayInChinese();
                        model.weekInChinese = "周" + SolarUtil.WEEK[day.getWeek()];
                        model.gzYear = lunar.getYearInGanZhi();
                        model.gzMonth = lunar.getMonthInGanZhi();
                        model.gzDay = lunar.getDayInGanZhi();
                        // The zhi index is read one place ahead in the table, so index 0 reads its
                        // second element.
                        model.gzShengXiao = LunarUtil.SHENGXIAO[lunar.getYearZhiIndex() + 1];
                        model.zhiShen = lunar.getDayTianShen();
                        // Day branch minus month branch, wrapped into 0 to 11. For example day
                        // index 2 and month index 5 give -3, which becomes 9, so ZHI_XING[10] is
                        // read.
                        int offset = lunar.getDayZhiIndex() - lunar.getMonthZhiIndex();
                        if (offset < 0) {
                            offset += 12;
                        }
                        model.shierShen = (new StringBuilder()).append(LunarUtil.ZHI_XING[offset + 1]).append("日").toString();
                        String xx = lunar.getXiu();
                        String xs = "";
                        // Sorts the mansion name into one of seven sets of four names and picks a
                        // one-character suffix for each set. A name outside every set leaves the
                        // suffix empty.
                        if ("\u89D2".equals(xx) || "\u4e95".equals(xx) || "\u594e".equals(xx) || "\u6597".equals(xx))
                            xs = "\u6728";
                        else if ("\u4ea2".equals(xx) || "\u9b3c".equals(xx) || "\u5a04".equals(xx) || "\u725b".equals(xx))
                            xs = "\u91d1";
                        else if ("\u6c10".equals(xx) || "\u67f3".equals(xx) || "\u80c3".equals(xx) || "\u5973".equals(xx))
                            xs = "\u571f";
                        else if ("\u623f".equals(xx) || "\u661f".equals(xx) || "\u6634".equals(xx) || "\u865a".equals(xx))
                            xs = "\u65e5";
                        else if ("\u5fc3".equals(xx) || "\u5f20".equals(xx) || "\u6bd5".equals(xx) || "\u5371".equals(xx))
                            xs = "\u6708";
                        else if ("\u5c3e".equals(xx) || "\u7ffc".equals(xx) || "\u89dc".equals(xx) || "\u5ba4".equals(xx))
                            xs = "\u706b";
                        else if ("\u7b95".equals(xx) || "\u8f78".equals(xx) || "\u53c2".equals(xx) || "\u58c1".equals(xx))
                            xs = "\u6c34";
                        // Built from the mansion name, its suffix, the animal looked up by mansion
                        // name, and a fixed ending.
                        model.xingXiu = (new StringBuilder()).append(xx).append(xs).append((String) LunarUtil.ANIMAL.get(lunar.getXiu())).append("宿星").toString();
                        // Counts days from baseSolar (today at launch), so the picked date does
                        // not change the origin.
                        model.daysFromA2B = day.subtract(activity.baseSolar);
                        int week = day.getWeek();
                        String dateString = model.dateStr = day.toYmd();
                        LikesUtil util = activity.likesUtil;
                        // Reads every like from the database for each matching day and refreshes
                        // the shared cache. It runs here because the scan is off the main thread.
                        ArrayList likes = util.database.likeDao().getAll();
                        util.cachedLikes = likes;
                        boolean liked = false;
                        for (Object like : likes) {
                            // A day counts as liked when a stored like has the same yyyy-mm-dd
                            // string.
                            if (((ZeriModel) like).dateStr.equals(dateString)) {
                                liked = true;
                                break;
                            }
                        }
                        model.isLike = liked;
                        // getWeek is 0 for Sunday and 6 for Saturday.
                        model.isWeekend = week == 0 || week == 6;
                        // The model is fully built before this filter, so in weekend mode weekdays
                        // are built and then dropped.
                        if (activity.onlyWeekend) {
                            if (model.isWeekend)
                            {
                                activity.dayList.add(model);
                            }
                        } else {
                            activity.dayList.add(model);
                        }
                        // Stops at the first matching keyword, so a day is added at most once
                        // however many entries match.
                        break;
                    }
                }

            }

            // The views can only be touched on the main thread, so the result is handed back
            // there.
            TaskExecutor.postToMain(new ShowDaysTask(this));
        }
    }

    static class ShowDaysTask
            implements Runnable {

        public final ScanDaysTask task;

        public ShowDaysTask(ScanDaysTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            ZeriDetailActivity activity = task.activity;
            ZeriListAdapter listadapter = activity.adapter;
            // The adapter takes the list the scan built.
            listadapter.items = activity.dayList;
            listadapter.notifyDataSetChanged();
            int count = activity.dayList.size();
            String text = String.format("近一年%s的日子共有%d天", new Object[]{
                    activity.title, Integer.valueOf(count)
            });
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(-7829368), 0, text.length(), 33);
            String hc = String.valueOf(count);
            // Highlights the first place the count's digits occur in the text, which is the count
            // itself unless the title holds those digits earlier.
            int idx = text.indexOf(hc);
            ssb.setSpan(new ForegroundColorSpan(activity.highlightColor), idx, idx + hc.length(), 33);
            // The count is shown 1.5 times larger in the highlight color; the rest of the text is
            // tinted by the span above.
            ssb.setSpan(new RelativeSizeSpan(1.5F), idx, idx + hc.length(), 33);
            activity.summaryText.setText(ssb);
            // Done last so the results appear only after the list and summary are filled.
            activity.loadingView.setVisibility(View.GONE);
            activity.resultView.setVisibility(View.VISIBLE);
        }
    }

    static class PickerLayoutListener
            implements CustomListener {

        public final ZeriDetailActivity activity;

        public PickerLayoutListener(ZeriDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * Binds confirm, cancel and the lunar checkbox inside the picker's custom layout, which
         * the builder passes in here.
         */
        @Override
        public final void onCustomLayout(View v) {
            TextView tvSubmit = v.findViewById(R.id.tv_finish);
            TextView ivCancel = v.findViewById(R.id.iv_cancel);
            tvSubmit.setOnClickListener(new PickerSubmitListener(this));
            ivCancel.setOnClickListener(new PickerCancelListener(this));
            CheckBox cb = v.findViewById(R.id.cb_year);
            cb.setOnCheckedChangeListener(new LunarModeCheckListener(this));
        }
    }

    static class PickerSubmitListener
            implements android.view.View.OnClickListener {

        public final PickerLayoutListener listener;

        public PickerSubmitListener(PickerLayoutListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onClick(View v) {
            // Confirm hands on the selection before closing; cancel only closes.
            listener.activity.timePicker.returnData();
            listener.activity.timePicker.dismiss();
        }
    }

    static class PickerCancelListener
            implements android.view.View.OnClickListener {

        public final PickerLayoutListener listener;

        public PickerCancelListener(PickerLayoutListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onClick(View v) {
            listener.activity.timePicker.dismiss();
        }
    }

    static class LunarModeCheckListener
            implements android.widget.CompoundButton.OnCheckedChangeListener {

        public final PickerLayoutListener listener;

        public LunarModeCheckListener(PickerLayoutListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
            TimePickerView timePicker = listener.activity.timePicker;
            // Flips the picker's current lunar mode and ignores the checkbox flag, so the two stay
            // matched only if they start matched.
            timePicker.setLunarMode(!timePicker.wheelTime.lunarMode);
        }
    }

    static class DatePickedListener
            implements OnTimeSelectListener {

        public final ZeriDetailActivity activity;

        public DatePickedListener(ZeriDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onTimeSelect(Date date) {
            // updateDate runs first so solarDate already holds the picked day when it is passed to
            // loadDays.
            activity.updateDate(date);
            activity.loadDays(activity.solarDate);
        }
    }
}
