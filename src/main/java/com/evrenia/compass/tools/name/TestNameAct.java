/*
 * Name-testing screen: it takes a surname and a given name, sends them through a remote text
 * check, then scores the name by the 三才五格 method and shows the result. A submit click validates
 * both fields, shows the loading view and calls CheckText.checkNickname; only a "pass" result
 * starts NameAnalysisTask on TaskExecutor. That task reads two CSV assets into the activity's
 * strokeTable and dataTable caches, fills resultJson and score, and posts ShowNameResultTask,
 * which fills the views. The loading view, the result scroll and the submit button change together
 * as one state. While loading, the spinner shows and the button is disabled; a finished analysis
 * shows the scroll; the back button, showError or a refusal hide both and enable the button again.
 */
package com.evrenia.compass.tools.name;

import app.geometry.TextHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cc.common.SharePrefInstance;
import com.cc.common.help.HelperManager;
import com.cc.common.help.NativeAdHelper;
import com.cc.common.help.NativeAdImp;
import com.cc.common.util.TaskExecutor;
import com.cc.common.util.UIUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evrenia.compass.tools.CheckText;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is also its own NativeAdImp: it is passed as the callback target when
 * NativeAdHelper.loadNativeAd is called on submit.
 */
public class TestNameAct extends BaseUpActivity implements NativeAdImp {

    public EditText surnameInput;
    public EditText givenNameInput;
    public Button submitButton;

    // 笔画表，首次查询时从 strokecount.csv 载入
    public JsonArray strokeTable;
    /**
     * Holds the 数理 rows that NameAnalysisTask.loadShuli reads from shuli81.csv. It stays null
     * until a load succeeds, so a failed read is tried again on the next analysis.
     */
    public JsonArray dataTable;

    public View loadingView;
    public ScrollView resultScroll;

    // 姓氏各字
    public TextView firstJtText;
    /**
     * Each Text view shows the surname's first character and the matching Badge view shows its
     * second; ShowNameResultTask hides the badges when the first character is drawn and shows them
     * again only for a second one.
     */
    public TextView firstJtBadge;
    public TextView firstCharText;
    public TextView firstCharBadge;
    public TextView firstStrokesText;
    public TextView firstStrokesBadge;
    public TextView firstWuxingText;
    public TextView firstWuxingBadge;
    // 名字各字
    public TextView secondJtText;
    /**
     * These follow the same Text and Badge split as the surname views, for the first and second
     * characters of the given name.
     */
    public TextView secondJtBadge;
    public TextView secondCharText;
    public TextView secondCharBadge;
    public TextView secondStrokesText;
    public TextView secondStrokesBadge;
    public TextView secondWuxingText;
    public TextView secondWuxingBadge;

    /**
     * One-line summaries such as "天格 -> 5(土)", one for each grid, in the order 天格, 人格, 地格, 外格, 总格.
     */
    public TextView sumText1;
    public TextView sumText2;
    public TextView sumText3;
    public TextView sumText4;
    public TextView sumText5;

    // 先天运
    public TextView sumTitle1;
    /**
     * Each numbered group shows one grid: a title with its element, the luck label from slJx and
     * the 数理 text.
     */
    public TextView sumJx1;
    public TextView sumValue1;
    // 主运
    public TextView sumTitle2;
    public TextView sumJx2;
    public TextView sumValue2;
    // 前运
    public TextView sumTitle3;
    public TextView sumJx3;
    public TextView sumValue3;
    // 副运
    public TextView sumTitle4;
    public TextView sumJx4;
    public TextView sumValue4;
    // 后运
    public TextView sumTitle5;
    public TextView sumJx5;
    public TextView sumValue5;

    // 总姓名吉凶
    public TextView totalNameText;
    /**
     * These show the 三才 result from resultJson: the three elements joined, the luck label and the
     * sentence explaining both relations.
     */
    public TextView totalJxText;
    public TextView totalValueText;

    public TextView scoreView;

    /**
     * Starts at 100 and is replaced by NameAnalysisTask with the rounded mean of six luck scores.
     * It is kept as a double, so the score view prints a trailing .0, for example 71.0.
     */
    public double score = 100;
    /**
     * Holds the 三才 result from NameAnalysisTask.sanCai, with the keys name, jx and value. It is
     * written on the worker thread and read by ShowNameResultTask when the result is drawn.
     */
    public JsonObject resultJson = new JsonObject();

