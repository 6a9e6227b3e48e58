package com.evrenia.compass.tools.name;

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
 * Screen that takes a surname and a given name, screens the joined text through CheckText, then
 * runs the stroke analysis on TaskExecutor and shows the result. From submit on, the button stays
 * disabled until showError, a non-pass check, the back button or the back key turns it back on.
 */
public class TestNameAct extends BaseUpActivity implements NativeAdImp {

    public EditText surnameInput;
    public EditText givenNameInput;
    public Button submitButton;

    // 笔画表，首次查询时从 strokecount.csv 载入
    public JsonArray strokeTable;
    public JsonArray dataTable;

    public View loadingView;
    public ScrollView resultScroll;

    // 姓氏各字
    public TextView firstJtText;
    /**
     * In each row the Text view shows the part's first character and the Badge view its second;
     * badges are hidden when the part has one character.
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
    public TextView secondJtBadge;
    public TextView secondCharText;
    public TextView secondCharBadge;
    public TextView secondStrokesText;
    public TextView secondStrokesBadge;
    public TextView secondWuxingText;
    public TextView secondWuxingBadge;

    /**
     * Index N-1 of yunArr fills sumTextN and the sumTitleN, sumJxN and sumValueN group, for N from
     * 1 to 5.
     */
    public TextView sumText1;
    public TextView sumText2;
    public TextView sumText3;
    public TextView sumText4;
    public TextView sumText5;

    // 先天运
    public TextView sumTitle1;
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
    public TextView totalJxText;
    public TextView totalValueText;

    public TextView scoreView;

    /**
     * Shown as a double, so 100 displays as "100.0".
     */
    public double score = 100;
    /**
     * The result view reads name, jx and value from this object; value is read directly, so a
     * missing value key throws.
     */
    public JsonObject resultJson = new JsonObject();

