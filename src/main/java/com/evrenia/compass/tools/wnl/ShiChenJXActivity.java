/*
 * Builds one text row for each two-hour period of a single day and stacks the rows in the list
 * layout. The date string, when present, is turned into a Solar and then into its Lunar day. Each
 * LunarTime of that day supplies the hours, stem-branch, deity and its luck, clash animal, sha
 * direction, and the yi and ji activities for its row.
 */
package com.evrenia.compass.tools.wnl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.List;

/**
 * 时辰吉凶: the luck of each of the 12 two-hour periods of one day. The date comes as
 * "y-m-d[ h:m]" in the extra intent_key_shichen_yj_date; without it, today is shown.
 */
public class ShiChenJXActivity extends BaseUpActivity {
    public LinearLayout listLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shichen_jx);
        listLayout = findViewById(R.id.shichen_list);
        Solar solar = new Solar();
        String dateStr = getIntent().getStringExtra("intent_key_shichen_yj_date");
        if (!TextUtils.isEmpty(dateStr)) {
            // Splitting on runs of non-digits gives for example "2024-05-01 08:30" → [2024, 05,
            // 01, 08, 30]; only the first three parts are read, so any time part is dropped and
            // fewer than three numbers throws.
            String[] parts = dateStr.trim().split("[^0-9]+");
            solar = Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        Lunar lunar = solar.getLunar();
        setTitle(solar.toYmd() + " " + lunar.getDayInGanZhi() + "日 时辰吉凶");
        List<LunarTime> times = lunar.getTimes();
        // Reads only indices 0 to 11 of the day's time list, one row per period in list order.
        for (int i = 0; i < 12; i++) {
            LunarTime time = times.get(i);
            TextView row = new TextView(this);
            row.setPadding(24, 16, 24, 16);
            row.setText(time.getZhi() + "时 " + time.getMinHm() + "-" + time.getMaxHm() + "  " + time.getGanZhi()
                    + "  " + time.getTianShen() + " " + time.getTianShenLuck()
                    + "\n冲" + time.getChongShengXiao() + " 煞" + time.getSha()
                    + "\n宜：" + TextUtils.join(" ", time.getYi())
                    + "\n忌：" + TextUtils.join(" ", time.getJi()));
            listLayout.addView(row);
        }
    }
}
