/*
 * Displays a chart as four pillar columns plus three horizontal timelines, all taken from the BaZi
 * and XiPanModel held by the host BzResultActV. onCreateView only looks up views and sets up the
 * three RecyclerViews. onViewCreated fills the pillar cells and builds the first timeline from the
 * XiPanModel's parallel lists, then bindDaYun builds the second. Tapping a timeline item fills its
 * detail panel through showDaYun, showLiuNian or showLiuYue, and may ask the activity to evaluate
 * a JavaScript call through requestLiuNianInfo or requestLiuYueInfo. startAge is state shared
 * between the click handler and the liu-nian request.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.fragment.BaseFragement;
import com.evrenia.compass.tools.fs.BzResultActV;
import com.evrenia.compass.tools.fs.core.bazi.BaZi;
import com.evrenia.compass.tools.fs.core.bazi.js2.BaZiBasicInfo;
import com.evrenia.compass.tools.fs.core.bazi.js2.XiPanModel;
import com.evrenia.compass.tools.fs.core.bazi.js2.XiaoYunModel1;
import com.evrenia.compass.tools.fs.core.bazi.js2.XiaoYunModel2;
import com.evrenia.compass.tools.fs.utils.TextUiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view field stays null until onCreateView runs, and the data fields until onViewCreated, so
 * the bind and show methods can only be called after both.
 */
public class Fragment2 extends BaseFragement {

