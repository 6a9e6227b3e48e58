/*
 * Shows the help text of the 四柱排盘 screens as a list of tip sections. onCreateView inflates the
 * layout and keeps its container. onViewCreated then adds one section for each entry of SECTIONS
 * through BaseExpandFragment's addTipsSection, each with an empty list adapter given the primary
 * colour for both colour arguments.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fragment.BaseExpandFragment;

import java.util.ArrayList;

/**
 * Help page of 四柱排盘: how to enter the birth time and what the result pages show.
 */
public class FragmentGZCK extends BaseExpandFragment {

    /**
     * Each entry is {title, body}, and sections appear in this order.
     */
    static final String[][] SECTIONS = {
            {"如何排盘", "输入姓名，选择性别，点击出生时间选择公历或农历的年月日时，再点“排盘”。排好的命盘可在结果页右上角保存，保存后在排盘页下方的列表中点击即可再次打开，长按可查看或删除。"},
            {"基本", "显示公历、农历、四柱干支及其五行、旬空、纳音，五行个数，节气，起运时间，胎元、胎息、命宫、身宫，身强身弱与喜用神，以及流年中与日主相喜、相忌的年份。"},
            {"细盘", "上方为四柱的天干、地支、主星、藏干、副星与地势；下方依次为大运、流年（首段为小运）和流月，点击大运可看其流年，点击流年可看其流月。"},
            {"解读", "彭祖百忌、日柱、命运总论、称骨与二十八宿等说明。"},
            {"专业", "四柱的主星、干支五行、藏干、副星、地势、旬空、纳音、神煞，以及天干地支之间的合冲刑害。"},
            {"小运", "按年列出小运干支，每格依次为虚岁、年份与干支。"},
            {"时间与时区", "出生时间按北京时间（东八区）计算；23点起即为次日的子时，日柱与时柱都按次日排。"}
    };

    /**
     * Set in onCreateView, which runs before onViewCreated, so the loop there finds it filled.
     */
    public LinearLayout infoContainer;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fs_fragment_3, container, false);
        infoContainer = inflate.findViewById(R.id.info_container);
        return inflate;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The colour is resolved once and reused for every section.
        int color = ContextCompat.getColor(requireContext(), R.color.compass_colorPrimary);
        for (String[] section : SECTIONS) {
            addTipsSection(infoContainer, section[0], section[1], new Adapter(new ArrayList<>(), color, color));
        }
    }
}
