/*
 * Shows the result of a MeiHua reading and lets the user save it. initView shows the loading view
 * and hands the launching Intent to ComputeMeiHuaTask through TaskExecutor. That task builds a
 * MeiHuaSetting from the date and sex extras and constructs a MeiHua. It stores the MeiHua and a
 * sex label on the activity, then posts ShowMeiHuaTask to the main thread. ShowMeiHuaTask fills
 * the date, sex, four text rows and five hexagram panels, then swaps the loading view for the
 * content. Saving from the menu uses the stored MeiHua, or builds one from the date extra if the
 * worker has not finished.
 */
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
import com.evrenia.compass.tools.calendar.util.ToastUtils;
import com.evrenia.compass.tools.fs.core.meihua.MeiHua;
import com.evrenia.compass.tools.fs.core.meihua.MeiHuaSetting;
import com.evrenia.compass.tools.fs.db.BzppDatabaseHelper;
import com.evrenia.compass.tools.fs.utils.CommonUtil;
import com.evrenia.compass.tools.fs.widget.YaoRectView;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class MhResultAct extends BaseUpActivity {

    /**
     * Created in onCreate and used only by the save menu item.
     */
    public BzppDatabaseHelper dbHelper;
    /**
     * Stays null until ComputeMeiHuaTask assigns it, and onOptionsItemSelected checks for that
     * null.
     */
    public MeiHua meiHua;
    /**
     * Each panel holds children named hex_title, yaoName<i>, yaoci<i> and yaoci, which
     * fillHexagram looks up inside that panel.
     */
    public LinearLayout mainHexLayout, changedHexLayout, mutualHexLayout, wrongHexLayout, overallHexLayout;
    public View loadingView, contentView;
    public TextView dateText, subTitleText;


    /**
     * Set to 女 or 男 by the worker in ComputeMeiHuaTask. It is still empty if the user saves before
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

        // The worker reads the date and sex extras from this Intent rather than from the activity.
        Intent intent = getIntent();
        // The loading view stays up until ShowMeiHuaTask, on the main thread, hides it and shows
        // the content.
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // Work queued here reaches the views only through the ShowMeiHuaTask that the task posts
        // back.
        TaskExecutor.execute(new ComputeMeiHuaTask(this, intent));
    }

    /**
     * Fills one hexagram panel with its title, per-line names, line shapes, per-line texts and a
     * reference line.
     */
    public void fillHexagram(LinearLayout layout, String title, List<String> names, List<String> states, List<String> yaoci, String reference) {
        ((TextView) layout.findViewById(R.id.hex_title)).setText(title);
        fillTextViews(layout, "yaoName", names);

        for (int i = 0; i < states.size(); i++) {
            // The id name comes from TextHelper.prefixIntToString with i and "yao", and is
            // resolved by name at runtime.
            String name = TextHelper.prefixIntToString(i, "yao");
            int resId = getResources().getIdentifier(name, "id", getPackageName());

            YaoRectView yaoView = layout.findViewById(resId);
            // A panel without a view for this index skips that line state.
            if (yaoView != null) {
                // Only the exact string "--" selects type 1; any other state, including an empty
                // one, gives type 0.
                if (states.get(i).equals("--")) {
                    yaoView.setType(1);
                } else {
                    yaoView.setType(0);
                }
            }
        }

        fillTextViews(layout, "yaoci", yaoci);
        // R.id.yaoci has no index suffix, so it is a separate view from the yaoci<i> views filled
        // just above.
        TextView yaociAll = layout.findViewById(R.id.yaoci);
        String ref = TextHelper.appendString("参考    ", reference);
        SpannableString spannableString = new SpannableString(ref);
        ForegroundColorSpan grays = new ForegroundColorSpan(Color.GRAY);
        // Greys only the first two characters, since the span end is exclusive.
        spannableString.setSpan(grays, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yaociAll.setText(spannableString);
    }

    /**
     * Looks up views by the name resItemName plus the index, for example "tv_4_" and 2 give
     * tv_4_2. A null layout searches the whole activity. Values with no matching view are skipped,
     * and views past the end of the list keep their text.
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
        // Saves the reading whether or not the computation has finished.
        if (item.getItemId() == R.id.menu_save) {
            Intent intent = getIntent();
            String name = intent.getStringExtra("intent_string_name");
            // A null or empty name is saved as 未命名.
            if (TextUtils.isEmpty(name)) {
                name = "未命名";
            }
            String dateStr = intent.getStringExtra("intent_string_date");

            Date date = new Date();

            String firstPart = "";
            String secondPart = "";
            String thirdPart = "";
            String fourthPart = "";

            // meiHua is still null if the user saves before ComputeMeiHuaTask has run.
            if (meiHua != null){
                firstPart = meiHua.firstPart;
                secondPart = meiHua.secondPart;
                thirdPart = meiHua.thirdPart;
                fourthPart = meiHua.fourthPart;
            } else {
                // This path computes synchronously on the main thread from the date extra only, so
                // the sex is whatever MeiHuaSetting defaults to.
                MeiHuaSetting setting = new MeiHuaSetting();
                try {
                    date = DateFormat.getInstance().dateMinuteFormat.parse(dateStr);
                } catch (ParseException e) {
                    date = new Date();
                }
                // Falls back to the current time if parsing produced null.
                setting.date = date == null ? new Date() : date;
                // This local variable shadows the field, so the field stays null and a later save
                // computes it again.
                MeiHua meiHua = new MeiHua(setting);

                firstPart = meiHua.firstPart;
                secondPart = meiHua.secondPart;
                thirdPart = meiHua.thirdPart;
                fourthPart = meiHua.fourthPart;
            }
            // The moment of saving, whether or not meiHua was ready.
            String createTime = DateFormat.getInstance().dateTimeFormat.format(new Date());
            // The 1 is the same value MhAct.getType returns, and sex is empty if the worker has
            // not set it yet.
            boolean isSuccess = dbHelper.saveRecord(name, dateStr, sex, 1, firstPart, secondPart, thirdPart, fourthPart, createTime);
            // A failed save shows no message.
            if (isSuccess) {
                Toast.makeText(MhResultAct.this, "保存成功", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A static nested class that holds the activity explicitly instead of through an implicit
     * outer reference.
     */
    static class ComputeMeiHuaTask implements Runnable {

        public final MhResultAct activity;
        public final Intent intent;

        public ComputeMeiHuaTask(MhResultAct activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void run() {

            String dateStr = intent.getStringExtra("intent_string_date");
            // A missing extra reads as 0, which gives the label 女.
            int sexInt = intent.getIntExtra("intent_int_sex", 0);
            // Any non-zero value gives 男, for example 2.
            String sex = sexInt == 0 ? "女" : "男";
            activity.sex = sex;

            MeiHuaSetting setting = new MeiHuaSetting();

            Date date = new Date();
            try {
                date = DateFormat.getInstance().dateMinuteFormat.parse(dateStr);
            } catch (ParseException e) {
                date = new Date();
                // On a parse failure the reading uses the current time and the user is shown a
                // toast.
                ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "未知错误，请尽可能详细的描述此问题并通过邮件告知我们，感谢");
            }
            setting.date = date == null ? new Date() : date;

            // Clamps to 0 or 1 so the setting agrees with the label. For example 5 becomes 1,
            // matching 男.
            int sex1 = sexInt;
            if (sex1 != 0 && sex1 != 1) {
                sex1 = 1;
            }

            setting.sex = sex1;
            // Assigned before posting, so ShowMeiHuaTask reads a non-null meiHua.
            activity.meiHua = new MeiHua(setting);

            // Views must be updated on the main thread, so all filling happens in ShowMeiHuaTask.
            TaskExecutor.postToMain(new ShowMeiHuaTask(this));
        }
    }

    /**
     * Runs on the main thread after ComputeMeiHuaTask has assigned activity.meiHua, so meiHua is set here
     * and views may be changed.
     */
    static class ShowMeiHuaTask implements Runnable {

        /**
         * Kept only to reach the activity through task.activity.
         */
        public final ComputeMeiHuaTask task;

        public ShowMeiHuaTask(ComputeMeiHuaTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Uses the date and sex held by meiHua, the values after fallback and clamping, not
            // the raw extras.
            task.activity.dateText.setText(CommonUtil.formatDate(task.activity.meiHua.date));
            task.activity.subTitleText.setText(CommonUtil.formatSex(task.activity.meiHua.sex));

            // A null layout makes fillTextViews search the whole activity for tv_4_0, tv_4_1 and
            // so on.
            task.activity.fillTextViews(null, "tv_4_", task.activity.meiHua.row4);
            task.activity.fillTextViews(null, "tv_5_", task.activity.meiHua.row5);
            task.activity.fillTextViews(null, "tv_6_", task.activity.meiHua.row6);
            task.activity.fillTextViews(null, "tv_7_", task.activity.meiHua.row7);

            String mainTitle = "本卦" + "\u30fb" + task.activity.meiHua.mainName;
            task.activity.fillHexagram(task.activity.mainHexLayout, mainTitle, task.activity.meiHua.mainYaoNames, task.activity.meiHua.mainYaoStates, task.activity.meiHua.mainYaoTexts, task.activity.meiHua.mainReference);
            String changedTitle = "变卦" + "\u30fb" + task.activity.meiHua.changedName;
            task.activity.fillHexagram(task.activity.changedHexLayout, changedTitle, task.activity.meiHua.changedYaoNames, task.activity.meiHua.changedYaoStates, task.activity.meiHua.changedYaoTexts, task.activity.meiHua.changedReference);
            String mutualTitle = "互卦" + "\u30fb" + task.activity.meiHua.mutualName;
            task.activity.fillHexagram(task.activity.mutualHexLayout, mutualTitle, task.activity.meiHua.mutualYaoNames, task.activity.meiHua.mutualYaoStates, task.activity.meiHua.mutualYaoTexts, task.activity.meiHua.mutualReference);
            String wrongTitle = "错卦" + "\u30fb" + task.activity.meiHua.wrongName;
            task.activity.fillHexagram(task.activity.wrongHexLayout, wrongTitle, task.activity.meiHua.wrongYaoNames, task.activity.meiHua.wrongYaoStates, task.activity.meiHua.wrongYaoTexts, task.activity.meiHua.wrongReference);
            String overallTitle = "综卦" + "\u30fb" + task.activity.meiHua.overallName;
            task.activity.fillHexagram(task.activity.overallHexLayout, overallTitle, task.activity.meiHua.overallYaoNames, task.activity.meiHua.overallYaoStates, task.activity.meiHua.overallYaoTexts, task.activity.meiHua.overallReference);

            // Done last, so the content appears only after every panel is filled.
            task.activity.loadingView.setVisibility(View.GONE);
            task.activity.contentView.setVisibility(View.VISIBLE);
        }
    }
}