    public RecyclerView liuNianRecycler;
    public RecyclerView liuYueRecycler;
    public RecyclerView daYunRecycler;
    /**
     * Taken from the host activity in onViewCreated; its lifeStagesList supplies the five info
     * cells.
     */
    public BaZi bazi;
    /**
     * Source of every list shown here; when it is null, onViewCreated fills none of the views.
     */
    public XiPanModel xiPan;
    public TextView hourStem;
    public TextView dayStem;
    public TextView monthStem;
    public TextView yearStem;
    public TextView daYunTitle2;
    public TextView liuNianTitle;
    public TextView liuYueTitle;
    public TextView hourBranch;
    public TextView dayBranch;
    public TextView monthBranch;
    public TextView yearBranch;
    public TextView daYunNote2;
    public TextView liuNianNote;
    public TextView liuYueNote;
    public TextView hourSecondary;
    public TextView daySecondary;
    public TextView monthSecondary;
    public TextView yearSecondary;
    public TextView daYunSign;
    public TextView liuNianSign;
    public TextView liuYueSign;
    public TextView hourExtraA;
    public TextView dayExtraA;
    public TextView monthExtraA;
    public TextView yearExtraA;
    public TextView daYunExtra1;
    public TextView liuNianExtra1;
    public TextView liuYueExtra1;
    public TextView hourExtraB;
    public TextView dayExtraB;
    public TextView daYunTitle;
    public TextView monthExtraB;
    public TextView daYunExtra2;
    public TextView liuNianExtra2;
    public TextView liuYueExtra2;
    public TextView hourExtraC;
    public TextView dayExtraC;
    public TextView daYunNote;
    public TextView monthExtraC;
    public TextView daYunExtra3;
    public TextView liuNianExtra3;
    public TextView liuYueExtra3;
    public TextView startAgeText;
    public TextView xiaoYunLabel;
    public TextView infoCell1;
    public TextView infoCell2;
    public TextView infoCell3;
    public TextView infoCell4;
    public TextView infoCell5;
    /**
     * Each adapter is created anew, never updated in place: liuYueAdapter by bindDaYun for
     * liuYueRecycler, daYunAdapter by bindLiuYue for daYunRecycler, and liuNianAdapter in
     * onViewCreated for liuNianRecycler.
     */
    public MpAdapter liuYueAdapter;
    public MpAdapter daYunAdapter;
    public MpAdapter liuNianAdapter;
    /**
     * Age argument for the next liu-nian JavaScript request. It starts as "10", becomes
     * xiPan.startAge in onViewCreated, and then switches between those two values on each tap.
     */
    public String startAge = "10";
    /**
     * Maps stem or branch text to a text color, and the first character of a life-stage entry to a
     * background color.
     */
    public final TextUiUtils textUtils = new TextUiUtils();


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fs_fragment_2, container, false);
        hourStem = inflate.findViewById(R.id.hour_stem);
        dayStem = inflate.findViewById(R.id.day_stem);
        monthStem = inflate.findViewById(R.id.month_stem);
        yearStem = inflate.findViewById(R.id.year_stem);
        daYunTitle2 = inflate.findViewById(R.id.da_yun_title_2);
        liuNianTitle = inflate.findViewById(R.id.liu_nian_title);
        liuYueTitle = inflate.findViewById(R.id.liu_yue_title);
        hourBranch = inflate.findViewById(R.id.hour_branch);
        dayBranch = inflate.findViewById(R.id.day_branch);
        monthBranch = inflate.findViewById(R.id.month_branch);
        yearBranch = inflate.findViewById(R.id.year_branch);
        daYunNote2 = inflate.findViewById(R.id.da_yun_note_2);
        liuNianNote = inflate.findViewById(R.id.liu_nian_note);
        liuYueNote = inflate.findViewById(R.id.liu_yue_note);
        hourSecondary = inflate.findViewById(R.id.hour_secondary);
        daySecondary = inflate.findViewById(R.id.day_secondary);
        monthSecondary = inflate.findViewById(R.id.month_secondary);
        yearSecondary = inflate.findViewById(R.id.year_secondary);
        daYunSign = inflate.findViewById(R.id.da_yun_sign);
        liuNianSign = inflate.findViewById(R.id.liu_nian_sign);
        liuYueSign = inflate.findViewById(R.id.liu_yue_sign);
        hourExtraA = inflate.findViewById(R.id.hour_extra_a);
        dayExtraA = inflate.findViewById(R.id.day_extra_a);
        monthExtraA = inflate.findViewById(R.id.month_extra_a);
        yearExtraA = inflate.findViewById(R.id.year_extra_a);
        daYunExtra1 = inflate.findViewById(R.id.da_yun_extra_1);
        liuNianExtra1 = inflate.findViewById(R.id.liu_nian_extra_1);
        liuYueExtra1 = inflate.findViewById(R.id.liu_yue_extra_1);
        hourExtraB = inflate.findViewById(R.id.hour_extra_b);
        dayExtraB = inflate.findViewById(R.id.day_extra_b);
        daYunTitle = inflate.findViewById(R.id.da_yun_title);
        monthExtraB = inflate.findViewById(R.id.month_extra_b);
        daYunExtra2 = inflate.findViewById(R.id.da_yun_extra_2);
        liuNianExtra2 = inflate.findViewById(R.id.liu_nian_extra_2);
        liuYueExtra2 = inflate.findViewById(R.id.liu_yue_extra_2);
        hourExtraC = inflate.findViewById(R.id.hour_extra_c);
        dayExtraC = inflate.findViewById(R.id.day_extra_c);
        daYunNote = inflate.findViewById(R.id.da_yun_note);
        monthExtraC = inflate.findViewById(R.id.month_extra_c);
        daYunExtra3 = inflate.findViewById(R.id.da_yun_extra_3);
        liuNianExtra3 = inflate.findViewById(R.id.liu_nian_extra_3);
        liuYueExtra3 = inflate.findViewById(R.id.liu_yue_extra_3);
        startAgeText = inflate.findViewById(R.id.start_age_text);
        xiaoYunLabel = inflate.findViewById(R.id.xiao_yun_label);
        // looked up but not used
        inflate.findViewById(2131298006);
        infoCell1 = inflate.findViewById(R.id.info_cell_1);
        infoCell2 = inflate.findViewById(R.id.info_cell_2);
        infoCell3 = inflate.findViewById(R.id.info_cell_3);
        infoCell4 = inflate.findViewById(R.id.info_cell_4);
        infoCell5 = inflate.findViewById(R.id.info_cell_5);
        // looked up but not used
        inflate.findViewById(2131298014);
        inflate.findViewById(2131298015);
        liuNianRecycler = inflate.findViewById(R.id.liu_nian_recycler);
        liuYueRecycler = inflate.findViewById(R.id.liu_yue_recycler);
        daYunRecycler = inflate.findViewById(R.id.da_yun_recycler);

        // The override returns true unconditionally, so horizontal scrolling is always allowed for
        // this row.
        liuNianRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        liuYueRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        daYunRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        // With nested scrolling off, the rows do not pass their scroll deltas on to an enclosing
        // scrolling parent.
        liuNianRecycler.setNestedScrollingEnabled(false);
        liuYueRecycler.setNestedScrollingEnabled(false);
        daYunRecycler.setNestedScrollingEnabled(false);

        return inflate;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a BzResultActV or this cast throws. If the fragment is detached, the
        // next line throws on the null activity.
        BzResultActV activity = (BzResultActV) getActivity();
        bazi = activity.baZi;
        xiPan = activity.xiPanModel;
        if (xiPan != null) {
            BaZiBasicInfo info = xiPan.basicInfo;
            // The info lists are indexed year=0, month=1, day=2, hour=3, and the cells are filled
            // in hour, day, month, year order.
            ArrayList<String> stems = info.stemTexts;
            ArrayList<String> branches = info.branchTexts;
            // Only the stems size is checked, but branches is read at the same four indices, so it
            // also needs at least four entries.
            if (stems.size() >= 4) {
                String hour = stems.get(3);
                String day = stems.get(2);
                String month = stems.get(1);
                String year = stems.get(0);
                hourStem.setText(hour);
                dayStem.setText(day);
                monthStem.setText(month);
                yearStem.setText(year);
                // Each stem cell is colored from its own text, so the same stem always gets the
                // same color.
                hourStem.setTextColor(textUtils.getStemColor(hour));
                dayStem.setTextColor(textUtils.getStemColor(day));
                monthStem.setTextColor(textUtils.getStemColor(month));
                yearStem.setTextColor(textUtils.getStemColor(year));
                hourBranch.setText(branches.get(3));
                dayBranch.setText(branches.get(2));
                monthBranch.setText(branches.get(1));
                yearBranch.setText(branches.get(0));
            }
            List<String> secondaries = info.secondaryTexts;
            List<String> extrasA = info.extraATexts;
            // The size of secondaries also guards the reads of extrasA, which needs at least four
            // entries as well.
            if (secondaries.size() >= 4) {
                String hour = secondaries.get(3);
                String day = secondaries.get(2);
                String month = secondaries.get(1);
                String year = secondaries.get(0);
                hourSecondary.setText(hour);
                daySecondary.setText(day);
                monthSecondary.setText(month);
                yearSecondary.setText(year);
                hourSecondary.setTextColor(textUtils.getBranchColor(hour));
                daySecondary.setTextColor(textUtils.getBranchColor(day));
                monthSecondary.setTextColor(textUtils.getBranchColor(month));
                yearSecondary.setTextColor(textUtils.getBranchColor(year));
                hourExtraA.setText(extrasA.get(3));
                dayExtraA.setText(extrasA.get(2));
                monthExtraA.setText(extrasA.get(1));
                yearExtraA.setText(extrasA.get(0));
            }
            List<String> extrasB = info.extraBTexts;
            if (extrasB.size() >= 4) {
                hourExtraB.setText(extrasB.get(3));
                dayExtraB.setText(extrasB.get(2));
                // Index 1 of extraBTexts goes to daYunTitle and index 0 to monthExtraB, so no year
                // cell is filled from this list.
                daYunTitle.setText(extrasB.get(1));
                monthExtraB.setText(extrasB.get(0));
            }
            List<String> extrasC = info.extraCTexts;
            if (extrasC.size() >= 4) {
                hourExtraC.setText(extrasC.get(3));
                dayExtraC.setText(extrasC.get(2));
                // Same mapping as extraBTexts: index 1 goes to daYunNote and index 0 to
                // monthExtraC.
                daYunNote.setText(extrasC.get(1));
                monthExtraC.setText(extrasC.get(0));
            }
            // Wraps jiaoYun in full-width parentheses after the label; a jiaoYun of "3" shows as
            // "交运（3）".
            startAgeText.setText("交运（" + info.jiaoYun + "）");
            startAge = xiPan.startAge;
            // These eight lists are parallel: entry i of each becomes one MpKv. The loop runs over
            // valueList's length, so every other list needs at least that many entries.
            ArrayList<String> day = xiPan.valueList;
            ArrayList<String> keyDay = xiPan.keyList;
            ArrayList<String> sttr = xiPan.stemList;
            ArrayList<String> sxjz = xiPan.branchList;
            ArrayList<String> kwdz = xiPan.noteList;
            List<String> ssdz = xiPan.extra1List;
            ArrayList<String> szdz = xiPan.extra2List;
            ArrayList<String> slzs = xiPan.extra3List;
            ArrayList<MpKv> temp = new ArrayList<>();
            MpKv entity;
            for (int i = 0; i < day.size(); i++) {
                entity = new MpKv();
                entity.key = keyDay.get(i);
                entity.value = day.get(i);
                entity.stemBranch = sttr.get(i) + sxjz.get(i);//干支
                entity.stem = sttr.get(i);//天干
                entity.branch = sxjz.get(i);//地支
                entity.note = kwdz.get(i);
                entity.extra1 = ssdz.get(i);
                entity.extra2 = szdz.get(i);
                entity.extra3 = slzs.get(i);
                temp.add(entity);
            }
            // The first timeline, one item per valueList entry.
            liuNianAdapter = new MpAdapter(getActivity(), temp);
            liuNianRecycler.setAdapter(liuNianAdapter);
            liuNianAdapter.listener = new MpAdapter.itemClickLis() {
                @Override
                public void onItemClick(MpKv entity, int i) {
                    // Position 0 uses the chart's own start age and the 小运 label; any other
                    // position uses "10" and 流年. For example, tapping item 2 sends
                    // requestLiuNianInfo(value, "10").
                    if (i == 0) {
                        startAge = xiPan.startAge;
                        xiaoYunLabel.setText("小运");
                    } else {
                        startAge = "10";
                        xiaoYunLabel.setText("流年");
                    }
                    // The JavaScript request and the da-yun panel both use the tapped entity, so
                    // the panel and the request always refer to the same item.
                    requestLiuNianInfo(entity.value, startAge);
                    showDaYun(entity);
                }
            };
            // The initial state mirrors a tap on item 0, except that no JavaScript request is
            // sent. temp.get(0) throws if valueList is empty.
            showDaYun(temp.get(0));
            xiaoYunLabel.setText("小运");
            // Reads xiPan.xiaoYun2List, so it has to run after xiPan is set above.
            bindDaYun();

            // Needs at least five entries, each non-empty, because substring(0, 1) takes the first
            // character to pick the background color.
            List<String> lifeStagesList = bazi.lifeStagesList;
            infoCell1.setText(lifeStagesList.get(0));
            infoCell2.setText(lifeStagesList.get(1));
            infoCell3.setText(lifeStagesList.get(2));
            infoCell4.setText(lifeStagesList.get(3));
            infoCell5.setText(lifeStagesList.get(4));
            infoCell1.setBackgroundColor(textUtils.getElementColor(getActivity(), lifeStagesList.get(0).substring(0, 1)));
            infoCell2.setBackgroundColor(textUtils.getElementColor(getActivity(), lifeStagesList.get(1).substring(0, 1)));
            infoCell3.setBackgroundColor(textUtils.getElementColor(getActivity(), lifeStagesList.get(2).substring(0, 1)));
            infoCell4.setBackgroundColor(textUtils.getElementColor(getActivity(), lifeStagesList.get(3).substring(0, 1)));
            infoCell5.setBackgroundColor(textUtils.getElementColor(getActivity(), lifeStagesList.get(4).substring(0, 1)));


        }
    }


    /**
     * Turns xiaoYun2List into rows for liuYueRecycler. Tapping a row shows it in the liu-nian
     * panel and requests month info for its value. Row 0 is shown and requested at once, and an
     * empty list makes temp.get(0) throw.
     */
    public final void bindDaYun() {
        ArrayList<XiaoYunModel2> xiaoYunModel2s = xiPan.xiaoYun2List;
        ArrayList<MpKv> temp = new ArrayList<>();
        MpKv entity;
        for (int i = 0; i < xiaoYunModel2s.size(); i++) {
            entity = new MpKv();
            XiaoYunModel2 xiaoYunModel2 = xiaoYunModel2s.get(i);
            entity.key = xiaoYunModel2.key;
            entity.value = xiaoYunModel2.value;
            entity.stemBranch = xiaoYunModel2.stem + xiaoYunModel2.branch;//干支
            entity.stem = xiaoYunModel2.stem;//天干
            entity.branch = xiaoYunModel2.branch;//地支
            entity.note = xiaoYunModel2.note;
            entity.extra1 = xiaoYunModel2.extra1;
            entity.extra2 = xiaoYunModel2.extra2;
            entity.extra3 = xiaoYunModel2.extra3;
            temp.add(entity);
        }
        liuYueAdapter = new MpAdapter(getActivity(), temp);
        liuYueRecycler.setAdapter(liuYueAdapter);
        liuYueAdapter.listener = new MpAdapter.itemClickLis() {
            @Override
            public void onItemClick(MpKv entity, int i) {
                //刷新一下流月
                requestLiuYueInfo(entity.value);
                showLiuNian(entity);
            }
        };
        showLiuNian(temp.get(0));
        liuYueAdapter.notifyDataSetChanged();
        // Sending the request for row 0 keeps the initial panel and the JavaScript data on the
        // same row.
        requestLiuYueInfo(temp.get(0).value);
    }

    /**
     * Same conversion for xiaoYun1List into daYunRecycler, but a tap here only updates the liu-yue
     * panel and sends no JavaScript request. Row 0 is shown at once, so the list must not be
     * empty.
     */
    public final void bindLiuYue() {
        ArrayList<XiaoYunModel1> xiaoYunModel1s = xiPan.xiaoYun1List;
        ArrayList<MpKv> temp = new ArrayList<>();
        MpKv entity;
        for (int i = 0; i < xiaoYunModel1s.size(); i++) {
            entity = new MpKv();
            XiaoYunModel1 xiaoYunModel1 = xiaoYunModel1s.get(i);
            entity.key = xiaoYunModel1.key;
            entity.value = xiaoYunModel1.value;
            entity.stemBranch = xiaoYunModel1.stem + xiaoYunModel1.branch;//干支
            entity.stem = xiaoYunModel1.stem;//天干
            entity.branch = xiaoYunModel1.branch;//地支
            entity.note = xiaoYunModel1.note;
            entity.extra1 = xiaoYunModel1.extra1;
            entity.extra2 = xiaoYunModel1.extra2;
            entity.extra3 = xiaoYunModel1.extra3;
            temp.add(entity);
        }
        daYunAdapter = new MpAdapter(getActivity(), temp);
        daYunRecycler.setAdapter(daYunAdapter);
        daYunAdapter.listener = new MpAdapter.itemClickLis() {
            @Override
            public void onItemClick(MpKv entity, int i) {
                showLiuYue(entity);
            }
        };
        showLiuYue(temp.get(0));
        daYunAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the da-yun panel: the stem goes in the title, colored by stem; the branch goes in the
     * sign, colored by branch; note and the three extras are plain text.
     */
    public final void showDaYun(MpKv entity) {
        daYunTitle2.setText(entity.stem);
        daYunTitle2.setTextColor(textUtils.getStemColor(entity.stem));
        daYunNote2.setText(entity.note);
        daYunSign.setText(entity.branch);
        daYunSign.setTextColor(textUtils.getBranchColor(entity.branch));
        daYunExtra1.setText(entity.extra1);
        daYunExtra2.setText(entity.extra2);
        daYunExtra3.setText(entity.extra3);
    }


    /**
     * Same field-to-view mapping as showDaYun, applied to the liu-nian panel.
     */
    public final void showLiuNian(MpKv entity) {
        liuNianTitle.setText(entity.stem);
        liuNianTitle.setTextColor(textUtils.getStemColor(entity.stem));
        liuNianNote.setText(entity.note);
        liuNianSign.setText(entity.branch);
        liuNianSign.setTextColor(textUtils.getBranchColor(entity.branch));
        liuNianExtra1.setText(entity.extra1);
        liuNianExtra2.setText(entity.extra2);
        liuNianExtra3.setText(entity.extra3);
    }


    /**
     * Same field-to-view mapping as showDaYun, applied to the liu-yue panel.
     */
    public final void showLiuYue(MpKv entity) {
        liuYueTitle.setText(entity.stem);
        liuYueTitle.setTextColor(textUtils.getStemColor(entity.stem));
        liuYueNote.setText(entity.note);
        liuYueSign.setText(entity.branch);
        liuYueSign.setTextColor(textUtils.getBranchColor(entity.branch));
        liuYueExtra1.setText(entity.extra1);
        liuYueExtra2.setText(entity.extra2);
        liuYueExtra3.setText(entity.extra3);
    }

    /**
     * Returns silently when the fragment is detached, such as after a late click. baZiArgs is
     * wrapped in double quotes, while key and age go in unquoted as raw JavaScript tokens. For
     * example, key 1990 and age 10 give BaZi.getLiuNianBaZiInfoInterface("args",1990,10,locale).
     * The result is passed to evaluateJs with request code 20034 and the activity's jsContext.
     */
    private void requestLiuNianInfo(String key, String age) {
        if (getActivity() == null) {
            return;
        }
        BzResultActV activity = (BzResultActV) getActivity();
        activity.evaluateJs(20034, "BaZi.getLiuNianBaZiInfoInterface(\"" + activity.baZiArgs + "\"," + key + "," + age + "," + AppContext.getLocaleType() + ")", activity.jsContext);
    }

    /**
     * Same as requestLiuNianInfo but without the age argument, and with request code 20035. Its
     * only caller path is the liu-yue timeline built by bindDaYun.
     */
    public final void requestLiuYueInfo(String key) {
        if (getActivity() == null) {
            return;
        }
        BzResultActV activity = (BzResultActV) getActivity();
        activity.evaluateJs(20035, "BaZi.getLiuYueBaZiInfoInterface(\"" + activity.baZiArgs + "\"," + key + "," + AppContext.getLocaleType() + ")", activity.jsContext);
    }


}
