/*
 * Shows one BaZi chart as a fixed grid of text views, four per row in year, month, day, hour
 * order, plus two summary notes. onCreateView inflates the layout and looks up every view into a
 * field. onViewCreated then reads the BaZi object that the host activity holds and writes its
 * strings and lists into those fields. Views must be looked up before they are filled, and the
 * fragment framework calls these two methods in that order. The static joinLines helper turns each
 * list-valued field into multi-line text.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.geometry.TextHelper;

import com.nlf.calendar.EightChar;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fragment.BaseFragement;
import com.evrenia.compass.tools.fs.BzResultActV;
import com.evrenia.compass.tools.fs.core.bazi.BaZi;
import com.evrenia.compass.tools.fs.utils.TextUiUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment4 extends BaseFragement {

    /**
     * Read from the host activity in onViewCreated. It stays null until then, and also when the
     * activity has no chart.
     */
    public BaZi baziResult;
    public final TextUiUtils textUtils = new TextUiUtils();

    /**
     * Each group of four fields is ordered year, month, day, hour. All are assigned in
     * onCreateView and are null before it runs.
     */
    public TextView solarDate, lunarDate, zodiacInfo, genderInfo;
    public TextView yearStem, monthStem, dayStem, hourStem;
    public TextView yearStemDetail, monthStemDetail, dayStemDetail, hourStemDetail;
    public TextView yearHiddenStems, monthHiddenStems, dayHiddenStems, hourHiddenStems;
    public TextView yearHiddenTenGods, monthHiddenTenGods, dayHiddenTenGods, hourHiddenTenGods;
    public TextView yearTenGods, monthTenGods, dayTenGods, hourTenGods;
    public TextView nayinYear, nayinMonth, nayinDay, nayinHour;
    public TextView xunKongYear, xunKongMonth, xunKongDay, xunKongHour;
    public TextView shenShaFirst, shenShaSecond, shenShaThird, shenShaFourth;
    public TextView heavenStemNote, earthBranchNote;

    // 辅助方法：拼接字符串列表
    public static String joinLines(List<String> list) {
        // A null or empty list gives an empty string, so the view is cleared rather than left
        // holding old text.
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // A separator goes before every item except the first, so there is no trailing
            // newline; for example, ["a","b","c"] becomes "a\nb\nc" with two newlines.
            if (i != 0) {
                result.append("\n");
            }
            result.append(list.get(i));
        }
        return result.toString();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fs_bz_fragment4, container, false);

        // 初始化所有视图
        solarDate = view.findViewById(R.id.solar_date);
        lunarDate = view.findViewById(R.id.lunar_date);
        genderInfo = view.findViewById(R.id.gender_info);
        zodiacInfo = view.findViewById(R.id.zodiac_info);
        yearStem = view.findViewById(R.id.year_stem);
        monthStem = view.findViewById(R.id.month_stem);
        dayStem = view.findViewById(R.id.day_stem);
        hourStem = view.findViewById(R.id.hour_stem);
        yearStemDetail = view.findViewById(R.id.year_stem_detail);
        monthStemDetail = view.findViewById(R.id.month_stem_detail);
        dayStemDetail = view.findViewById(R.id.day_stem_detail);
        hourStemDetail = view.findViewById(R.id.hour_stem_detail);
        yearHiddenStems = view.findViewById(R.id.year_hidden_stems);
        monthHiddenStems = view.findViewById(R.id.month_hidden_stems);
        dayHiddenStems = view.findViewById(R.id.day_hidden_stems);
        hourHiddenStems = view.findViewById(R.id.hour_hidden_stems);
        yearTenGods = view.findViewById(R.id.year_ten_gods);
        monthTenGods = view.findViewById(R.id.month_ten_gods);
        dayTenGods = view.findViewById(R.id.day_ten_gods);
        hourTenGods = view.findViewById(R.id.hour_ten_gods);
        nayinYear = view.findViewById(R.id.nayin_year);
        nayinMonth = view.findViewById(R.id.nayin_month);
        nayinDay = view.findViewById(R.id.nayin_day);
        nayinHour = view.findViewById(R.id.nayin_hour);
        xunKongYear = view.findViewById(R.id.xunkong_year);
        xunKongMonth = view.findViewById(R.id.xunkong_month);
        xunKongDay = view.findViewById(R.id.xunkong_day);
        xunKongHour = view.findViewById(R.id.xunkong_hour);
        shenShaFirst = view.findViewById(R.id.shensha_first);
        shenShaSecond = view.findViewById(R.id.shensha_second);
        shenShaThird = view.findViewById(R.id.shensha_third);
        shenShaFourth = view.findViewById(R.id.shensha_fourth);
        yearHiddenTenGods = view.findViewById(R.id.year_hidden_ten_gods);
        monthHiddenTenGods = view.findViewById(R.id.month_hidden_ten_gods);
        dayHiddenTenGods = view.findViewById(R.id.day_hidden_ten_gods);
        hourHiddenTenGods = view.findViewById(R.id.hour_hidden_ten_gods);
        heavenStemNote = view.findViewById(R.id.heavenly_stem_notes);
        // Every id must exist in fs_bz_fragment4. A missing id leaves its field null, and the
        // setText calls in onViewCreated would then throw.
        earthBranchNote = view.findViewById(R.id.earthly_branch_notes);

        return view;
    }
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so every view field has been assigned by this point.
        super.onViewCreated(view, savedInstanceState);

        // 从Activity获取BaZi数据
        baziResult = ((BzResultActV) getActivity()).baZi;
        // The cast requires the host to be a BzResultActV, otherwise it throws ClassCastException.
        // With no chart the method returns early, and every view keeps the text from the layout.
        if (baziResult == null) return;


        // --- 设置基本信息 ---
        solarDate.setText(baziResult.yearStar);
        // The four header views take the star strings in order: solarDate gets yearStar, lunarDate
        // gets monthStar, genderInfo gets dayStar and zodiacInfo gets hourStar.
        lunarDate.setText(baziResult.monthStar);
        genderInfo.setText(baziResult.dayStar);
        zodiacInfo.setText(baziResult.hourStar);

        // --- 获取八字数据 ---
        EightChar eightChar = baziResult.lunarDate.getEightChar();
        // All eight strings below come from the single EightChar of the chart's lunarDate. The
        // *BranchRaw values are the results of the getXWuXing getters.
        final String yearStemRaw = eightChar.getYear();
        final String monthStemRaw = eightChar.getMonth();
        final String dayStemRaw = eightChar.getDay();
        final String hourStemRaw = eightChar.getTime();
        final String yearBranchRaw = eightChar.getYearWuXing();
        final String monthBranchRaw = eightChar.getMonthWuXing();
        final String dayBranchRaw = eightChar.getDayWuXing();
        final String hourBranchRaw = eightChar.getTimeWuXing();

        // --- 设置天干 ---
        textUtils.setPillarTexts(yearStemRaw, yearBranchRaw, yearStem, yearStemDetail, requireContext());
        // Each call passes one pillar's string and its WuXing string to setPillarTexts, along with
        // that pillar's main and detail views. requireContext is safe here because the fragment is
        // attached during onViewCreated.
        textUtils.setPillarTexts(monthStemRaw, monthBranchRaw, monthStem, monthStemDetail, requireContext());
        textUtils.setPillarTexts(dayStemRaw, dayBranchRaw, dayStem, dayStemDetail, requireContext());
        textUtils.setPillarTexts(hourStemRaw, hourBranchRaw, hourStem, hourStemDetail, requireContext());

        // --- 设置地支藏干 ---
        List<String> yearHiddenStemsRaw = baziResult.yearHiddenStems;
        // joinLines puts one hidden stem per line. A null list blanks the view instead of failing.
        List<String> monthHiddenStemsRaw = baziResult.monthHiddenStems;
        List<String> dayHiddenStemsRaw = baziResult.dayHiddenStems;
        List<String> hourHiddenStemsRaw = baziResult.hourHiddenStems;

        yearHiddenStems.setText(joinLines(yearHiddenStemsRaw));
        monthHiddenStems.setText(joinLines(monthHiddenStemsRaw));
        dayHiddenStems.setText(joinLines(dayHiddenStemsRaw));
        hourHiddenStems.setText(joinLines(hourHiddenStemsRaw));

        // --- 设置十神 ---
        ArrayList<String> yearTenGodsRaw = baziResult.yearSubStars;
        // The ten-gods views show the *SubStars lists, one entry per line.
        ArrayList<String> monthTenGodsRaw = baziResult.monthSubStars;
        ArrayList<String> dayTenGodsRaw = baziResult.daySubStars;
        ArrayList<String> hourTenGodsRaw = baziResult.hourSubStars;

        yearTenGods.setText(joinLines(yearTenGodsRaw));
        monthTenGods.setText(joinLines(monthTenGodsRaw));
        dayTenGods.setText(joinLines(dayTenGodsRaw));
        hourTenGods.setText(joinLines(hourTenGodsRaw));

        // --- 设置纳音 ---
        nayinYear.setText(baziResult.yearTerrain);
        // The nayin views take the *Terrain strings directly; a null string simply clears the
        // view.
        nayinMonth.setText(baziResult.monthTerrain);
        nayinDay.setText(baziResult.dayTerrain);
        nayinHour.setText(baziResult.hourTerrain);

        // --- 设置旬空 ---
        xunKongYear.setText(baziResult.yearStemDeity);
        // The xunKong views take the *StemDeity strings.
        xunKongMonth.setText(baziResult.monthStemDeity);
        xunKongDay.setText(baziResult.dayStemDeity);
        xunKongHour.setText(baziResult.hourStemDeity);

        // --- 设置神煞 ---
        List<String> shenShaList = baziResult.naYinList;
        // Only the first four entries of naYinList are used, each coloured through
        // colorizeByElement. With fewer entries, the remaining views keep their layout text, and a
        // null list skips them all.
        if (shenShaList != null) {
            if (shenShaList.size() > 0) {
                shenShaFirst.setText(textUtils.colorizeByElement(getActivity(), shenShaList.get(0)));
            }
            if (shenShaList.size() > 1) {
                shenShaSecond.setText(textUtils.colorizeByElement(getActivity(), shenShaList.get(1)));
            }
            if (shenShaList.size() > 2) {
                shenShaThird.setText(textUtils.colorizeByElement(getActivity(), shenShaList.get(2)));
            }
            if (shenShaList.size() > 3) {
                shenShaFourth.setText(textUtils.colorizeByElement(getActivity(), shenShaList.get(3)));
            }
        }

        // --- 设置藏干十神 ---
        ArrayList<String> yearHiddenTenGodsRaw = baziResult.yearStemShenSha;
        // The hidden-ten-gods views show the *StemShenSha lists, one entry per line.
        ArrayList<String> monthHiddenTenGodsRaw = baziResult.monthStemShenSha;
        ArrayList<String> dayHiddenTenGodsRaw = baziResult.dayStemShenSha;
        ArrayList<String> hourHiddenTenGodsRaw = baziResult.hourStemShenSha;

        yearHiddenTenGods.setText(joinLines(yearHiddenTenGodsRaw));
        monthHiddenTenGods.setText(joinLines(monthHiddenTenGodsRaw));
        dayHiddenTenGods.setText(joinLines(dayHiddenTenGodsRaw));
        hourHiddenTenGods.setText(joinLines(hourHiddenTenGodsRaw));

        // --- 设置天干地支留意 ---
        ArrayList<String> heavenlyStemNotes = baziResult.tianGanHeJu;
        // The note starts with a fixed prefix. The first item is appended directly to it, and each
        // later item goes through newBuilderPair with a full-width comma, so ["A","B"] yields the
        // prefix, then A, a comma and B. An empty list leaves just the prefix.
        String heavenlyStemsString = "天干留意：";
        // tianGanHeJu is read without a null check, so it must be non-null whenever baZi is set.
        for (int i = 0; i < heavenlyStemNotes.size(); i++) {
            if (i == 0) {
                heavenlyStemsString = TextHelper.newBuilderWith(heavenlyStemsString).append(heavenlyStemNotes.get(i)).toString();
            } else {
                heavenlyStemsString = TextHelper.newBuilderPair(heavenlyStemsString, "，").append(heavenlyStemNotes.get(i)).toString();
            }
        }
        heavenStemNote.setText(heavenlyStemsString);

        // Built the same way as the stem note, from diZhiRelations, which must also be non-null.
        ArrayList<String> earthlyBranchNotes = baziResult.diZhiRelations;
        String earthlyBranchesString = "地支留意：";
        for (int i = 0; i < earthlyBranchNotes.size(); i++) {
            if (i == 0) {
                earthlyBranchesString = TextHelper.newBuilderWith(earthlyBranchesString).append(earthlyBranchNotes.get(i)).toString();
            } else {
                earthlyBranchesString = TextHelper.newBuilderPair(earthlyBranchesString, "，").append(earthlyBranchNotes.get(i)).toString();
            }
        }
        earthBranchNote.setText(earthlyBranchesString);
    }

}
