/*
 * Base screen for entering a name, sex and date-time, and for listing saved records of one type
 * from the bzpp table. onCreate wires the views, seeds the year-to-minute fields from the current
 * clock, and builds a time picker whose selections overwrite those fields and redraw the label.
 * Submitting, tapping a record, or choosing 查看 after a long press all end in openResult, which is
 * empty here and is overridden by BzAct, along with getType. getType picks which rows loadRecords
 * shows, which extra views appear and which preference key guards the one-time notice. loadRecords
 * runs on every onResume and replaces the cursor that openRecord and RecordActionListener read by
 * position.
 */
package com.evrenia.compass.tools.fs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.SharePrefInstance;
import com.cc.common.util.DateFormat;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.fs.db.BzppAdapter;
import com.evrenia.compass.tools.fs.db.BzppDatabaseHelper;
import com.evrenia.compass.tools.fs.utils.TextUiUtils;
import com.evrenia.compass.tools.utils.ToastUtils;
import com.evrenia.compass.tools.widget.pickerview.builder.TimePickerBuilder;
import com.evrenia.compass.tools.widget.pickerview.listener.CustomListener;
import com.evrenia.compass.tools.widget.pickerview.listener.OnTimeSelectListener;
import com.evrenia.compass.tools.widget.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class BaseFsTimeAct extends BaseUpActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * year through minute hold the selected solar date and time; getDateString and refreshDateText
     * both read them, so they must be updated before either is called.
     */
    public int year;
    public int month;
    public int day;

    /**
     * Only changes how refreshDateText renders the label; the fields and the date string passed to
     * openResult stay solar either way.
     */
    public boolean lunarMode = false;

    public int hour;
    public int minute;

    public TextView dateTimeText;
    public EditText nameInput;
    public Button submitButton;
    public View dateInput;

    public BzppDatabaseHelper dbHelper;
    public RecyclerView recyclerView;
    public View emptyView;

    public TimePickerView pickerView;

    public View extraView1;
    public View extraView2;
    public View extraView3;

    /**
     * The cursor most recently opened by loadRecords; the adapter, openRecord and
     * RecordActionListener all index into it, so list positions match its ordering.
     */
    public Cursor cursor;

    public RadioGroup sexGroup;
    public RadioGroup methodGroup;
    public RadioGroup typeGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fs_bz);

        dateInput = findViewById(R.id.bz_date_input);
        extraView1 = findViewById(R.id.view_fs_bz_extra1);
        extraView2 = findViewById(R.id.view_fs_bz_extra2);
        extraView3 = findViewById(R.id.view_fs_bz_extra3);
        dateTimeText = findViewById(R.id.fs_bz_date_text);
        submitButton = findViewById(R.id.not_remember_password_button);
        emptyView = findViewById(R.id.empty_view);
        nameInput = findViewById(R.id.account_username);
        methodGroup = findViewById(R.id.rg_fs_pp_method);
        typeGroup = findViewById(R.id.rg_fs_pp_type);

        Date date = new Date();
        Solar solar = new Solar(date);
        year = solar.getYear();
        month = solar.getMonth();
        day = solar.getDay();
        hour = solar.getHour();
        minute = solar.getMinute();

        refreshDateText(solar);
        // Reopens the picker at the current field values by formatting them with getDateString and
        // parsing that text back into a Calendar; if parsing throws, an error toast is shown and
        // the picker stays closed.
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getDateString();
                Date date = null;
                try {
                    date = DateFormat.getInstance().dateMinuteFormat.parse(text);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    pickerView.setDate(calendar);
                    pickerView.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtils.showErrorToast(BaseFsTimeAct.this);
                }

                // Hides the keyboard (for example from the name input) so it does not cover the
                // picker; this runs even when parsing failed.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dateInput.getWindowToken(), 0);
            }
        });

        sexGroup = findViewById(R.id.rg_fs_pp_sex);

        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String text = ((RadioButton) findViewById(checkedId)).getText().toString();
            }
        });

        // Pads the bottom of the content by the navigation bar height so the last views are not
        // drawn under the bar.
        if (hasNavigationBar()) {
            ViewGroup content = findViewById(R.id.layout_fs_bz_content);
            if (content != null) {
                content.setPadding(0, 0, 0, getNavigationBarHeight());
            }
        }

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // Only year, month and day are set on these calendars, so their time of day keeps the
        // current clock time.
        endDate.set(2100, Calendar.DECEMBER, 31);

        TimePickerBuilder pickerViewBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The split below assumes dateMinuteFormat separates date and time by a space,
                // date parts by '-' and time parts by ':'; a different pattern would make the
                // index or parse calls throw.
                String time = DateFormat.getInstance().dateMinuteFormat.format(date);
                String[] times = time.split(" ");
                String[] dates = times[0].split("-");
                String[] realTimes = times[1].split(":");
                year = Integer.parseInt(dates[0]);
                month = Integer.parseInt(dates[1]);
                day = Integer.parseInt(dates[2]);
                hour = Integer.parseInt(realTimes[0]);
                minute = Integer.parseInt(realTimes[1]);

                // The fields are assigned first because refreshDateText takes only the date from
                // the Solar and reads hour and minute from the fields.
                Solar solar = new Solar(date);
                refreshDateText(solar);
            }
        });

        pickerViewBuilder.setDate(selectedDate);
        pickerViewBuilder.setRangDate(startDate, endDate);
        pickerViewBuilder.setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

            @Override
            public void onCustomLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming hands the wheels' value out through returnData before
                        // closing; cancelling skips it, so the fields and label are left as they
                        // were.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
                CheckBox checkBox = v.findViewById(R.id.cb_lunar);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The picker's lunar mode is flipped from its own current state, while
                        // lunarMode mirrors the checkbox; the label only changes style at the next
                        // confirmed selection.
                        pickerView.setLunarMode(!pickerView.isLunarCalendar());
                        lunarMode = isChecked;
                    }
                });
            }
        });
        // Five of the six wheel columns are enabled, matching the minute-precision result that
        // onTimeSelect parses.
        pickerViewBuilder.setType(new boolean[]{true, true, true, true, true, false});

        pickerViewBuilder.isCenterLabel(false);
        pickerViewBuilder.setDividerColor(Color.RED);
        pickerView = pickerViewBuilder.build();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any choice other than the female button, including no choice, is passed as 1 (男);
                // 0 is 女 for every reader.
                boolean isFemale = sexGroup.getCheckedRadioButtonId() == R.id.rb_fs_pp_female;
                int method = methodGroup.getCheckedRadioButtonId();
                int type = typeGroup.getCheckedRadioButtonId();
                // The name is sent as typed, even when empty, and the date comes from the fields
                // rather than the label, so it is solar even in lunar mode.
                openResult(isFemale ? 0 : 1, nameInput.getText().toString(), getDateString());
            }
        });

        dbHelper = new BzppDatabaseHelper(this);
        recyclerView = findViewById(R.id.list_fs_bz);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Types 0, 1 and 2 hide all three extra views and type 3 shows them; any other value
        // leaves them as the layout declares.
        if (getType() == 0 ||
                getType() == 1 ||
                getType() == 2
        ) {
            extraView1.setVisibility(View.GONE);
            extraView2.setVisibility(View.GONE);
            extraView3.setVisibility(View.GONE);
        } else if (getType() == 3) {
            extraView1.setVisibility(View.VISIBLE);
            extraView2.setVisibility(View.VISIBLE);
            extraView3.setVisibility(View.VISIBLE);
        }

        // The key is per type, so type 0 uses "0_tips"; the notice appears while the stored value
        // is 0, and only the first listener records a value so later launches skip it.
        final String key = getType() + "_tips";
        int tipsTime = SharePrefInstance.getInstance(this).prefs.getInt(key, 0);
        if (tipsTime == 0){
            showSimpleDialog("本功能仅供民俗研究使用，请勿用于医学、法律等专业决策。", "不再提示", "我已知晓", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 记录，不再提示
                    SharePrefInstance.getInstance(BaseFsTimeAct.this).prefs.saveInt(1, key);
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Returns 0 here; subclasses override it to choose the record type used by the query, the
     * extra views and the notice key.
     */
    public int getType(){
        return 0;
    }

    @Override
    public void onDestroy() {
        // Closes only the cursor currently held.
        if (cursor != null){
            cursor.close();
        }
        super.onDestroy();
    }

    public void openResult(int sex, String name, String date){
    }

    /**
     * Builds "year-month-day hour:minute" with no zero padding, so hour 9 and minute 5 give "9:5";
     * the click handler parses this text and openResult receives it unchanged.
     */
    public String getDateString(){
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        sb.append(month);
        sb.append("-");
        sb.append(day);

        sb.append(" ");
        sb.append(hour);
        sb.append(":");
        sb.append(minute);
        return sb.toString();
    }

    /**
     * Renders the label from the Solar's date, as "(农)" plus Chinese year, month and day in lunar
     * mode, or "(公)" plus numeric year, month and day with 年, 月 and 日 otherwise.
     */
    public void refreshDateText(Solar solar){
        StringBuilder sb =  new StringBuilder();
        if (lunarMode) {
            //公历转农历
            Lunar lunar = new Lunar(solar);
            sb.append("(农)");
            sb.append(lunar.getYearInChinese());
            sb.append("年");
            sb.append(lunar.getMonthInChinese());
            sb.append("月");
            sb.append(lunar.getDayInChinese());
        } else {
            //公历
            sb.append("(公)");
            sb.append(solar.getYear());
            sb.append("年");
            sb.append(solar.getMonth());
            sb.append("月");

            sb.append(solar.getDay());
            sb.append("日");
        }

        sb.append(" ");

        // Pads single digits, so hour 9 and minute 5 show as "09:05", unlike getDateString.
        sb.append((hour < 10 ? "0"+hour:hour) + ":" + (minute < 10 ? "0"+minute:minute));

        dateTimeText.setText(sb.toString());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the list after returning from a result screen.
        loadRecords();
    }

    public void loadRecords() {
        SQLiteDatabase db = null;
        db = dbHelper.getReadableDatabase();
        // Lists only rows of this screen's type, most recently modified first; the positions
        // passed to openRecord and RecordActionListener follow this order.
        String sql = "SELECT * FROM bzpp WHERE type=? ORDER BY ppmodifytime DESC";
        this.cursor = db.rawQuery(sql, new String[]{String.valueOf(getType())});
        BzppAdapter adapter = new BzppAdapter();
        adapter.textUiUtils = new TextUiUtils();
        adapter.context = this;
        adapter.cursor = this.cursor;
        adapter.type = getType();
        adapter.listener = new BzppAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openRecord(position);
            }

            @Override
            public void onItemLongClick(int position) {
                // The item order matters: RecordActionListener treats index 0 (查看) as open and
                // index 1 (删除) as delete.
                new AlertDialog.Builder(BaseFsTimeAct.this)
                        .setTitle("选择操作")
                        .setItems(new String[]{"查看", "删除"}, new RecordActionListener(BaseFsTimeAct.this, position))
                        .setNegativeButton("取消", null)
                        .show();
            }
        };
        recyclerView.setAdapter(adapter);

        // Shows the empty view instead of the list when the query returns no rows.
        if (this.cursor.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void openRecord(int index) {
        // An index outside the cursor makes moveToPosition return false, and nothing happens.
        if (cursor.moveToPosition(index)) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String date = cursor.getString(cursor.getColumnIndex("date"));
            String sex = cursor.getString(cursor.getColumnIndex("sex"));
            int method = cursor.getInt(cursor.getColumnIndex("ppmethod"));
            int type = cursor.getInt(cursor.getColumnIndex("pptype"));
            // A stored sex of "女" maps to 0 and any other value to 1, the same coding the submit
            // button uses.
            openResult(sex.equals("女") ? 0:1, name, date);
        }
    }

    @Override
    public void onBackPressed(View v) {
        // Sets RESULT_OK with an empty intent before the base back handling, so a caller waiting
        // for a result always gets OK.
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed(v);
    }
}
