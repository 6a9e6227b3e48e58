/*
 * Shows one computed BaZi chart on a single screen: solar and lunar dates, the four pillars with
 * their deity and NaYin rows, solar-term times, palaces, useful gods, moon phase, five-element
 * counts and a switchable list of luck periods. onCreateView inflates fs_fragment_1, binds the
 * views into fields and wires each tab child to showLuckList. onViewCreated then takes the BaZi
 * from the host BzResultActV, stores it in baZi and writes its values into those views.
 * showLuckList reads the stored baZi, so it can run only after onViewCreated has set it. A null
 * baZi, pillar lists shorter than four entries or an empty lackingElements list leave the affected
 * views as inflated.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.text.Spanned;
import android.view.Gravity;
import com.evrenia.compass.tools.R;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.geometry.TextHelper;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrenia.compass.tools.fragment.BaseFragement;
import com.evrenia.compass.tools.fs.BzResultActV;
import com.evrenia.compass.tools.fs.core.bazi.BaZi;
import com.evrenia.compass.tools.fs.utils.CommonUtil;
import com.evrenia.compass.tools.fs.utils.TextUiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are filled once in onCreateView and read in onViewCreated and showLuckList. The views
 * are public fields, so they can be reached outside this class too.
 */
public class Fragment1 extends BaseFragement {

    public TextView solarView;

    public TextView lunarView;

    public TextView taiYuanView;

    public TextView genderView;

    public TextView mingGongView;

    public TextView dayStemView;

    public TextView jieQiView;

    public TextView prevJieQiTimeView;

    public TextView nextJieQiTimeView;

    public TextView fetalGodView;

    public TextView startLuckView;

    public TextView fetusView;

    public TextView breathView;

    public TextView lifePalaceView;

    public TextView bodyPalaceView;

    public TextView selfStrengthView;

    public TextView lackingElementsView;

    public TextView usefulGodsView;

    public TextView usefulGodDetailsView;

    public TextView moonPhaseView;

    public TextView dutyView;

    public TextView lunarInfoView;

    public TextView dayCycleView;

    public TextView monthNameView;

    public TextView dayLookupView;

    public TextView yearPillarView;

    public TextView monthPillarView;

    public TextView dayPillarView;

    public TextView hourPillarView;

    public TextView yearPillarListView;

    public TextView monthPillarListView;

    public TextView dayPillarListView;

    public TextView hourPillarListView;

    public TextView yearDeityView;

    public TextView monthDeityView;

    public TextView dayDeityView;

    public TextView hourDeityView;

    public TextView yearNaYinView;

    public TextView monthNaYinView;

    public TextView dayNaYinView;

    public TextView hourNaYinView;

    public TextView prevJieQiView;

    public TextView nextJieQiView;

    public TextView woodView;

    public TextView fireView;

    public TextView earthView;

    public TextView metalView;

    public TextView waterView;

    public RoundCornerProgressBar woodBar;

    public RoundCornerProgressBar fireBar;

    public RoundCornerProgressBar earthBar;

    public RoundCornerProgressBar metalBar;

    public RoundCornerProgressBar waterBar;

    /**
     * Container for the luck-period rows; showLuckList empties and rebuilds it each time a tab is
     * shown.
     */
    public LinearLayout luckListLayout;

    /**
     * Parent of the luck tabs; every direct child gets a click listener in onCreateView.
     */
    public LinearLayout tabsLayout;

    /**
     * The fs1_tab_xi tab, which is selected and shown first at the end of onViewCreated.
     */
    public View firstTab;

    /**
     * Copied from the host activity in onViewCreated; showLuckList reads its four luck lists.
     */
    public BaZi baZi;

    /**
     * Shared helper for colouring text; its static methods are also called through the class name.
     */
    public final TextUiUtils textUiUtils = new TextUiUtils();

