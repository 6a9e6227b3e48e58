/*
 * Turns the birth date and sex passed as extras into a BaZi chart and a Yun sequence, precomputes
 * the 细盘 model, and hosts five fragments that the tabs switch between. Fragment2 reads xiPanModel
 * and calls evaluateJs with a code and call text. evaluateJs then recomputes one strip from yun
 * and asks Fragment2 to rebind it. yun must exist before buildXiPan runs, and the pages must be
 * attached before showPage or the Fragment2 cast. The save menu item writes the chart to the
 * record database.
 */
package com.evrenia.compass.tools.fs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cc.common.util.DateFormat;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.fs.core.bazi.BaZi;
import com.evrenia.compass.tools.fs.core.bazi.BaZiSetting;
import com.evrenia.compass.tools.fs.core.bazi.js2.BaZiBasicInfo;
import com.evrenia.compass.tools.fs.core.bazi.js2.XiPanModel;
import com.evrenia.compass.tools.fs.core.bazi.js2.XiaoYunModel1;
import com.evrenia.compass.tools.fs.core.bazi.js2.XiaoYunModel2;
import com.evrenia.compass.tools.fs.db.BzppDatabaseHelper;
import com.evrenia.compass.tools.fs.fragment.Fragment1;
import com.evrenia.compass.tools.fs.fragment.Fragment2;
import com.evrenia.compass.tools.fs.fragment.Fragment3;
import com.evrenia.compass.tools.fs.fragment.Fragment4;
import com.evrenia.compass.tools.fs.fragment.Fragment5;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;
import com.nlf.calendar.eightchar.LiuYue;
import com.nlf.calendar.eightchar.XiaoYun;
import com.nlf.calendar.eightchar.Yun;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * BaZi result: builds the chart from the extras of BzAct and shows it on five pages (基本, 细盘,
 * 解读, 专业, 小运). The 细盘 strips are computed here from lunar's Yun/DaYun/LiuNian/LiuYue:
 * evaluateJs answers the page's requests 20034 (流年 of a 大运) and 20035 (流月 of a year) at once.
 */
public class BzResultActV extends BaseUpActivity {