    public final NativeAdHelper nativeAdHelper = new NativeAdHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_name);

        surnameInput = findViewById(R.id.et_tsurname);
        givenNameInput = findViewById(R.id.et_name);
        submitButton = findViewById(R.id.btn_analysize);

        FrameLayout adContainerTop = findViewById(R.id.adContainer);
        FrameLayout adContainerBottom = findViewById(R.id.fl_fullscreen_ad_container);

        // Both fields use the same two filters, which run in array order: ZsInputFilter turns away
        // any insertion that holds a non-Chinese character, and LengthListener runs after it.
        surnameInput.setFilters(new InputFilter[]{
                new ZsInputFilter(this),
                new LengthListener(this)
        });

        givenNameInput.setFilters(new InputFilter[]{
                new ZsInputFilter(this),
                new LengthListener(this)
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 开始测试前加载原生广告
                HelperManager helperManager = HelperManager.getInstance(TestNameAct.this);
                // When ads are enabled, a native ad is requested on every click, before the input
                // checks below and whatever their outcome; this activity receives the ad
                // callbacks.
                if (helperManager.getConfig().adEnabled) {
                    helperManager = HelperManager.getInstance(TestNameAct.this);
                    String posId = helperManager.getConfig().gdtNativeId3;

                    int adWidth = (int) UIUtils.getScreenWidth(TestNameAct.this);

                    nativeAdHelper.loadNativeAd(TestNameAct.this, posId, 2, TestNameAct.this, adWidth, 0);
                }
                String surname = surnameInput.getText().toString();
                String firstName = givenNameInput.getText().toString();
                // The surname is checked first, so when both fields are empty only the missing
                // surname is reported.
                if (surname != null && surname.length() >= 1) {
                    if (firstName == null || firstName.length() < 1) {
                        Toast.makeText(TestNameAct.this, "请输入名字", Toast.LENGTH_SHORT).show();
                    } else {
                        // The button stays disabled through loading and while the result is shown;
                        // showError, a refusal or closing the result enables it again.
                        submitButton.setEnabled(false);
                        if (!TextUtils.isEmpty(surname) && !TextUtils.isEmpty(firstName)) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                                resultScroll.setVisibility(View.GONE);
                            }
                            // The keyboard is hidden with the surname field's window token; both
                            // fields sit in the same window, so this works whichever field has
                            // focus.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(surnameInput.getWindowToken(), 0);
                            helperManager = HelperManager.getInstance(TestNameAct.this);
                            String safeUrl = helperManager.getConfig().checkTextUrl;
                            helperManager = HelperManager.getInstance(TestNameAct.this);
                            // The surname and the given name are joined with no separator and
                            // checked as one string at the URL from the config; the two listeners
                            // below handle the three outcomes.
                            CheckText.checkNickname(
                                    TestNameAct.this,
                                    safeUrl,
                                    surname.concat(firstName),
                                    new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            if (response == null) {
                                                showError();
                                            } else {
                                                try {
                                                    // getString throws JSONException when "result" is
                                                    // absent, which ends in showError. "pass" starts
                                                    // the analysis; any other result shows the refusal.
                                                    String result = response.getString("result");
                                                    if ("pass".equals(result)) {
                                                        // The analysis runs off the main thread, and the
                                                        // loading view stays up until ShowNameResultTask or
                                                        // showError replaces it.
                                                        TaskExecutor.execute(new NameAnalysisTask(TestNameAct.this, surname, firstName));
                                                        return;
                                                    } else {
                                                        if (loadingView != null) {
                                                            loadingView.setVisibility(View.GONE);
                                                            resultScroll.setVisibility(View.GONE);
                                                            submitButton.setEnabled(true);
                                                            Toast.makeText(
                                                                    TestNameAct.this,
                                                                    "输入的内容疑似含有敏感词，请重新输入！",
                                                                    Toast.LENGTH_SHORT
                                                            ).show();
                                                        }
                                                        return;
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                showError();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError e) {
                                            // A Volley network or server failure ends in the same
                                            // error state as an unreadable response.
                                            showError();
                                        }
                                    }
                            );
                        } else {
                            showError();
                        }
                    }
                } else {
                    Toast.makeText(TestNameAct.this, "请输入姓氏", Toast.LENGTH_SHORT).show();
                }
            }
        });


        Button backButton = findViewById(R.id.btn_back);
        // This only resets the views and stops nothing. An analysis that is already running still
        // posts its result, and that result shows the scroll again.
        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                            resultScroll.setVisibility(View.GONE);
                            submitButton.setEnabled(true);
                        }
                    }
                }
        );

        // These two views are looked up after the listeners are registered; the listeners read
        // them only on later clicks, when they are already set.
        loadingView = findViewById(R.id.loading);
        resultScroll = findViewById(R.id.sv_test_result);

        firstJtText = findViewById(R.id.tv_jt_t_jt);
        firstJtBadge = findViewById(R.id.tv_jt_t_sub);
        firstCharText = findViewById(R.id.tv_t_t_jt);
        firstCharBadge = findViewById(R.id.tv_t_t_sub);
        TextView s1 = findViewById(R.id.tv_s_t_jt);
        TextView s2 = findViewById(R.id.tv_s_t_sub);
        firstStrokesText = findViewById(R.id.tv_bs_t_jt);
        firstStrokesBadge = findViewById(R.id.tv_bs_t_sub);
        firstWuxingText = findViewById(R.id.tv_w_t_jt);
        firstWuxingBadge = findViewById(R.id.tv_w_t_sub);
        TextView n7 = findViewById(R.id.tv_n_t_jt);
        TextView n8 = findViewById(R.id.tv_n_t_sub);

        secondJtText = findViewById(R.id.tv_j_tj_jt);
        secondJtBadge = findViewById(R.id.tv_j_tj_sub);
        secondCharText = findViewById(R.id.tv_t_tj_jt);
        secondCharBadge = findViewById(R.id.tv_t_tj_sub);
        TextView n3 = findViewById(R.id.tv_wj_tj_jt);
        TextView n4 = findViewById(R.id.tv_wj_tj_sub);
        secondStrokesText = findViewById(R.id.tv_bs_tj_jt);
        secondStrokesBadge = findViewById(R.id.tv_bs_tj_sub);
        secondWuxingText = findViewById(R.id.tv_w_tj_jt);
        secondWuxingBadge = findViewById(R.id.tv_w_tj_sub);
        TextView n11 = findViewById(R.id.tv_n_tj_jt);
        TextView n12 = findViewById(R.id.tv_n_tj_sub);

        sumText1 = findViewById(R.id.tv_yy_gen_tv);
        sumText2 = findViewById(R.id.tv_yy_gen_tv2);
        sumText3 = findViewById(R.id.tv_yy_gen_tv3);
        sumText4 = findViewById(R.id.tv_yy_gen_tv4);
        sumText5 = findViewById(R.id.tv_yy_gen_tv5);

        // 先天运
        sumTitle1 = findViewById(R.id.tv_title1);
        sumJx1 = findViewById(R.id.tv_jx1);
        sumValue1 = findViewById(R.id.tv_sl1);

        // 主运
        sumTitle2 = findViewById(R.id.tv_title2);
        sumJx2 = findViewById(R.id.tv_jx2);
        sumValue2 = findViewById(R.id.tv_sl2);

        // 前运
        sumTitle3 = findViewById(R.id.tv_title3);
        sumJx3 = findViewById(R.id.tv_jx3);
        sumValue3 = findViewById(R.id.tv_sl3);

        // 副运
        sumTitle4 = findViewById(R.id.tv_title4);
        sumJx4 = findViewById(R.id.tv_jx4);
        sumValue4 = findViewById(R.id.tv_sl4);

        // 后运
        sumTitle5 = findViewById(R.id.tv_title5);
        sumJx5 = findViewById(R.id.tv_jx5);
        sumValue5 = findViewById(R.id.tv_sl5);

        totalNameText = findViewById(R.id.tv_sl_title1_sub);
        totalJxText = findViewById(R.id.tv_sl_title1_sub2);
        totalValueText = findViewById(R.id.tv_sl_title1_sub3);
        scoreView = findViewById(R.id.tv_score);

        // The notice appears on every launch until its first listener stores 1 under test_tips;
        // the second listener only dismisses it, so the notice shows again on the next launch.
        SharePrefInstance instance = SharePrefInstance.getInstance(this);
        if (instance.prefs.getInt("test_tips", 0) == 0) {
            showSimpleDialog("本测试算法来源于「三才五格」，繁体字笔画取自「康熙字典」，不管什么测字法都是玄学，玩玩就好，千万不要过于上心！", "不再提示", "我已知晓", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharePrefInstance instance = SharePrefInstance.getInstance(TestNameAct.this);
                    instance.prefs.saveInt(1, "test_tips");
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

    @Override
    public void onBackPressed() {
        // 加载中时屏蔽返回键；显示结果时先关闭结果
        if (loadingView.getVisibility() != View.VISIBLE) {
            if (resultScroll.getVisibility() == View.VISIBLE) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    resultScroll.setVisibility(View.GONE);
                    submitButton.setEnabled(true);
                }
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * 显示错误信息
     */
    public void showError() {
        // Puts the screen back into input state so the user can retry: both panels are hidden and
        // submit is enabled. Nothing changes when loadingView is null.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            resultScroll.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            Toast.makeText(this, "出错了，请稍候再试。", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps a number to its element by its last digit: 1–2 木, 3–4 火, 5–6 土, 7–8 金, 9 and 0 水. For
     * example, 17 → 7 → 金 and 20 → 0 → 水. A negative number leaves a negative remainder, which
     * matches no case, so the empty string is returned.
     */
    public static String wuxingOf(int stroke) {
        String wx = "";
        switch (stroke % 10) {
            case 1:
            case 2:
                wx = "木";
                break;
            case 3:
            case 4:
                wx = "火";
                break;
            case 5:
            case 6:
                wx = "土";
                break;
            case 7:
            case 8:
                wx = "金";
                break;
            case 9:
            case 0:
                wx = "水";
        }
        return wx;
    }

    /**
     * Scores a luck label: 吉 is 100, 半吉 is 50, and anything else, 凶 or an unknown label, is 25. A
     * mean of six such scores therefore never falls below 25.
     */
    public static int scoreOfJi(String jx) {
        if ("吉".equals(jx)) {
            return 100;
        } else if ("半吉".equals(jx)) {
            return 50;
        } else {
            return 25;
        }
    }

    // 将字符串拆成单字列表
    public static ArrayList splitChars(TestNameAct instance, String text) {
        ArrayList completeText = new  ArrayList();
        // Each entry is one UTF-16 char. Null or empty text gives an empty list.
        if (text != null && text.length() > 0) {
            completeText = new ArrayList();

            for(int s = 0; s < text.length(); ++s) {
                completeText.add(text.substring(s, s + 1));
            }
        }

        return (ArrayList)completeText;
    }

    /**
     * Returns, in input order, the stroke-table rows for chars. Each row gets its element (wx),
     * taken from its stroke count, and the originalChars entry at the same index as CharacterJt,
     * so originalChars must be at least as long as chars. A character with no row is skipped, so
     * the result can be shorter than chars. An empty list returns at once and does not load the
     * table.
     */
    public static JsonArray lookupStrokes(TestNameAct instance, ArrayList chars, ArrayList originalChars) {
        JsonArray trgStringStrokes;
        if (chars.size() == 0) {
            trgStringStrokes = new JsonArray();
        } else {
            // The CSV is parsed only when the table is null or empty, so an empty file or a failed
            // read is tried again on the next call.
            if (instance.strokeTable == null || instance.strokeTable.size() == 0) {
                instance.strokeTable = new JsonArray();

                try {
                    InputStreamReader streamReader = null;
                    BufferedReader reader = null;

                    streamReader = new InputStreamReader(instance.getAssets().open("strokecount.csv"));
                    reader = new BufferedReader(streamReader);
                    // Every row after the header must hold at least four comma-separated fields,
                    // in the order CodePoint, Value, Character, Strokes.
                    reader.readLine(); // Skip header
                    String tmp, strs[];
                    while ((tmp = reader.readLine()) != null) {
                        strs = tmp.split(",");
                        JsonObject obj = new JsonObject();
                        obj.addProperty("CodePoint", strs[0]);
                        obj.addProperty("Value", strs[1]);
                        obj.addProperty("Character", strs[2]);
                        obj.addProperty("Strokes", strs[3]);
                        instance.strokeTable.add(obj);
                    }
                } catch (IOException e) {
                    // A read error throws away any rows already added, leaving an empty table in
                    // which every lookup finds nothing.
                    instance.strokeTable = new JsonArray();
                    e.printStackTrace();
                }
            }

            JsonArray trgStrokeTable = instance.strokeTable;
            trgStringStrokes = new JsonArray();

            for(int i = 0; i < chars.size(); ++i) {
                String trg = (String)chars.get(i);

                // Each character triggers a linear scan of the table, and the first row whose
                // Character matches is used.
                for(int j = 0; j < trgStrokeTable.size(); ++j) {
                    JsonObject strokeObj = (JsonObject)trgStrokeTable.get(j);
                    if (trg.equals(strokeObj.get("Character").getAsString())) {
                        // These properties are written onto the table's own row object, not a
                        // copy. They therefore stay in strokeTable, and a later lookup of the same
                        // character overwrites them.
                        strokeObj.addProperty("wx", wuxingOf(strokeObj.get("Strokes").getAsInt()));
                        strokeObj.addProperty("CharacterJt", (String)originalChars.get(i));
                        trgStringStrokes.add(strokeObj);
                        break;
                    }
                }
            }
        }

        return trgStringStrokes;
    }

    @Override
    public void onADLoaded(List ads) {

    }

    @Override
    public void onADClosed(Object ad) {

    }

    /**
     * The 三才五格 analysis, run off the main thread once the name check passed. It looks up the
     * traditional form and 康熙 strokes of each character, computes the five grids with their 81-数理
     * luck (asset shuli81.csv, held in dataTable) and the 三才, sets resultJson and score, and posts
     * ShowNameResultTask to show them.
     */
    static class NameAnalysisTask implements Runnable {
        /**
         * The elements in their generating order: each element produces the next, and 水 produces 木
         * by wrapping round. relation depends on this order.
         */
        private static final String ELEMENTS = "木火土金水";

        public final TestNameAct activity;
        public final String surname;
        public final String firstName;

        NameAnalysisTask(TestNameAct activity, String surname, String firstName) {
            this.activity = activity;
            this.surname = surname;
            this.firstName = firstName;
        }

        @Override
        public void run() {
            ArrayList surnameChars = TestNameAct.splitChars(activity, surname);
            ArrayList givenChars = TestNameAct.splitChars(activity, firstName);
            // Rows are looked up by each character's traditional form, while the typed character
            // is kept as CharacterJt. traditional() is also what first loads the stroke table.
            JsonArray surnameRows = TestNameAct.lookupStrokes(activity, traditional(surnameChars), surnameChars);
            JsonArray givenRows = TestNameAct.lookupStrokes(activity, traditional(givenChars), givenChars);
            try {
                // The 数理 table must be loaded before the grid loop reads dataTable. If the read
                // fails, the error is reported on the main thread and the analysis stops.
                loadShuli();
            } catch (IOException e) {
                e.printStackTrace();
                TaskExecutor.postToMain(activity::showError);
                return;
            }
            // grids needs at least one stroke row for the surname and at least one for the given
            // name.
            int[] grids = grids(strokes(surnameRows), strokes(givenRows));
            String[] names = {"天格", "人格", "地格", "外格", "总格"};
            JsonArray yunArr = new JsonArray();
            int total = 0;
            for (int i = 0; i < 5; i++) {
                // Grid n reads the row at index (n − 1) % 80, in file order. For example, 30 reads
                // index 29, and 82 reads index 1, the same row as grid 2.
                JsonObject shuli = activity.dataTable.get((grids[i] - 1) % 80).getAsJsonObject();
                JsonObject yun = new JsonObject();
                yun.addProperty("name", names[i]);
                yun.addProperty("count", grids[i]);
                yun.addProperty("wx", TestNameAct.wuxingOf(grids[i]));
                yun.addProperty("slJx", shuli.get("Jx").getAsString());
                yun.addProperty("slValue1", shuli.get("Text").getAsString());
                yunArr.add(yun);
                // Each grid adds 25, 50 or 100 to total.
                total += TestNameAct.scoreOfJi(shuli.get("Jx").getAsString());
            }
            activity.resultJson = sanCai(TestNameAct.wuxingOf(grids[0]), TestNameAct.wuxingOf(grids[1]), TestNameAct.wuxingOf(grids[2]));
            total += TestNameAct.scoreOfJi(activity.resultJson.get("jx").getAsString());
            // The score is the mean of six scores, the five grids plus the 三才, rounded. For
            // example, grids 吉, 吉, 吉, 半吉, 半吉 with 三才 凶 give (300 + 100 + 25) / 6 = 70.83 → 71.
            activity.score = Math.round(total / 6.0);
            // The view updates are posted to the main thread; the task passes itself so the
            // display step can reach the activity through task.activity.
            TaskExecutor.postToMain(new ShowNameResultTask(this, surnameRows, givenRows, yunArr));
        }

        /**
         * 天格, 人格, 地格, 外格 and 总格 from the stroke counts of a surname and a given name of one or
         * two characters each. A single surname adds 1 to 天格, a single given name adds 1 to 地格, and
         * 外格 = 天格 + 地格 - 人格.
         */
        static int[] grids(int[] surname, int[] given) {
            // For example, surname strokes [4] and given-name strokes [3, 8] give 天格 5, 人格 7, 地格
            // 11, 外格 5 + 11 − 7 = 9 and 总格 15. With more than two surname strokes, 天格 still adds
            // only the first two, while 人格 uses the last one.
            int tian = surname.length == 1 ? surname[0] + 1 : surname[0] + surname[1];
            int ren = surname[surname.length - 1] + given[0];
            int di = given.length == 1 ? given[0] + 1 : given[0] + given[1];
            int zong = 0;
            for (int s : surname) zong += s;
            for (int g : given) zong += g;
            return new int[]{tian, ren, di, tian + di - ren, zong};
        }

        /**
         * 三才 of the elements of 天格, 人格 and 地格: each neighbouring pair is good when the two are the
         * same (比和) or one produces the other (相生, 木火土金水 in a circle). Two good pairs are 吉, one
         * 半吉, none 凶.
         */
        static JsonObject sanCai(String tian, String ren, String di) {
            String first = relation(tian, ren);
            String second = relation(ren, di);
            // Both 比和 and 相生 count as good and only 相克 counts as nothing. For example, 土, 金, 木
            // gives 土 and 金 相生 plus 金 and 木 相克, one good pair, so the result is 半吉.
            int good = ("相克".equals(first) ? 0 : 1) + ("相克".equals(second) ? 0 : 1);
            JsonObject result = new JsonObject();
            result.addProperty("name", tian + ren + di);
            result.addProperty("jx", good == 2 ? "吉" : good == 1 ? "半吉" : "凶");
            result.addProperty("value", "天格与人格" + tian + ren + first + "，人格与地格" + ren + di + second + "。");
            return result;
        }

        private static String relation(String a, String b) {
            int i = ELEMENTS.indexOf(a), j = ELEMENTS.indexOf(b);
            if (i == j) return "比和";
            // The test is symmetric, so argument order does not matter. For example, 木 (0) and 火
            // (1) are 相生 either way round, while 木 (0) and 土 (2) are 相克.
            return (i + 1) % 5 == j || (j + 1) % 5 == i ? "相生" : "相克";
        }

        private static int[] strokes(JsonArray rows) {
            int[] strokes = new int[rows.size()];
            for (int i = 0; i < strokes.length; i++) {
                // Strokes was stored as text from the CSV, and Gson parses it to an int here.
                strokes[i] = rows.get(i).getAsJsonObject().get("Strokes").getAsInt();
            }
            return strokes;
        }

        /**
         * The usual traditional form of each character: the Character of the first stroke-table row
         * whose Value (the simplified form) is that character.
         */
        private ArrayList traditional(ArrayList chars) {
            // Loads the stroke table on first use.
            TestNameAct.lookupStrokes(activity, chars, chars);
            ArrayList result = new ArrayList();
            for (Object c : chars) {
                String trad = (String) c;
                // This matches on Value, the column that lookupStrokes does not search; a
                // character that matches no Value is kept as typed.
                for (JsonElement row : activity.strokeTable) {
                    if (c.equals(row.getAsJsonObject().get("Value").getAsString())) {
                        trad = row.getAsJsonObject().get("Character").getAsString();
                        break;
                    }
                }
                result.add(trad);
            }
            return result;
        }

        /**
         * dataTable holds the 81 数理 rows {Number, Jx, Text}; number n > 81 reads row n - 80.
         */
        private void loadShuli() throws IOException {
            if (activity.dataTable != null) return;
            JsonArray table = new JsonArray();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("shuli81.csv")))) {
                reader.readLine(); // Skip header
                String line;
                while ((line = reader.readLine()) != null) {
                    // The split limit of 3 keeps any commas inside the Text column as part of that
                    // column.
                    String[] cols = line.split(",", 3);
                    JsonObject row = new JsonObject();
                    row.addProperty("Number", cols[0]);
                    row.addProperty("Jx", cols[1]);
                    row.addProperty("Text", cols[2]);
                    table.add(row);
                }
            }
            // dataTable is assigned only after the whole file has been read, so other code never
            // sees a partly filled table.
            activity.dataTable = table;
        }
    }

    /**
     * Runs on the main thread and copies the analysis into the views, reaching the activity
     * through task.activity. It then swaps the loading view for the result scroll and scrolls it
     * to the top.
     */
    static class ShowNameResultTask implements Runnable {
        public final NameAnalysisTask task;
        public final JsonArray surnameChars;
        public final JsonArray givenNameChars;
        public final JsonArray yunArr;

        public ShowNameResultTask(NameAnalysisTask task, JsonArray surnameChars, JsonArray givenNameChars, JsonArray yunArr) {
            this.task = task;
            this.surnameChars = surnameChars;
            this.givenNameChars = givenNameChars;
            this.yunArr = yunArr;
        }

        @Override
        public void run() {
            int yyArrIndex = 0;
            // Only the first two characters of each part are shown: index 0 goes to the main views
            // and hides the badges, and index 1 fills the badges and shows them. Hiding them at
            // index 0 clears badges left from an earlier two-character result when this part has
            // only one character.
            for(; yyArrIndex < 2; ++yyArrIndex) {
                // 姓氏各字
                if (yyArrIndex < this.surnameChars.size()) {
                    JsonObject jsonChar = this.surnameChars.get(yyArrIndex).getAsJsonObject();
                    if (yyArrIndex == 0) {
                        // CharacterJt is the character as the user typed it, and Character is its
                        // traditional form from the stroke table.
                        TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.task.activity.firstJtText);
                        this.task.activity.firstJtBadge.setVisibility(View.GONE);

                        TextHelper.setTextFromJson(jsonChar, "Character", this.task.activity.firstCharText);
                        this.task.activity.firstCharBadge.setVisibility(View.GONE);

                        TextHelper.setTextFromJson(jsonChar, "Strokes", this.task.activity.firstStrokesText);
                        this.task.activity.firstStrokesBadge.setVisibility(View.GONE);

                        TextHelper.setTextFromJson(jsonChar, "wx", this.task.activity.firstWuxingText);
                        this.task.activity.firstWuxingBadge.setVisibility(View.GONE);
                    } else {
                        TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.task.activity.firstJtBadge);
                        this.task.activity.firstJtBadge.setVisibility(View.VISIBLE);

                        TextHelper.setTextFromJson(jsonChar, "Character", this.task.activity.firstCharBadge);
                        this.task.activity.firstCharBadge.setVisibility(View.VISIBLE);

                        TextHelper.setTextFromJson(jsonChar, "Strokes", this.task.activity.firstStrokesBadge);
                        this.task.activity.firstStrokesBadge.setVisibility(View.VISIBLE);

                        TextHelper.setTextFromJson(jsonChar, "wx", this.task.activity.firstWuxingBadge);
                        this.task.activity.firstWuxingBadge.setVisibility(View.VISIBLE);
                    }
                }

                // 名字各字
                if (yyArrIndex < this.givenNameChars.size()) {
                    JsonObject jsonChar = this.givenNameChars.get(yyArrIndex).getAsJsonObject();
                    if (yyArrIndex == 0) {
                        TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.task.activity.secondJtText);
                        this.task.activity.secondJtBadge.setVisibility(View.GONE);

                        TextHelper.setTextFromJson(jsonChar, "Character", this.task.activity.secondCharText);
                        this.task.activity.secondCharBadge.setVisibility(View.GONE);

                        TextHelper.setTextFromJson(jsonChar, "Strokes", this.task.activity.secondStrokesText);
                        this.task.activity.secondStrokesBadge.setVisibility(View.GONE);

                        TextHelper.setTextFromJson(jsonChar, "wx", this.task.activity.secondWuxingText);
                        this.task.activity.secondWuxingBadge.setVisibility(View.GONE);
                    } else {
                        TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.task.activity.secondJtBadge);
                        this.task.activity.secondJtBadge.setVisibility(View.VISIBLE);

                        TextHelper.setTextFromJson(jsonChar, "Character", this.task.activity.secondCharBadge);
                        this.task.activity.secondCharBadge.setVisibility(View.VISIBLE);

                        TextHelper.setTextFromJson(jsonChar, "Strokes", this.task.activity.secondStrokesBadge);
                        this.task.activity.secondStrokesBadge.setVisibility(View.VISIBLE);

                        TextHelper.setTextFromJson(jsonChar, "wx", this.task.activity.secondWuxingBadge);
                        this.task.activity.secondWuxingBadge.setVisibility(View.VISIBLE);
                    }
                }
            }

            JsonObject yyArrItem;

            // 五格运数：名称、数、五行及吉凶
            for(yyArrIndex = 0; yyArrIndex < 5; ++yyArrIndex) {
                yyArrItem = this.yunArr.get(yyArrIndex).getAsJsonObject();
                StringBuilder yunShuBuilder = new StringBuilder();
                String yunShuName = yyArrItem.get("name").getAsString();
                String wuxing = yyArrItem.get("wx").getAsString();
                yunShuBuilder.append(yunShuName);
                yunShuBuilder.append(" -> ");
                yunShuBuilder.append(yyArrItem.get("count").getAsString());
                yunShuBuilder.append("(");
                yunShuBuilder.append(wuxing);
                yunShuBuilder.append(")");
                // The five slots follow the grid order set in NameAnalysisTask.run, so each index
                // always gets the same label, from 先天运 for 天格 to 后运 for 总格.
                if (yyArrIndex == 0) {
                    // 先天运
                    this.task.activity.sumText1.setText(yunShuBuilder.toString());
                    this.task.activity.sumTitle1.setText(yunShuName + "(" + wuxing + ")所示之先天运：");
                    TextHelper.setTextFromJson(yyArrItem, "slJx", this.task.activity.sumJx1);
                    this.task.activity.sumValue1.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
                } else if (yyArrIndex == 1) {
                    // 主运
                    this.task.activity.sumText2.setText(yunShuBuilder.toString());
                    this.task.activity.sumTitle2.setText(yunShuName + "(" + wuxing + ")所示之主运：");
                    TextHelper.setTextFromJson(yyArrItem, "slJx", this.task.activity.sumJx2);
                    this.task.activity.sumValue2.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
                } else if (yyArrIndex == 2) {
                    this.task.activity.sumText3.setText(yunShuBuilder.toString());
                    this.task.activity.sumTitle3.setText(yunShuName + "(" + wuxing + ")所示之前运：");
                    TextHelper.setTextFromJson(yyArrItem, "slJx", this.task.activity.sumJx3);
                    this.task.activity.sumValue3.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
                } else if (yyArrIndex == 3) {
                    this.task.activity.sumText4.setText(yunShuBuilder.toString());
                    this.task.activity.sumTitle4.setText(yunShuName + "(" + wuxing + ")所示之副运：");
                    TextHelper.setTextFromJson(yyArrItem, "slJx", this.task.activity.sumJx4);
                    this.task.activity.sumValue4.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
                } else if (yyArrIndex == 4) {
                    this.task.activity.sumText5.setText(yunShuBuilder.toString());
                    this.task.activity.sumTitle5.setText(yunShuName + "(" + wuxing + ")所示之后运：");
                    TextHelper.setTextFromJson(yyArrItem, "slJx", this.task.activity.sumJx5);
                    this.task.activity.sumValue5.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
                }
            }

            TextHelper.setTextFromJson(this.task.activity.resultJson, "name", this.task.activity.totalNameText);
            TextHelper.setTextFromJson(this.task.activity.resultJson, "jx", this.task.activity.totalJxText);
            this.task.activity.totalValueText.setText("『数理』：" + this.task.activity.resultJson.get("value").getAsString());
            this.task.activity.scoreView.setText("" + this.task.activity.score);
            if (this.task.activity.loadingView != null) {
                this.task.activity.loadingView.setVisibility(View.GONE);
                this.task.activity.resultScroll.setVisibility(View.VISIBLE);
                // Scrolling to the top makes a repeat analysis open at its start, not at the
                // previous scroll position.
                this.task.activity.resultScroll.scrollTo(0, 0);
            }

        }
    }
}
