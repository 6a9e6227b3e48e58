/*
 * Shows the outcome of a computation done away from the main thread, and saves it on request.
 * onCreate shows a loading view and hands the launch intent to ComputeLiuYaoTask through
 * TaskExecutor. That task parses the date and sex extras, builds a LiuYao into the activity's
 * liuYao field and posts ShowLiuYaoTask, which fills the date rows and five hexagram blocks and
 * then swaps the loading view for the results. The save menu item writes a database record from
 * the same extras, using liuYao when it is ready and recomputing from the date when it is not.
 */
package com.evrenia.compass.tools.liuyao;

import app.geometry.TextHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evrenia.compass.tools.fs.core.liuyao.LiuYao;
import com.evrenia.compass.tools.fs.core.liuyao.LiuYaoSetting;
import com.evrenia.compass.tools.fs.db.BzppDatabaseHelper;
import com.evrenia.compass.tools.fs.utils.CommonUtil;
import com.evrenia.compass.tools.fs.widget.YaoRectView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LyResultAct extends BaseUpActivity {
    public BzppDatabaseHelper dbHelper;
    public LinearLayout benGuaLayout, bianGuaLayout, huGuaLayout, cuoGuaLayout, zongGuaLayout;
    public TextView solarDateView, lunarDateView;
    /**
     * Stays empty until ComputeLiuYaoTask sets it, so a save made before then stores an empty sex.
     */
    public String sex = "";
    /**
     * Null until the background computation assigns it; onOptionsItemSelected handles that case.
     */
    public LiuYao liuYao;
    public View loadingView, resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_result);
        dbHelper = new BzppDatabaseHelper(this);

        benGuaLayout = findViewById(R.id.ben_gua_layout);
        bianGuaLayout = findViewById(R.id.bian_gua_layout);
        huGuaLayout = findViewById(R.id.hu_gua_layout);
        cuoGuaLayout = findViewById(R.id.cuo_gua_layout);
        zongGuaLayout = findViewById(R.id.zong_gua_layout);

        loadingView = findViewById(R.id.loading_container);
        resultView = findViewById(R.id.result_container);
        solarDateView = findViewById(R.id.tv_date_1);
        lunarDateView = findViewById(R.id.tv_date_2);
        TextView shiView = findViewById(R.id.shi);
        TextView shiXYView = findViewById(R.id.sxy);
        TextView kongView = findViewById(R.id.kong);
        TextView xianshenView = findViewById(R.id.xiansheng);
        TextView aiView = findViewById(R.id.ai);
        TextView jiangxingView = findViewById(R.id.jiangxing);
        TextView qishenView = findViewById(R.id.qishen);
        TextView gushenView = findViewById(R.id.gushen);
        TextView fushenView = findViewById(R.id.fushen);
        TextView fuyaoView = findViewById(R.id.fuyao);
        TextView tiandeView = findViewById(R.id.tiande);
        TextView yuedeView = findViewById(R.id.yuede);
        TextView lushenView = findViewById(R.id.lushen);
        TextView yimaView = findViewById(R.id.yima);
        TextView taohuaView = findViewById(R.id.taohua);
        TextView huagaiView = findViewById(R.id.huagai);

        Intent intent = getIntent();
        // Results stay hidden until ShowLiuYaoTask swaps these two views at the end of its work.
        loadingView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        TaskExecutor.execute(new ComputeLiuYaoTask(this, intent));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            Intent intent = getIntent();
            String name = intent.getStringExtra("intent_string_name");
            // Missing and empty names both fall back to a fixed default name.
            if (TextUtils.isEmpty(name)) {
                name = "未命名";
            }
            String date = intent.getStringExtra("intent_string_date");
            Date temp = new Date();
            String yearTail = "";
            String monthTail = "";
            String dayTail = "";
            String hourTail = "";
            // If the computation has not finished yet, the tails are recomputed here from the date
            // extra instead of waiting.
            if (liuYao != null) {
                yearTail = liuYao.yearTail;
                monthTail = liuYao.monthTail;
                dayTail = liuYao.dayTail;
                hourTail = liuYao.hourTail;
            } else {
                LiuYaoSetting setting = new LiuYaoSetting();
                try {
                    temp = DateFormat.getInstance().dateMinuteFormat.parse(date);
                } catch (ParseException e) {
                    // On a parse error the tails describe the current time rather than the
                    // requested date.
                    temp = new Date();
                }
                setting.date = temp == null ? new Date() : temp;
                LiuYao liuYao = new LiuYao(setting);
                yearTail = liuYao.yearTail;
                monthTail = liuYao.monthTail;
                dayTail = liuYao.dayTail;
                hourTail = liuYao.hourTail;
            }
            // Stores type code 2, the same value LyAct.getType reports, plus the save time; a
            // false result shows no message.
            boolean result = dbHelper.insertRecord(name, date, sex, 2, yearTail, monthTail, dayTail, hourTail, DateFormat.getInstance().dateTimeFormat.format(new Date()));
            if (result) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
            }
            // Consumes the event whether or not the insert succeeded.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills one hexagram block inside parentView. Each list is written to views whose ids are a
     * prefix plus the entry index, and the line list sets each line view's type: "--" gives type
     * 1, anything else gives 0. When movingMarks is given, it must have at least as many entries
     * as shiying. Each shiying entry is prefixed with its mark, or with four spaces when the mark
     * is empty. When movingMarks is null, every entry gets the four spaces.
     */
    public void fillHexagram(LinearLayout parentView, String title,
                             List<String> yaoName,
                             List<String> lines,
                             List<String> yaoCi_arr,
                             List<String> shiying,
                             List<String> qinshen,
                             List<String> dilie, List<String> wuxing,
                             List<String> liushen_arr, List<String> movingMarks) {
        ((TextView) parentView.findViewById(R.id.tv_title)).setText(title);
        fillTextViews(parentView, "yaoName", yaoName);
        for (int i = 0; i < lines.size(); i++) {
            String yao = TextHelper.prefixIntToString(i, "yao");
            // The resource name comes from TextHelper.prefixIntToString, and the null check below
            // skips any index with no matching view in this block.
            int id = getResources().getIdentifier(yao, "id", getPackageName());
            YaoRectView yaoView = parentView.findViewById(id);
            if (yaoView != null) {
                if (lines.get(i).equals("--")) {
                    //如果是阴爻
                    yaoView.setType(1);
                } else {
                    //如果是阳爻
                    yaoView.setType(0);
                }
            }
        }
        fillTextViews(parentView, "yaoci", yaoCi_arr);
        if (movingMarks != null) {
            ArrayList<String> shiyingwithdong = new ArrayList<>();
            for (int i = 0; i < shiying.size(); i++) {
                String str = shiying.get(i);
                shiyingwithdong.add((TextUtils.isEmpty(movingMarks.get(i)) ? "    " : movingMarks.get(i)) + str);
            }
            fillTextViews(parentView, "shiying", shiyingwithdong);
        } else {
            ArrayList<String> shiyingwithdong = new ArrayList<>();
            for (int i = 0; i < shiying.size(); i++) {
                String str = shiying.get(i);
                shiyingwithdong.add("    " + str);
            }
            fillTextViews(parentView, "shiying", shiyingwithdong);
        }
        fillTextViews(parentView, "liuqin", qinshen);
        fillTextViews(parentView, "ganzhi", dilie);
        fillTextViews(parentView, "wuxing", wuxing);
        fillTextViews(parentView, "liushen", liushen_arr);
    }

    /**
     * Looks each view up by name as prefix plus index, e.g. prefix "tv_4_" and index 2 resolve
     * "tv_4_2". A null parentView searches the whole activity layout, which is how the date rows
     * are filled. Entries with no matching view are skipped, so longer lists are safe.
     */
    public void fillTextViews(LinearLayout parentView, String prefix, List<String> hangyaoArray) {
        for (int i = 0; i < hangyaoArray.size(); i++) {
            String s = prefix + i;
            int id = getResources().getIdentifier(s, "id", getPackageName());
            TextView textView = null;
            if (parentView == null) {
                textView = findViewById(id);
            } else {
                textView = parentView.findViewById(id);
            }
            if (textView != null) {
                textView.setText(hangyaoArray.get(i));
            }
        }
    }

    /**
     * Runs through TaskExecutor.execute and writes the activity's sex and liuYao fields, which
     * ShowLiuYaoTask and the save action later read.
     */
    static class ComputeLiuYaoTask implements Runnable {
        public final Intent intent;
        public final LyResultAct activity;

        public ComputeLiuYaoTask(LyResultAct activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void run() {
            String date = intent.getStringExtra("intent_string_date");
            int sexInt = intent.getIntExtra("intent_int_sex", 0);
            // Only 0 maps to the first label; any other value gives the second.
            this.activity.sex = (sexInt == 0) ? "女" : "男";

            LiuYaoSetting setting = new LiuYaoSetting();
            Date temp = new Date();
            try {
                temp = DateFormat.getInstance().dateMinuteFormat.parse(date);
            } catch (ParseException e) {
                // When parsing fails, temp keeps its initial new Date(), so the chart is computed
                // for the current time after the toast.
                ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, "未知错误，请尽可能详细的描述此问题并通过邮件告知我们，感谢");
            }
            // Guards against a null parse result, so setting.date is never null.
            if (temp == null) {
                temp = new Date();
            }
            setting.date = temp;
            // Values other than 0 or 1 are forced to 1, e.g. 5 becomes 1.
            setting.sex = (sexInt == 0 || sexInt == 1) ? sexInt : 1;

            this.activity.liuYao = new LiuYao(setting);

            // Posted only after liuYao is assigned, so the display task always finds a computed
            // result.
            TaskExecutor.postToMain(new ShowLiuYaoTask(this));
        }
    }

    /**
     * Reaches the activity and its computed LiuYao through the compute task that posted it.
     */
    static class ShowLiuYaoTask implements Runnable {
        public final ComputeLiuYaoTask task;

        public ShowLiuYaoTask(ComputeLiuYaoTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            this.task.activity.solarDateView.setText(CommonUtil.formatSolar(this.task.activity.liuYao.solar));
            this.task.activity.lunarDateView.setText(CommonUtil.formatLunar(this.task.activity.liuYao.lunar));

            // Fills four rows of the chart from four LiuYao lists, using the id prefixes tv_4_ to
            // tv_7_.
            this.task.activity.fillTextViews(null, "tv_4_", this.task.activity.liuYao.eightChars);
            this.task.activity.fillTextViews(null, "tv_5_", this.task.activity.liuYao.eightCharsFiveElements);
            this.task.activity.fillTextViews(null, "tv_6_", this.task.activity.liuYao.eightCharsNaYin);
            this.task.activity.fillTextViews(null, "tv_7_", this.task.activity.liuYao.tenGods);

            // Only the first block receives movingMarks; the other four pass null, so their
            // shiying column gets plain four-space padding.
            this.task.activity.fillHexagram(this.task.activity.benGuaLayout, "本卦・" + this.task.activity.liuYao.ownGua, this.task.activity.liuYao.ownGuaLuck, this.task.activity.liuYao.originalLines, this.task.activity.liuYao.ownGuaAux3, this.task.activity.liuYao.ownGuaStars, this.task.activity.liuYao.ownGuaGods, this.task.activity.liuYao.ownGuaEarth, this.task.activity.liuYao.ownGuaAux1, this.task.activity.liuYao.ownGuaAux2, this.task.activity.liuYao.movingMarks);
            this.task.activity.fillHexagram(this.task.activity.bianGuaLayout, "变卦・" + this.task.activity.liuYao.changedGua, this.task.activity.liuYao.changedLuck, this.task.activity.liuYao.changedLines, this.task.activity.liuYao.changedAux3, this.task.activity.liuYao.changedStars, this.task.activity.liuYao.changedGods, this.task.activity.liuYao.changedEarth, this.task.activity.liuYao.changedAux1, this.task.activity.liuYao.changedAux2, null);
            this.task.activity.fillHexagram(this.task.activity.huGuaLayout, "互卦・" + this.task.activity.liuYao.mutualGuaName, this.task.activity.liuYao.mutualStars, this.task.activity.liuYao.mutualLuck, this.task.activity.liuYao.mutualAux4, this.task.activity.liuYao.mutualGods, this.task.activity.liuYao.mutualEarth, this.task.activity.liuYao.mutualAux1, this.task.activity.liuYao.mutualAux2, this.task.activity.liuYao.mutualAux3, null);
            this.task.activity.fillHexagram(this.task.activity.cuoGuaLayout, "错卦・" + this.task.activity.liuYao.crossGuaName, this.task.activity.liuYao.crossStars, this.task.activity.liuYao.crossLuck, this.task.activity.liuYao.crossAux4, this.task.activity.liuYao.crossGods, this.task.activity.liuYao.crossEarth, this.task.activity.liuYao.crossAux1, this.task.activity.liuYao.crossAux2, this.task.activity.liuYao.crossAux3, null);
            this.task.activity.fillHexagram(this.task.activity.zongGuaLayout, "综卦・" + this.task.activity.liuYao.comprehensiveGuaName, this.task.activity.liuYao.comprehensiveStars, this.task.activity.liuYao.comprehensiveLuck, this.task.activity.liuYao.comprehensiveAux4, this.task.activity.liuYao.comprehensiveGods, this.task.activity.liuYao.comprehensiveEarth, this.task.activity.liuYao.comprehensiveAux1, this.task.activity.liuYao.comprehensiveAux2, this.task.activity.liuYao.comprehensiveAux3, null);
            // The swap comes last, so the result view is never shown half filled.
            this.task.activity.loadingView.setVisibility(View.GONE);
            this.task.activity.resultView.setVisibility(View.VISIBLE);
        }
    }
}