    /**
     * Rebuilds luckListLayout from the luck list that matches the clicked tab's id, placing two
     * entries per horizontal row. Each entry must hold at least three strings: year, age and the
     * stem-branch pair.
     */
    public final void showLuckList(View view) {
        List<List<String>> list = new ArrayList<>();
        int id = view.getId();
        // fs1_tab_xi selects favorableLuck, fs1_tab_ji unfavorableLuck, fs1_tab_shun
        // forwardLuckList and fs1_tab_ni backwardLuckList. Any other id keeps the new empty list,
        // so the layout is only cleared.
        if (id == R.id.fs1_tab_xi) {
            list = this.baZi.favorableLuck;
        } else if (id == R.id.fs1_tab_ji) {
            list = this.baZi.unfavorableLuck;
        } else if (id == R.id.fs1_tab_shun) {
            list = this.baZi.forwardLuckList;
        } else if (id == R.id.fs1_tab_ni) {
            list = this.baZi.backwardLuckList;
        }
        LinearLayout linearLayout = this.luckListLayout;
        int size = list.size();
        // Clearing first makes a tab switch replace the old entries instead of appending to them.
        linearLayout.removeAllViews();
        int i = 0;
        while (i < size) {
            // Two entries per row
            if (i % 2 == 0) {
                // A new row starts at every even index. Five entries, for example, give rows at i
                // = 0, 2 and 4, and the last row holds one entry.
                LinearLayout row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                // With a weight sum of 2 and each entry weighted 1, every entry takes half the
                // row. A lone entry in the last row fills only the left half.
                row.setWeightSum(2.0f);
                linearLayout.addView(row);
            }
            List<String> entry = list.get(i);
            // Entry layout: index 0 is the year, index 1 the age, index 2 the stem-branch name.
            String year = entry.get(0);
            String age = entry.get(1);
            // For example, ["1990","5","庚午"] gives "庚午年(1990年/5岁)".
            String text = entry.get(2) + "年(" + year + "年/" + age + "岁)";
            TextView textView = new TextView(getActivity());
            SpannableString spannableString = new SpannableString(text);
            // The first character of the text gets the stem colour and the second the branch
            // colour. These are the stem and branch only when entry 2 starts with a two-character
            // pair. Because "年" always follows entry 2, the text has at least two characters.
            int ganColor = TextUiUtils.getStemColor(text.substring(0, 1));
            int zhiColor = TextUiUtils.getBranchColor(text.substring(1, 2));
            // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of a span does not
            // take its colour.
            spannableString.setSpan(new ForegroundColorSpan(ganColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(zhiColor), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            textView.setGravity(Gravity.CENTER);
            // Density times 5, rounded by adding 0.5 and truncating, then passed to the
            // one-argument setTextSize, which reads it as sp. At density 2.0 this gives 10.5,
            // truncated to 10.
            textView.setTextSize((int) ((getActivity().getResources().getDisplayMetrics().density * 5.0f) + 0.5f));
            // Width 0 with weight 1 lets the row share out its width. The -2 is
            // ViewGroup.LayoutParams.WRAP_CONTENT for the height.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            ((LinearLayout) linearLayout.getChildAt(linearLayout.getChildCount() - 1)).addView(textView);
            i++;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fs_fragment_1, viewGroup, false);
        this.solarView = inflate.findViewById(R.id.fs1_solar);
        this.lunarView = inflate.findViewById(R.id.fs1_lunar);
        this.taiYuanView = inflate.findViewById(R.id.fs1_tai_yuan);
        this.genderView = inflate.findViewById(R.id.fs1_gender);
        this.mingGongView = inflate.findViewById(R.id.fs1_ming_gong);
        this.dayStemView = inflate.findViewById(R.id.fs1_day_stem);
        this.jieQiView = inflate.findViewById(R.id.fs1_jie_qi);
        this.prevJieQiTimeView = inflate.findViewById(R.id.fs1_prev_jie_qi_time);
        this.nextJieQiTimeView = inflate.findViewById(R.id.fs1_next_jie_qi_time);
        this.fetalGodView = inflate.findViewById(R.id.fs1_fetal_god);
        this.startLuckView = inflate.findViewById(R.id.fs1_start_luck);
        this.fetusView = inflate.findViewById(R.id.fs1_fetus);
        this.breathView = inflate.findViewById(R.id.fs1_breath);
        this.lifePalaceView = inflate.findViewById(R.id.fs1_life_palace);
        this.bodyPalaceView = inflate.findViewById(R.id.fs1_body_palace);
        this.selfStrengthView = inflate.findViewById(R.id.fs1_self_strength);
        this.lackingElementsView = inflate.findViewById(R.id.fs1_lacking_elements);
        this.usefulGodsView = inflate.findViewById(R.id.fs1_useful_gods);
        this.usefulGodDetailsView = inflate.findViewById(R.id.fs1_useful_god_details);
        this.moonPhaseView = inflate.findViewById(R.id.fs1_moon_phase);
        this.dutyView = inflate.findViewById(R.id.fs1_duty);
        // The four views bound from here down show the day and hour 天神 and the month and day 胎神
        // positions, filled near the end of onViewCreated.
        this.lunarInfoView = inflate.findViewById(R.id.fs1_day_tian_shen);
        this.dayCycleView = inflate.findViewById(R.id.fs1_time_tian_shen);
        this.monthNameView = inflate.findViewById(R.id.fs1_month_tai);
        this.dayLookupView = inflate.findViewById(R.id.fs1_day_tai);
        this.yearPillarView = inflate.findViewById(R.id.tv_4_0);
        this.monthPillarView = inflate.findViewById(R.id.tv_4_1);
        this.dayPillarView = inflate.findViewById(R.id.tv_4_2);
        this.hourPillarView = inflate.findViewById(R.id.tv_4_3);
        this.yearPillarListView = inflate.findViewById(R.id.tv_5_0);
        this.monthPillarListView = inflate.findViewById(R.id.tv_5_1);
        this.dayPillarListView = inflate.findViewById(R.id.tv_5_2);
        this.hourPillarListView = inflate.findViewById(R.id.tv_5_3);
        this.yearDeityView = inflate.findViewById(R.id.tv_6_0);
        this.monthDeityView = inflate.findViewById(R.id.tv_6_1);
        this.dayDeityView = inflate.findViewById(R.id.tv_6_2);
        this.hourDeityView = inflate.findViewById(R.id.tv_6_3);
        this.yearNaYinView = inflate.findViewById(R.id.tv_7_0);
        this.monthNaYinView = inflate.findViewById(R.id.tv_7_1);
        this.dayNaYinView = inflate.findViewById(R.id.tv_7_2);
        this.hourNaYinView = inflate.findViewById(R.id.tv_7_3);
        this.woodBar = inflate.findViewById(R.id.fs1_wood_bar);
        this.fireBar = inflate.findViewById(R.id.fs1_fire_bar);
        this.earthBar = inflate.findViewById(R.id.fs1_earth_bar);
        this.metalBar = inflate.findViewById(R.id.fs1_metal_bar);
        this.waterBar = inflate.findViewById(R.id.fs1_water_bar);
        this.luckListLayout = inflate.findViewById(R.id.fs1_luck_list);
        this.prevJieQiView = inflate.findViewById(R.id.fs1_prev_jie_qi);
        this.nextJieQiView = inflate.findViewById(R.id.fs1_next_jie_qi);
        this.woodView = inflate.findViewById(R.id.fs1_wood);
        this.fireView = inflate.findViewById(R.id.fs1_fire);
        this.earthView = inflate.findViewById(R.id.fs1_earth);
        this.metalView = inflate.findViewById(R.id.fs1_metal);
        this.waterView = inflate.findViewById(R.id.fs1_water);
        this.tabsLayout = inflate.findViewById(R.id.fs1_tabs);
        // Every child of tabsLayout shows the luck list chosen by its id.
        for (int i = 0; i < this.tabsLayout.getChildCount(); i++) {
            this.tabsLayout.getChildAt(i).setOnClickListener(v -> showLuckList(v));
        }
        // firstTab must be one of the tabsLayout children wired above for its selection and list
        // to match what a click would show.
        this.firstTab = inflate.findViewById(R.id.fs1_tab_xi);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The host activity must be a BzResultActV; otherwise this cast throws ClassCastException.
        BaZi baZi = ((BzResultActV) getActivity()).baZi;
        this.baZi = baZi;
        // With no chart, every view keeps its inflated text and no luck list is built, because the
        // first-tab setup at the end is skipped too.
        if (baZi == null) {
            return;
        }
        this.solarView.setText(CommonUtil.formatSolar(baZi.solarDate));
        this.lunarView.setText(CommonUtil.formatLunar(this.baZi.lunarDate));
        this.taiYuanView.setText(this.baZi.taiYuan);
        this.genderView.setText(this.baZi.gender);
        List<String> pillars = this.baZi.pillars;
        int i = 0;
        // The local is assigned before the size check, so it holds this.textUiUtils even when
        // pillars is empty. The loops below use it.
        TextUiUtils textUiUtils;
        while (true) {
            textUiUtils = this.textUiUtils;
            if (i >= pillars.size()) {
                break;
            }
            // Indexes 0 to 3 map to the year, month, day and hour pillars. Extra entries are
            // ignored, and missing ones leave their view unchanged.
            if (i == 0) {
                TextView textView = this.yearPillarView;
                getActivity();
                String pillar = pillars.get(0);
                textView.setText(TextUiUtils.buildPillarSpan(pillar));
            } else if (i == 1) {
                TextView textView2 = this.monthPillarView;
                getActivity();
                String pillar2 = pillars.get(1);
                textView2.setText(TextUiUtils.buildPillarSpan(pillar2));
            } else if (i == 2) {
                TextView textView3 = this.dayPillarView;
                getActivity();
                String pillar3 = pillars.get(2);
                textView3.setText(TextUiUtils.buildPillarSpan(pillar3));
            } else if (i == 3) {
                TextView textView4 = this.hourPillarView;
                getActivity();
                String pillar4 = pillars.get(3);
                textView4.setText(TextUiUtils.buildPillarSpan(pillar4));
            }
            i++;
        }
        List<String> pillarList = this.baZi.pillarList;
        // The same index-to-column mapping is used for the pillar-list, deity and NaYin rows; only
        // the deity row is set without colouring.
        for (int j = 0; j < pillarList.size(); j++) {
            if (j == 0) {
                this.yearPillarListView.setText(textUiUtils.colorizeText(getActivity(), pillarList.get(0)));
            } else if (j == 1) {
                this.monthPillarListView.setText(textUiUtils.colorizeText(getActivity(), pillarList.get(1)));
            } else if (j == 2) {
                this.dayPillarListView.setText(textUiUtils.colorizeText(getActivity(), pillarList.get(2)));
            } else if (j == 3) {
                this.hourPillarListView.setText(textUiUtils.colorizeText(getActivity(), pillarList.get(3)));
            }
        }
        List<String> deityList = this.baZi.deityList;
        for (int j = 0; j < deityList.size(); j++) {
            if (j == 0) {
                this.yearDeityView.setText(deityList.get(0));
            } else if (j == 1) {
                this.monthDeityView.setText(deityList.get(1));
            } else if (j == 2) {
                this.dayDeityView.setText(deityList.get(2));
            } else if (j == 3) {
                this.hourDeityView.setText(deityList.get(3));
            }
        }
        List<String> naYinList = this.baZi.naYinList;
        for (int j = 0; j < naYinList.size(); j++) {
            if (j == 0) {
                this.yearNaYinView.setText(textUiUtils.colorizeText(getActivity(), naYinList.get(0)));
            } else if (j == 1) {
                this.monthNaYinView.setText(textUiUtils.colorizeText(getActivity(), naYinList.get(1)));
            } else if (j == 2) {
                this.dayNaYinView.setText(textUiUtils.colorizeText(getActivity(), naYinList.get(2)));
            } else if (j == 3) {
                this.hourNaYinView.setText(textUiUtils.colorizeText(getActivity(), naYinList.get(3)));
            }
        }
        this.mingGongView.setText(this.baZi.mingGong);
        this.dayStemView.setText(this.baZi.dayStem);
        // The summary view shows the previous and next solar terms joined by a comma, and the
        // views below show each one with its time.
        this.jieQiView.setText(this.baZi.prevJieQi + "," + this.baZi.nextJieQi);
        this.prevJieQiView.setText(this.baZi.prevJieQi);
        this.prevJieQiTimeView.setText(this.baZi.prevJieQiTime);
        this.nextJieQiView.setText(this.baZi.nextJieQi);
        this.nextJieQiTimeView.setText(this.baZi.nextJieQiTime);
        // The description is followed by the direction in parentheses, for example "D(N)".
        this.fetalGodView.setText(this.baZi.fetalGodDescription + "(" + this.baZi.fetalGodDirection + ")");
        this.startLuckView.setText(this.baZi.startLuckText);
        this.fetusView.setText(textUiUtils.colorizeText(getActivity(), this.baZi.fetusText));
        this.breathView.setText(textUiUtils.colorizeText(getActivity(), this.baZi.breathText));
        this.lifePalaceView.setText(textUiUtils.colorizeText(getActivity(), this.baZi.lifePalaceText));
        this.bodyPalaceView.setText(textUiUtils.colorizeText(getActivity(), this.baZi.bodyPalaceText));
        this.selfStrengthView.setText(this.baZi.selfStrength);
        ArrayList<String> lackingElements = this.baZi.lackingElements;
        // A null or empty list leaves lackingElementsView unchanged.
        if (lackingElements != null && lackingElements.size() > 0) {
            String first = lackingElements.get(0);
            // When the first entry is "五行齐全" (all five elements present), it is shown as is and
            // without colouring.
            if ("五行齐全".equals(first)) {
                this.lackingElementsView.setText(first);
            } else {
                // The loop always runs at least once here, because the list is non-empty, so index
                // 0 replaces this starting value. The remaining entries are added with "," through
                // TextHelper.newBuilderPair.
                String lacking = "缺";
                for (int j = 0; j < lackingElements.size(); j++) {
                    if (j == 0) {
                        lacking = lackingElements.get(j);
                    } else {
                        StringBuilder builder = TextHelper.newBuilderPair(lacking, ",");
                        builder.append(lackingElements.get(j));
                        lacking = builder.toString();
                    }
                }
                this.lackingElementsView.setText(textUiUtils.colorizeText(getActivity(), lacking));
            }
        }
        // The useful gods are combined in order with "、" as the separator. An empty list leaves
        // the text "" and sets an empty coloured text.
        List<String> usefulGods = this.baZi.usefulGods;
        String usefulGodsText = "";
        for (int j = 0; j < usefulGods.size(); j++) {
            if (j == 0) {
                usefulGodsText = usefulGods.get(j);
            } else {
                StringBuilder builder = TextHelper.newBuilderPair(usefulGodsText, "、");
                builder.append(usefulGods.get(j));
                usefulGodsText = builder.toString();
            }
        }
        this.usefulGodsView.setText(textUiUtils.colorizeText(getActivity(), usefulGodsText));
        // Combined the same way as the useful gods, but set as plain text without colouring.
        ArrayList<String> usefulGodDetails = this.baZi.usefulGodDetails;
        String detailsText = "";
        for (int j = 0; j < usefulGodDetails.size(); j++) {
            if (j == 0) {
                detailsText = usefulGodDetails.get(j);
            } else {
                StringBuilder builder = TextHelper.newBuilderPair(detailsText, "、");
                builder.append(usefulGodDetails.get(j));
                detailsText = builder.toString();
            }
        }
        this.usefulGodDetailsView.setText(detailsText);
        TextView moonPhaseView = this.moonPhaseView;
        // Moon phase from the lunar day number
        int lunarDay = this.baZi.lunarDate.getDay();
        // Lunar day 1 shows 新月, days 2-7 娥眉月, 8-14 上弦月, 15 满月, 16-22 下弦月, 23-29 残月 and 30 新月前的娥眉月.
        // Any other value shows 未知月相; for example, day 10 gives 上弦月.
        moonPhaseView.setText(lunarDay == 1 ? "新月" : (lunarDay < 2 || lunarDay > 7) ? (lunarDay < 8 || lunarDay > 14) ? lunarDay == 15 ? "满月" : (lunarDay < 16 || lunarDay > 22) ? (lunarDay < 23 || lunarDay > 29) ? lunarDay == 30 ? "新月前的娥眉月" : "未知月相" : "残月" : "下弦月" : "上弦月" : "娥眉月");
        this.dutyView.setText(this.baZi.dutyText);
        // lunarInfoView shows the day 天神 from the lunar date.
        this.lunarInfoView.setText(this.baZi.lunarDate.getDayTianShen());
        // hour 天神; 胎神 of the month (empty in a leap month) and of the day
        this.dayCycleView.setText(this.baZi.lunarDate.getTimeTianShen());
        this.monthNameView.setText(this.baZi.lunarDate.getMonthPositionTai());
        this.dayLookupView.setText(this.baZi.lunarDate.getDayPositionTai());
        // Each recognised element sets both its coloured label and its bar. An element missing
        // from the list leaves its label and bar as inflated.
        ArrayList<String> elementCounts = this.baZi.elementCounts;
        for (int j = 0; j < elementCounts.size(); j++) {
            // Each entry is a count digit followed by the element name
            String countText = elementCounts.get(j);
            // Entries shorter than two characters are skipped, so "3" alone sets nothing.
            if (!TextUtils.isEmpty(countText) && countText.length() > 1) {
                // Only the first character is parsed, so the count is 0-9. For example, "3木" sets
                // woodBar to 3 and woodView to "木". A first character that is not a digit makes
                // parseInt throw NumberFormatException.
                int parseInt = Integer.parseInt(countText.substring(0, 1));
                String element = countText.substring(1);
                // Names other than the five elements match no branch and are ignored.
                if ("木".equals(element)) {
                    this.woodView.setText(textUiUtils.colorizeText(getActivity(), element));
                    this.woodBar.setProgress(parseInt);
                } else if ("火".equals(element)) {
                    this.fireView.setText(textUiUtils.colorizeText(getActivity(), element));
                    this.fireBar.setProgress(parseInt);
                } else if ("土".equals(element)) {
                    this.earthView.setText(textUiUtils.colorizeText(getActivity(), element));
                    this.earthBar.setProgress(parseInt);
                } else if ("金".equals(element)) {
                    this.metalView.setText(textUiUtils.colorizeText(getActivity(), element));
                    this.metalBar.setProgress(parseInt);
                } else if ("水".equals(element)) {
                    this.waterView.setText(textUiUtils.colorizeText(getActivity(), element));
                    this.waterBar.setProgress(parseInt);
                }
            }
        }
        // Only firstTab is marked selected here; the click listeners do not change the selected
        // state.
        this.firstTab.setSelected(true);
        // Shows favorableLuck initially. This must come after baZi is set above, because
        // showLuckList reads it.
        showLuckList(this.firstTab);
    }
}
