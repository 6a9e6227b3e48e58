package com.evrenia.compass.tools.mh;

import app.geometry.TextHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cc.common.util.DateFormat;
import com.cc.common.util.TaskExecutor;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.fs.core.meihua.MeiHua;
import com.evrenia.compass.tools.fs.core.meihua.MeiHuaSetting;
import com.evrenia.compass.tools.fs.db.BzppDatabaseHelper;
import com.evrenia.compass.tools.fs.widget.YaoRectView;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Shows the MeiHua result for the name, date and sex passed by MhAct, and saves it from the menu.
 */
public class MhResultAct extends BaseUpActivity {

    public BzppDatabaseHelper dbHelper;
    public MeiHua meiHua;
    public LinearLayout mainHexLayout, changedHexLayout, mutualHexLayout, wrongHexLayout, overallHexLayout;
    public View loadingView, contentView;
    public TextView dateText, subTitleText;


    /**
     * Set to 女 or 男 by the worker in MhResultAct$1. It is still empty if the user saves before
     * that task has run.
     */
    public String sex = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mh_result);
        dbHelper = new BzppDatabaseHelper(this);
        initView();
    }



    private void initView() {

        mainHexLayout = findViewById(R.id.main_layout);
        changedHexLayout = findViewById(R.id.changed_layout);
        mutualHexLayout = findViewById(R.id.mutual_layout);
        wrongHexLayout = findViewById(R.id.wrong_layout);
        overallHexLayout = findViewById(R.id.overall_layout);

        loadingView = findViewById(R.id.loading_view);
        contentView = findViewById(R.id.content_view);

        dateText = findViewById(R.id.date_text);
        subTitleText = findViewById(R.id.subtitle_text);

        TextView textView0 = findViewById(R.id.tv_4_0);
        TextView textView1 = findViewById(R.id.tv_4_1);
        TextView textView2 = findViewById(R.id.tv_4_2);
        TextView textView3 = findViewById(R.id.tv_4_3);
        TextView textView4 = findViewById(R.id.tv_5_0);
        TextView textView5 = findViewById(R.id.tv_5_1);
        TextView textView6 = findViewById(R.id.tv_5_2);
        TextView textView7 = findViewById(R.id.tv_5_3);
        TextView textView8 = findViewById(R.id.tv_6_0);
        TextView textView9 = findViewById(R.id.tv_6_1);
        TextView textView10 = findViewById(R.id.tv_6_2);
        TextView textView11 = findViewById(R.id.tv_6_3);
        TextView textView12 = findViewById(R.id.tv_7_0);
        TextView textView13 = findViewById(R.id.tv_7_1);
        TextView textView14 = findViewById(R.id.tv_7_2);
        TextView textView15 = findViewById(R.id.tv_7_3);

        Intent intent = getIntent();
        // The loading view stays up until MhResultAct$1$1, on the main thread, hides it and shows
        // the content.
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // MeiHua is built off the main thread, so meiHua stays null until then.
        // onOptionsItemSelected allows for that.
        TaskExecutor.execute(new MhResultAct$1(this, intent));
    }

    /**
     * Fills one hexagram block: the title, the line names, the line shapes, the line texts, then
     * the reference. Views are found by id name at runtime, so the layout must declare matching
     * ids.
     */
    public void fillHexagram(LinearLayout layout, String title, List<String> names, List<String> states, List<String> yaoci, String reference) {
        ((TextView) layout.findViewById(R.id.hex_title)).setText(title);
        fillTextViews(layout, "yaoName", names);

        for (int i = 0; i < states.size(); i++) {
            String name = TextHelper.prefixIntToString(i, "yao");
            int resId = getResources().getIdentifier(name, "id", getPackageName());

            YaoRectView yaoView = layout.findViewById(resId);
            if (yaoView != null) {
                // Only the exact string "--" gives type 1; any other state gives type 0. A null
                // entry in states throws.
                if (states.get(i).equals("--")) {
                    yaoView.setType(1);
                } else {
                    yaoView.setType(0);
                }
            }
        }

        fillTextViews(layout, "yaoci", yaoci);
        TextView yaociAll = layout.findViewById(R.id.yaoci);
        String ref = TextHelper.appendString("参考    ", reference);
        SpannableString spannableString = new SpannableString(ref);
        ForegroundColorSpan grays = new ForegroundColorSpan(Color.GRAY);
        // The span covers characters 0 and 1, so only 参考 turns grey. The four spaces and the
        // reference keep the default colour.
        spannableString.setSpan(grays, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yaociAll.setText(spannableString);
    }

    /**
     * Puts values[i] into the view whose id name is resItemName + i; for example "yaoci" with i =
     * 2 looks up "yaoci2". A null layout searches the whole activity. Values with no matching view
     * are skipped without error.
     */
    public void fillTextViews(LinearLayout layout, String resItemName, List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            String name = resItemName + i;
            int resId = getResources().getIdentifier(name, "id", getPackageName());
            TextView textView;
            if (layout == null) {
                textView = findViewById(resId);
            } else {
                textView = layout.findViewById(resId);
            }
            if (textView != null) {
                textView.setText(values.get(i));
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // The extras are read again here, so saving works even while the background task is
            // still running.
            Intent intent = getIntent();
            String name = intent.getStringExtra("intent_string_name");
            if (TextUtils.isEmpty(name)) {
                // A missing or empty name is stored as 未命名.
                name = "未命名";
            }
            String dateStr = intent.getStringExtra("intent_string_date");

            Date date = new Date();

            String firstPart = "";
            String secondPart = "";
            String thirdPart = "";
            String fourthPart = "";

            // If the background task has not finished yet, MeiHua is rebuilt here from the date
            // string only; the setting's sex is left at its default.
            if (meiHua != null){
                firstPart = meiHua.firstPart;
                secondPart = meiHua.secondPart;
                thirdPart = meiHua.thirdPart;
                fourthPart = meiHua.fourthPart;
            } else {
                MeiHuaSetting setting = new MeiHuaSetting();
                try {
                    date = DateFormat.getInstance().dateMinuteFormat.parse(dateStr);
                } catch (ParseException e) {
                    date = new Date();
                }
                // Falls back to the current time if the parse gives null.
                setting.date = date == null ? new Date() : date;
                MeiHua meiHua = new MeiHua(setting);

                firstPart = meiHua.firstPart;
                secondPart = meiHua.secondPart;
                thirdPart = meiHua.thirdPart;
                fourthPart = meiHua.fourthPart;
            }
            // The moment of saving, whether or not meiHua was ready.
            String createTime = DateFormat.getInstance().dateTimeFormat.format(new Date());
            // Record type 1 is the same value MhAct.getType returns.
            boolean isSuccess = dbHelper.saveRecord(name, dateStr, sex, 1, firstPart, secondPart, thirdPart, fourthPart, createTime);
            // Nothing is shown on failure, and the menu event is consumed either way.
            if (isSuccess) {
                Toast.makeText(MhResultAct.this, "保存成功", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