    public final NativeAdHelper nativeAdHelper = new NativeAdHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_name);

        surnameInput = (EditText) findViewById(R.id.et_tsurname);
        givenNameInput = (EditText) findViewById(R.id.et_name);
        submitButton = (Button) findViewById(R.id.btn_analysize);

        FrameLayout adContainerTop = findViewById(R.id.adContainer);
        FrameLayout adContainerBottom = findViewById(R.id.fl_fullscreen_ad_container);

        // TextView applies filters in array order, so LengthListener receives whatever
        // ZsInputFilter returns.
        surnameInput.setFilters(new InputFilter[]{
                new ZsInputFilter(this),
                new LengthListener(this)
        });

        givenNameInput.setFilters(new InputFilter[]{
                new ZsInputFilter(this),
                new LengthListener(this)
        });

        // This listener and the back button's read loadingView, which is assigned further down;
        // that works because no click can arrive before onCreate returns.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 开始测试前加载原生广告
                HelperManager helperManager = HelperManager.getInstance(TestNameAct.this);
                // The ad is requested on every tap, before the input is checked.
                if (helperManager.getConfig().adEnabled) {
                    helperManager = HelperManager.getInstance(TestNameAct.this);
                    String posId = helperManager.getConfig().gdtNativeId3;

                    int adWidth = (int) UIUtils.getScreenWidth(TestNameAct.this);

                    nativeAdHelper.loadNativeAd(TestNameAct.this, posId, 2, TestNameAct.this, adWidth, 0);
                }
                String surname = surnameInput.getText().toString();
                String firstName = givenNameInput.getText().toString();
                if (surname != null && surname.length() >= 1) {
                    if (firstName == null || firstName.length() < 1) {
                        Toast.makeText(TestNameAct.this, "请输入名字", Toast.LENGTH_SHORT).show();
                    } else {
                        // Disabled before the network check so repeated taps start no second
                        // request.
                        submitButton.setEnabled(false);
                        if (!TextUtils.isEmpty(surname) && !TextUtils.isEmpty(firstName)) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                                resultScroll.setVisibility(View.GONE);
                            }
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Either field's window token would do; both belong to the same
                            // window.
                            imm.hideSoftInputFromWindow(surnameInput.getWindowToken(), 0);
                            helperManager = HelperManager.getInstance(TestNameAct.this);
                            String safeUrl = helperManager.getConfig().checkTextUrl;
                            helperManager = HelperManager.getInstance(TestNameAct.this);
                            // The check gets surname and given name joined, while the analysis
                            // below gets them separately.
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
                                                        TaskExecutor.execute(new TestNameAct$7(TestNameAct.this, surname, firstName));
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


        // Only closes the loading or result view and re-enables submit; it never finishes the
        // activity.
        Button backButton = (Button) findViewById(R.id.btn_back);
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

        loadingView = findViewById(R.id.loading);
        resultScroll = (ScrollView) findViewById(R.id.sv_test_result);

        firstJtText = (TextView) findViewById(R.id.tv_jt_t_jt);
        firstJtBadge = (TextView) findViewById(R.id.tv_jt_t_sub);
        firstCharText = (TextView) findViewById(R.id.tv_t_t_jt);
        firstCharBadge = (TextView) findViewById(R.id.tv_t_t_sub);
        TextView s1 = (TextView) findViewById(R.id.tv_s_t_jt);
        TextView s2 = (TextView) findViewById(R.id.tv_s_t_sub);
        firstStrokesText = (TextView) findViewById(R.id.tv_bs_t_jt);
        firstStrokesBadge = (TextView) findViewById(R.id.tv_bs_t_sub);
        firstWuxingText = (TextView) findViewById(R.id.tv_w_t_jt);
        firstWuxingBadge = (TextView) findViewById(R.id.tv_w_t_sub);
        TextView n7 = (TextView) findViewById(R.id.tv_n_t_jt);
        TextView n8 = (TextView) findViewById(R.id.tv_n_t_sub);

        secondJtText = (TextView) findViewById(R.id.tv_j_tj_jt);
        secondJtBadge = (TextView) findViewById(R.id.tv_j_tj_sub);
        secondCharText = (TextView) findViewById(R.id.tv_t_tj_jt);
        secondCharBadge = (TextView) findViewById(R.id.tv_t_tj_sub);
        TextView n3 = (TextView) findViewById(R.id.tv_wj_tj_jt);
        TextView n4 = (TextView) findViewById(R.id.tv_wj_tj_sub);
        secondStrokesText = (TextView) findViewById(R.id.tv_bs_tj_jt);
        secondStrokesBadge = (TextView) findViewById(R.id.tv_bs_tj_sub);
        secondWuxingText = (TextView) findViewById(R.id.tv_w_tj_jt);
        secondWuxingBadge = (TextView) findViewById(R.id.tv_w_tj_sub);
        TextView n11 = (TextView) findViewById(R.id.tv_n_tj_jt);
        TextView n12 = (TextView) findViewById(R.id.tv_n_tj_sub);

        sumText1 = (TextView) findViewById(R.id.tv_yy_gen_tv);
        sumText2 = (TextView) findViewById(R.id.tv_yy_gen_tv2);
        sumText3 = (TextView) findViewById(R.id.tv_yy_gen_tv3);
        sumText4 = (TextView) findViewById(R.id.tv_yy_gen_tv4);
        sumText5 = (TextView) findViewById(R.id.tv_yy_gen_tv5);

        // 先天运
        sumTitle1 = (TextView) findViewById(R.id.tv_title1);
        sumJx1 = (TextView) findViewById(R.id.tv_jx1);
        sumValue1 = (TextView) findViewById(R.id.tv_sl1);

        // 主运
        sumTitle2 = (TextView) findViewById(R.id.tv_title2);
        sumJx2 = (TextView) findViewById(R.id.tv_jx2);
        sumValue2 = (TextView) findViewById(R.id.tv_sl2);

        // 前运
        sumTitle3 = (TextView) findViewById(R.id.tv_title3);
        sumJx3 = (TextView) findViewById(R.id.tv_jx3);
        sumValue3 = (TextView) findViewById(R.id.tv_sl3);

        // 副运
        sumTitle4 = (TextView) findViewById(R.id.tv_title4);
        sumJx4 = (TextView) findViewById(R.id.tv_jx4);
        sumValue4 = (TextView) findViewById(R.id.tv_sl4);

        // 后运
        sumTitle5 = (TextView) findViewById(R.id.tv_title5);
        sumJx5 = (TextView) findViewById(R.id.tv_jx5);
        sumValue5 = (TextView) findViewById(R.id.tv_sl5);

        totalNameText = (TextView) findViewById(R.id.tv_sl_title1_sub);
        totalJxText = (TextView) findViewById(R.id.tv_sl_title1_sub2);
        totalValueText = (TextView) findViewById(R.id.tv_sl_title1_sub3);
        scoreView = (TextView) findViewById(R.id.tv_score);

        SharePrefInstance instance = SharePrefInstance.getInstance(this);
        // The notice appears while test_tips is 0. The first listener stores 1 so it stops
        // appearing; the second only dismisses, so it appears again on the next onCreate.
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
        // Does nothing, toast included, while loadingView is null.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            resultScroll.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            Toast.makeText(this, "出错了，请稍候再试。", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps a stroke count by its last digit: 1–2 木, 3–4 火, 5–6 土, 7–8 金, 9 and 0 水. For example,
     * 23 gives 火 and 10 gives 水. A negative count keeps its sign under %, matches no case and
     * gives "".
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
     * 吉 scores 100 and 半吉 50. Anything else, null included, scores 25.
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
        // One entry per UTF-16 char, so a character outside the BMP would become two entries. Null
        // or empty text gives an empty list.
        ArrayList completeText = new  ArrayList();
        if (text != null && text.length() > 0) {
            completeText = new ArrayList();

            for(int s = 0; s < text.length(); ++s) {
                completeText.add(text.substring(s, s + 1));
            }
        }

        return (ArrayList)completeText;
    }

    /**
     * Returns one stroke-table row per character of chars that the table contains. Unmatched
     * characters are dropped, so the result can be shorter than chars. originalChars must be at
     * least as long as chars; its i-th entry becomes the CharacterJt of the match for chars[i].
     */
    public static JsonArray lookupStrokes(TestNameAct instance, ArrayList chars, ArrayList originalChars) {
        JsonArray trgStringStrokes;
        // Empty input returns before the table is loaded.
        if (chars.size() == 0) {
            trgStringStrokes = new JsonArray();
        } else {
            // Loaded on first use. An empty table, including one left by a failed read, is loaded
            // again on the next call.
            if (instance.strokeTable == null || instance.strokeTable.size() == 0) {
                instance.strokeTable = new JsonArray();

                try {
                    InputStreamReader streamReader = null;
                    BufferedReader reader = null;

                    streamReader = new InputStreamReader(instance.getAssets().open("strokecount.csv"));
                    reader = new BufferedReader(streamReader);
                    reader.readLine(); // Skip header
                    String tmp, strs[];
                    while ((tmp = reader.readLine()) != null) {
                        // Columns are taken by position, so every row needs at least four
                        // comma-separated fields; all values are stored as strings.
                        strs = tmp.split(",");
                        JsonObject obj = new JsonObject();
                        obj.addProperty("CodePoint", strs[0]);
                        obj.addProperty("Value", strs[1]);
                        obj.addProperty("Character", strs[2]);
                        obj.addProperty("Strokes", strs[3]);
                        instance.strokeTable.add(obj);
                    }
                } catch (IOException e) {
                    // Discards any rows read before the failure.
                    instance.strokeTable = new JsonArray();
                    e.printStackTrace();
                }
            }

            JsonArray trgStrokeTable = instance.strokeTable;
            trgStringStrokes = new JsonArray();

            for(int i = 0; i < chars.size(); ++i) {
                String trg = (String)chars.get(i);

                // Linear scan; the first matching row wins.
                for(int j = 0; j < trgStrokeTable.size(); ++j) {
                    JsonObject strokeObj = (JsonObject)trgStrokeTable.get(j);
                    if (trg.equals(strokeObj.get("Character").getAsString())) {
                        // Strokes must parse as an integer, or getAsInt throws
                        // NumberFormatException. The table row itself is changed and added. A
                        // character that occurs twice therefore puts the same object in the result
                        // twice, both holding the later CharacterJt.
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

}
