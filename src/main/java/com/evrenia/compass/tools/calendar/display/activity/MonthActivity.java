/*
 * Month screen that lists the system calendar's events for the month of the day selected in a
 * CalendarView. It needs READ_CALENDAR before building anything. Once permission is held, either
 * in onCreate or in onRequestPermissionsResult, initView builds a ListView whose header hosts the
 * CalendarView, and loadEvents fills eventTitles through the Adatper. onResume repeats initView
 * and loadEvents while permissionGranted is true. Without permission it shows a toast and
 * finishes. Buttons page the calendar, jump to today, or open the system event editor for the
 * selected day.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.util.PermissionsUtils;
import com.evrenia.compass.tools.calendar.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class MonthActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, PermissionsUtils.OnPermissionListener,
        CalendarView.OnCalendarSelectListener {

    public CalendarView calendarView;
    public ListView listView;

    /**
     * Single dispatcher for all clicks routed through onClick. The pre and ahead buttons page the
     * calendar, the today image scrolls back to the current date, and the recommend image opens an
     * event editor.
     */
    public void eventTouch(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.preButton) {
            scrollPage(true);
        } else if (id == R.id.aheadButton) {
            scrollPage(false);
        } else if (id == R.id.todayImageview) {
            calendarView.scrollToCurrent();
        } else if (id == R.id.recommendImageView) {
            // ACTION_EDIT on the calendar event item type asks the system to open an event editor,
            // prefilled by the beginTime and endTime extras below.
            Intent calIntent = new Intent(Intent.ACTION_EDIT) ;
            calIntent.setType("vnd.android.cursor.item/event") ;
            calIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // CalendarView months are 1-based here, matching loadEvents' getMonth() - 1. Month and
            // day are joined without zero padding, so a single-digit month stays one digit.
            String selectedDayOfMonth = calendarView.getSelectedCalendar().getYear()
                    + "-" + calendarView.getSelectedCalendar().getMonth() + "-" + calendarView.getSelectedCalendar().getDay();

            try {
                new SimpleDateFormat("yyyy-MM-dd").parse(selectedDayOfMonth);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // java.sql.Date.valueOf turns the text into local midnight of the selected day.
            Date date = java.sql.Date.valueOf(selectedDayOfMonth);

            // Begin and end are the same instant, so the prefilled event starts and ends at the
            // start of the selected day.
            long startTime = date.getTime() ;
            long endTime = date.getTime() ;

            calIntent.putExtra("beginTime", startTime);
            calIntent.putExtra("endTime", endTime );
            startActivityForResult(calIntent, 198 );
        }
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    /**
     * Set to true only after READ_CALENDAR is confirmed, and onResume reloads only while it is
     * true. onResume also runs right after onCreate, so a start with permission already held runs
     * loadEvents twice. The listView check in initView keeps the views from being built twice.
     */
    public boolean permissionGranted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_calendar);
        //自动申请权限
        PermissionsUtils.getInstance();
        // Request code 111. The answer arrives in onRequestPermissionsResult, which does not check
        // the code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR}, 111);
        } else {
            // checkSelfPermission returns either GRANTED or DENIED. This else branch already saw
            // GRANTED, so the toast path below is reached only if the result differs between the
            // two calls.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_DENIED) {
                permissionGranted = true;
                initView();
                Log.e("DebugUtils", "重新载入不同月份事件", null);
                loadEvents();
                return;
            }
            ToastUtils.showToast(this, 0, "授权失败");
            permissionGranted = false;
            finish();
        }
    }

    /**
     * Shows one row per entry of eventTitles. getItem and getItemId return null and 0 for every
     * position, so clicks must map positions back to eventTitles themselves.
     */
    public class Adatper extends BaseAdapter {

        @Override
        public int getCount() {
            return eventTitles.size();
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
            viewHolder holder;
            // Inflates a row only when no recycled view is given, and keeps the label in a holder
            // tag so recycled rows skip findViewById.
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.item_month_ms_list_layout, null) ;
                holder = new viewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.textView);
                TextView imageView = convertView.findViewById(R.id.imageView);
                TextView nextImageView = convertView.findViewById(R.id.nextImageView);
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }
            TextView label = holder.label;
            label.setText(eventTitles.get(position));
            return convertView;
        }

        public class viewHolder{
            public TextView label;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissionGranted) {
            initView();
            Log.e("DebugUtils", "重新载入不同月份事件", null);
            loadEvents();
        }
    }

    /** Titles of the selected day's month's calendar events, in start order. */
    public final ArrayList<String> eventTitles = new ArrayList<>();

    /**
     * Reloads eventTitles for the whole month of the selected day. It requires initView to have
     * run first, because calendarView and adapter are only assigned there.
     */
    public void loadEvents() {
        // Cleared first, so repeated loads replace the list instead of appending duplicates.
        eventTitles.clear();
        Calendar day = calendarView.getSelectedCalendar();
        // GregorianCalendar months are 0-based, so getMonth() - 1 is the selected month and
        // getMonth() is the next one. For a selected month of 12, the upper bound uses month 12,
        // which the lenient calendar rolls into January of the next year.
        java.util.Calendar from = new GregorianCalendar(day.getYear(), day.getMonth() - 1, 1);
        java.util.Calendar to = new GregorianCalendar(day.getYear(), day.getMonth(), 1);
        // Half-open range on dtstart, sorted ascending. For example, an event starting exactly at
        // midnight on the 1st of the next month is excluded. Try-with-resources closes the cursor,
        // and a null cursor is handled by the loop test.
        try (Cursor cursor = getContentResolver().query(Uri.parse("content://com.android.calendar/events"),
                new String[]{"title"}, "dtstart >= ? AND dtstart < ?",
                new String[]{String.valueOf(from.getTimeInMillis()), String.valueOf(to.getTimeInMillis())}, "dtstart")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is title, the only column in the projection.
                eventTitles.add(cursor.getString(0));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public Adatper adapter;

    /**
     * Builds the views only once, keyed on listView being null, so later calls from onResume
     * return immediately. calendarView exists only after this runs, because it lives inside the
     * inflated header.
     */
    public void initView() {
        if (listView == null) {
            findViewById(R.id.back_button).setOnClickListener(this);
            listView = findViewById(R.id.listView);
            listView.setAdapter(adapter = new Adatper());
            listView.setOnItemClickListener(this);
            //添加View
            View headerView = getLayoutInflater().inflate(R.layout.view_month_header, null);
            listView.addFooterView(getLayoutInflater().inflate(R.layout.view_month_footer, null));
            // The header is added as not selectable, so its clicks never reach onItemClick. Every
            // event row sits one position below its index in eventTitles.
            listView.addHeaderView(headerView, null, false) ;
            TextView chineseTextView = headerView.findViewById(R.id.chineseTextView);
            TextView yiTextView = headerView.findViewById(R.id.yiTextView);
            TextView dayProTextView = headerView.findViewById(R.id.dayProTextView);
            TextView jiTextView = headerView.findViewById(R.id.jiTextView);
            TextView time0Textview = headerView.findViewById(R.id.time0Textview);

            calendarView = headerView.findViewById(R.id.calendarView);
            calendarView.setOnCalendarSelectListener(this);

        }
    }

    /**
     * 上/下一页
     *
     * @param previous 是否是上一页
     */
    public void scrollPage(boolean previous) {
        // Pages whichever view is showing by one page, smoothly.
        if (previous) {
            calendarView.scrollToPre(true);
        } else {
            calendarView.scrollToNext(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContentResolver resolver = getContentResolver();
        Uri uri = Uri.parse("content://com.android.calendar/events");
        // Undoes the one-row header offset: list position 1 becomes eventTitles index 0. Math.max
        // keeps the result at 0 or above.
        int index = Math.max(0, position - 1);
        throw null;
    }

    /**
     * A cancelled request delivers an empty grantResults, which falls through to the toast and
     * finish, the same as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsUtils.getInstance();
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
            initView();
            Log.e("DebugUtils", "重新载入不同月份事件", null);
            loadEvents();
            return;
        }
        ToastUtils.showToast(this, 0, "授权失败");
        permissionGranted = false;
        finish();
    }

    /**
     * Selecting a day triggers no reload, so the list keeps the month from the last loadEvents
     * call.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        int year = calendar.getYear();
        throw null;
    }

}
