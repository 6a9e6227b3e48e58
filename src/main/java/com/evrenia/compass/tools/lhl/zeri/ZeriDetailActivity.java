package com.evrenia.compass.tools.lhl.zeri;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.nlf.calendar.util.SolarUtil;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.widget.SwitchView;
import com.evrenia.compass.tools.lhl.like.AppDatabase;
import com.evrenia.compass.tools.lhl.like.LikesActivity;
import com.evrenia.compass.tools.lhl.like.LikesUtil;
import com.evrenia.compass.tools.widget.pickerview.builder.TimePickerBuilder;
import com.evrenia.compass.tools.widget.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Lists days among the 365 starting at the picked date that carry the chosen good or bad event,
 * optionally only weekends.
 */
public class ZeriDetailActivity extends BaseUpActivity {
    public static final int DEFAULT_INDEX = 0;
    public View dateSelector;
    public TextView dateText;
    public RecyclerView recyclerView;
    public LikesUtil likesUtil;
    public ZeriListAdapter adapter;
    public boolean isGood;
    public String eventName;
    public TextView summaryText;
    public boolean onlyWeekend = false;
    public SwitchView moreSwitch;
    public Date selectedDate;
    public Solar solarDate;
    public Solar baseSolar;
    public TimePickerView timePicker;
    public String title;
    public View loadingView;
    public View resultView;
    public int highlightColor;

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

        // Defaults to the good list when the extra is absent.
        isGood = getIntent().getBooleanExtra("markyi", true);
        eventName = getIntent().getStringExtra("yj_name");

        // baseSolar stays at today. Each listed day's offset is measured from it, even after
        // another date is picked.
        baseSolar = new Solar(selectedDate);

        title = (isGood ? "宜" : "忌") + eventName;
        // 获取ActionBar
        if (getSupportActionBar()!=null) {
            // 将ActionBar的标题设置为宜忌名称
            getSupportActionBar().setTitle(title);
        }
        // Must run before loadDays below, because it sets solarDate, which is null until then.
        updateDate(selectedDate);

        highlightColor = ContextCompat.getColor(this, R.color.colorAccent);
        // 处理日期选择按钮的点击事件
        dateSelector.setOnClickListener(new ZeriDetailActivity$1(this));

        // 处理是否只看周末的开关事件
        moreSwitch.setChecked(false);
        moreSwitch.setOnCheckedChangeListener(new ZeriDetailActivity$2(this));

        // 处理列表Item的点击事件
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZeriListAdapter(this);
        adapter.showToggles = true;
        recyclerView.setAdapter(adapter);
        database = AppDatabase.getDatabase(this);
        // This later call decides: toggles show only in good mode.
        adapter.showToggles = isGood;
        adapter.clickListener = new ZeriDetailActivity$3(this);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        // The picker offers year, month and day only. A confirmed date updates the header and
        // rescans from it.
        TimePickerBuilder builder = new TimePickerBuilder(ZeriDetailActivity.this, new ZeriDetailActivity$6(this))
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new ZeriDetailActivity$5(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED);

        timePicker = builder.build();

        // Scans from the solarDate set by updateDate above.
        loadDays(solarDate);
    }

    public final void loadDays(Solar solar) {
        loadingView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);

        // The scan runs off the main thread, and its result is applied back on the main thread.
        TaskExecutor.execute(new ZeriDetailActivity$4(this, solar));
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

        if (id == R.id.action_about) {
            Intent intent = new Intent(this, LikesActivity.class);
            // Coming back from the likes screen rescans, so liked flags reflect changes made
            // there.
            likesLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
     * Registered while the activity is constructed, since result launchers must be registered
     * before it starts.
     */
    public final ActivityResultLauncher likesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> loadDays(solarDate));
}