    public BaZi baZi;
    public XiPanModel xiPanModel;
    /** Passed back by Fragment2 as the first argument of its requests. */
    public String baZiArgs;
    public Object jsContext;
    public Fragment2 fragment2;
    /**
     * Built in onCreate before buildXiPan, and read by buildXiPan, liuNianOf and liuYueOf.
     */
    public Yun yun;
    public int sex;
    public Fragment[] pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fs_bz_result);
        Intent intent = getIntent();
        String dateStr = intent.getStringExtra("intent_string_date");
        sex = intent.getIntExtra("intent_int_sex", 1);

        BaZiSetting setting = new BaZiSetting();
        setting.gender = sex;
        // A missing extra makes parse throw NullPointerException and a malformed one
        // ParseException. Either way the chart falls back to the current time, while baZiArgs
        // keeps the raw string, which may be null.
        try {
            setting.date = DateFormat.getInstance().dateMinuteFormat.parse(dateStr);
        } catch (ParseException | NullPointerException e) {
            setting.date = new Date();
        }
        baZi = new BaZi(setting);
        baZiArgs = dateStr;
        // Built from the eight characters of the chart's lunar date. buildXiPan on the next step
        // reads it, so this order must stay.
        yun = new Yun(baZi.lunarDate.getEightChar(), sex, 1);
        xiPanModel = buildXiPan();

        // The fresh instances are placeholders. After recreation the fragment manager has already
        // restored the tagged pages, which replace them in the loop so no duplicate is added.
        pages = new Fragment[]{new Fragment1(), new Fragment2(), new Fragment3(), new Fragment4(), new Fragment5()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) {
                pages[i] = restored;
            } else {
                transaction.add(R.id.fragment_container, pages[i], "page" + i);
            }
        }
        // commitNow attaches the pages synchronously, so pages[1] is a live Fragment2 and showPage
        // can show or hide them at once.
        transaction.commitNow();
        fragment2 = (Fragment2) pages[1];
        ViewGroup tabs = findViewById(R.id.bz_result_tabs);
        // Tab child i shows page i, so the layout's tab order must follow the pages array.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> showPage(index));
        }
        showPage(0);
    }

    public void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNow();
        ViewGroup tabs = findViewById(R.id.bz_result_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Ten-god name of a stem relative to the day stem. The key is the day stem followed by the
     * stem, e.g. 甲 then 丙 gives 甲丙.
     */
    private String shiShen(String gan) {
        return LunarUtil.SHI_SHEN_GAN.get(baZi.dayStem + gan);
    }

    /**
     * Fills the pillar table from baZi with four entries per list, year to hour. Fills the 大运
     * strip from yun with one entry per DaYun in every parallel list. Then seeds the 流年 strip with
     * the years of DaYun 0.
     */
    public XiPanModel buildXiPan() {
        XiPanModel model = new XiPanModel();
        BaZiBasicInfo info = model.basicInfo;
        info.stemTexts.addAll(Arrays.asList(baZi.yearStem, baZi.monthStem, baZi.dayStem, baZi.hourStem));
        info.branchTexts.addAll(Arrays.asList(baZi.yearBranch, baZi.monthBranch, baZi.dayBranch, baZi.hourBranch));
        info.secondaryTexts.addAll(Arrays.asList(baZi.yearStar, baZi.monthStar, baZi.dayStar, baZi.hourStar));
        for (List hidden : new List[]{baZi.yearHiddenStems, baZi.monthHiddenStems, baZi.dayHiddenStems, baZi.hourHiddenStems}) {
            info.extraATexts.add(TextUtils.join("", hidden));
        }
        for (List stars : new List[]{baZi.yearSubStars, baZi.monthSubStars, baZi.daySubStars, baZi.hourSubStars}) {
            info.extraBTexts.add(TextUtils.join("\n", stars));
        }
        info.extraCTexts.addAll(Arrays.asList(baZi.yearTerrain, baZi.monthTerrain, baZi.dayTerrain, baZi.hourTerrain));
        info.jiaoYun = yun.getStartSolar().toYmd();

        DaYun[] daYuns = yun.getDaYun();
        model.startAge = String.valueOf(daYuns[0].getStartAge());
        for (DaYun daYun : daYuns) {
            String ganZhi = daYun.getGanZhi();
            // DaYun index 0 is the span before luck starts. It shows 小 over 运 and leaves the
            // ten-god, na-yin and xun-kong columns empty.
            boolean first = daYun.getIndex() == 0;
            // This index is what the page sends back as the key of request 20034, which evaluateJs
            // passes to liuNianOf.
            model.valueList.add(String.valueOf(daYun.getIndex()));
            model.keyList.add(daYun.getStartYear() + "\n" + daYun.getStartAge() + "岁");
            // A gan-zhi is two characters: the first is the stem and the second the branch.
            model.stemList.add(first ? "小" : ganZhi.substring(0, 1));
            model.branchList.add(first ? "运" : ganZhi.substring(1, 2));
            model.noteList.add(daYun.getStartYear() + "-" + daYun.getEndYear());
            model.extra1List.add(first ? "" : shiShen(ganZhi.substring(0, 1)));
            model.extra2List.add(first ? "" : LunarUtil.NAYIN.get(ganZhi));
            model.extra3List.add(first ? "" : daYun.getXunKong());
        }
        model.xiaoYun2List = liuNianOf(0);
        return model;
    }

    /** The years of one 大运: the 小运 ganzhi for index 0, else its 流年. */
    public ArrayList<XiaoYunModel2> liuNianOf(int index) {
        ArrayList<XiaoYunModel2> list = new ArrayList<>();
        DaYun daYun = yun.getDaYun()[index];
        XiaoYun[] xiaoYuns = daYun.getXiaoYun();
        LiuNian[] liuNians = daYun.getLiuNian();
        // Recursing moves on to the next DaYun, so a request for index 0 then shows the years of
        // index 1.
        if (liuNians.length == 0) {
            // luck starts in the birth year: no 小运 years before it
            return liuNianOf(index + 1);
        }
        for (int i = 0; i < liuNians.length; i++) {
            // In DaYun 0 the 小运 gan-zhi at position i replaces the year's own, pairing the two
            // arrays by position. Every other DaYun uses its 流年 gan-zhi.
            String ganZhi = index == 0 && xiaoYuns.length > 0 ? xiaoYuns[i].getGanZhi() : liuNians[i].getGanZhi();
            XiaoYunModel2 item = new XiaoYunModel2();
            item.key = liuNians[i].getYear() + "\n" + liuNians[i].getAge() + "岁";
            // The bare year is the key the page returns with request 20035, which evaluateJs
            // passes to liuYueOf.
            item.value = String.valueOf(liuNians[i].getYear());
            item.stem = ganZhi.substring(0, 1);
            item.branch = ganZhi.substring(1, 2);
            item.note = liuNians[i].getYear() + "年";
            item.extra1 = shiShen(item.stem);
            item.extra2 = LunarUtil.NAYIN.get(ganZhi);
            item.extra3 = LunarUtil.getXunKong(ganZhi);
            list.add(item);
        }
        return list;
    }

    /** The twelve months of the 流年 of the given year. */
    public ArrayList<XiaoYunModel1> liuYueOf(int year) {
        ArrayList<XiaoYunModel1> list = new ArrayList<>();
        // Scans every DaYun's years for the first one equal to year and returns its months. A year
        // outside the sequence yields an empty list.
        for (DaYun daYun : yun.getDaYun()) {
            for (LiuNian liuNian : daYun.getLiuNian()) {
                if (liuNian.getYear() != year) {
                    continue;
                }
                for (LiuYue liuYue : liuNian.getLiuYue()) {
                    String ganZhi = liuYue.getGanZhi();
                    XiaoYunModel1 item = new XiaoYunModel1();
                    item.key = liuYue.getMonthInChinese() + "月";
                    item.value = String.valueOf(liuYue.getIndex());
                    item.stem = ganZhi.substring(0, 1);
                    item.branch = ganZhi.substring(1, 2);
                    item.note = liuYue.getMonthInChinese() + "月";
                    item.extra1 = shiShen(item.stem);
                    item.extra2 = LunarUtil.NAYIN.get(ganZhi);
                    item.extra3 = liuYue.getXunKong();
                    list.add(item);
                }
                return list;
            }
        }
        return list;
    }

    /**
     * Answers the 细盘 page's requests at once. js is the page's call text; its arguments after
     * the quoted baZiArgs are the key and (for 20034) the age.
     */
    public void evaluateJs(int code, String js, Object context) {
        // Takes the text after the last double quote, skips that quote and the character after it,
        // and keeps everything up to the next comma. For a call text ending in "...", 3, 25) this
        // leaves " 3", which trims to the key 3.
        String key = js.substring(js.lastIndexOf('"') + 2).split(",")[0].trim();
        // Each request replaces one strip of xiPanModel and then asks Fragment2 to rebind it.
        // Other codes are ignored, and context is not used.
        if (code == 20034) {
            xiPanModel.xiaoYun2List = liuNianOf(Integer.parseInt(key));
            fragment2.bindDaYun();
        } else if (code == 20035) {
            xiPanModel.xiaoYun1List = liuYueOf(Integer.parseInt(key));
            fragment2.bindLiuYue();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saves the name extra or 未命名, the raw date extra, 女 for sex 0 and 男 otherwise, 0, and the
        // four xun values of baZi, stamped with the current time. The toast appears only when
        // insertRecord returns true.
        if (item.getItemId() == R.id.save) {
            String name = getIntent().getStringExtra("intent_string_name");
            if (TextUtils.isEmpty(name)) {
                name = "未命名";
            }
            String now = DateFormat.getInstance().dateTimeFormat.format(new Date());
            if (new BzppDatabaseHelper(this).insertRecord(name, getIntent().getStringExtra("intent_string_date"),
                    sex == 0 ? "女" : "男", 0, baZi.yearXun, baZi.monthXun, baZi.dayXun, baZi.hourXun, now)) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
