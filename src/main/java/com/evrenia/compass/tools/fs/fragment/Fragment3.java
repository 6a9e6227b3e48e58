/*
 * Fills a vertical container with explanatory sections for the BaZi chart held by the host
 * BzResultActV. onCreateView only finds the container. onViewCreated reads activity.baZi and, for
 * each topic, builds KeyValueEntity rows, or no rows with the text carried as the section message.
 * It then passes the title, message and an Adapter to addTipsSection in a fixed order. The last
 * two sections are built only when HelperManager reports the unlocked state.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.geometry.TextHelper;

import com.cc.common.help.HelperManager;
import com.nlf.calendar.Lunar;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.module.model.KeyValueEntity;
import com.evrenia.compass.tools.calendar.util.HuangLiExplainUtils;
import com.evrenia.compass.tools.fragment.BaseExpandFragment;
import com.evrenia.compass.tools.fs.BzResultActV;
import com.evrenia.compass.tools.fs.core.bazi.BaZi;
import com.evrenia.compass.tools.fs.utils.LunarAdditional;

import java.util.ArrayList;

public class Fragment3 extends BaseExpandFragment {

    public LinearLayout infoContainer;
    public BaZi baZi;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fs_fragment_3, container, false);
        infoContainer = inflate.findViewById(R.id.info_container);
        return inflate;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BzResultActV activity = (BzResultActV) getActivity();

        ContextCompat.getColor(activity, R.color.bg_header_color);
        ContextCompat.getColor(activity, R.color.bg_content_color);
        // color3 is passed as both color arguments of every Adapter below.
        int color3 = ContextCompat.getColor(activity, R.color.compass_colorPrimary);

        baZi = activity.baZi;
        // Without a chart no section is built, and the container keeps only what the layout gives
        // it.
        if (baZi == null) {
            return;
        }
        //1.0黄历
        Lunar lunar = baZi.lunarDate;
        String titleHuangLie = getString(R.string.fs_title_huangli);
        String msgHuangLie = HuangLiExplainUtils.explainTitle(getContext(), titleHuangLie);
        // The LunarAdditional tables follow the +1 offset and length of LunarUtil.PENGZU_GAN and
        // LunarUtil.PENGZU_ZHI.
        String[] parts = {
                lunar.getPengZuGan(),
                lunar.getPengZuZhi()
        };
        // monthTexts is indexed by the day stem index and dayTexts by the day branch index, both
        // read from the same lunar date.
        String month = LunarAdditional.monthTexts[lunar.getDayGanIndex() + 1];
        String day = LunarAdditional.dayTexts[lunar.getDayZhiIndex() + 1];
        ArrayList<KeyValueEntity> child = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            // Blank parts are skipped. Part 0 is paired with the month text and part 1 with the
            // day text, each placed after its explanation and a blank line.
            if (!part.trim().isEmpty()) {
                KeyValueEntity entity = new KeyValueEntity();
                entity.key = part;
                if (i == 0) {
                    String monthDesc = HuangLiExplainUtils.explainItem(getContext(), part);
                    entity.value = monthDesc + "\n\n" + month;
                } else {
                    String dayDesc = HuangLiExplainUtils.explainItem(getContext(), part);
                    entity.value = dayDesc + "\n\n" + day;
                }
                if (TextUtils.isEmpty(entity.value)) {
                    entity.value = "";
                }
                child.add(entity);
            }
        }
        Adapter adapter = new Adapter(child, color3, color3);
        addTipsSection(infoContainer, titleHuangLie, msgHuangLie, adapter);

        //2.0日坐神煞
        String titleDayLifeStage = getString(R.string.fs_title_huangli2);
        String dayLifeStage = baZi.dayLifeStage;
        // Sections 2 and 3 have no rows; their whole text is carried as the section message.
        Adapter dayLifeStageAdapter = new Adapter(new ArrayList<>(), color3, color3);
        addTipsSection(infoContainer, titleDayLifeStage, dayLifeStage, dayLifeStageAdapter);

        //3.0命运总论
        String titleMaster = getString(R.string.fs_title_mz);
        String dayMaster = baZi.masterSummary;
        Adapter dayAdapter = new Adapter(new ArrayList<>(), color3, color3);
        addTipsSection(infoContainer, titleMaster, dayMaster, dayAdapter);

        //4.0大运
        String titleDaYun = getString(R.string.fs_title_da_yun);
        ArrayList<KeyValueEntity> daYun = new ArrayList<>();
        KeyValueEntity entityDaYun = new KeyValueEntity();
        entityDaYun.key = baZi.luckStartText;
        String text1 = baZi.luckCycleInfo;
        if (!TextUtils.isEmpty(text1)) {
            // Puts a line break after each full-width comma and full stop; for example, "甲，乙。"
            // becomes "甲，\n乙。\n". A null or empty value becomes "".
            text1 = text1.replace("，", "，\n").replace("。", "。\n");
        } else {
            text1 = "";
        }
        entityDaYun.value = text1;
        daYun.add(entityDaYun);
        Adapter adapterDaYun = new Adapter(daYun, color3, color3);
        // The message is empty because this section's text lives in its single row.
        addTipsSection(infoContainer, titleDaYun, "", adapterDaYun);

        //5.0胎孕星
        String titleTaiPei = getString(R.string.fs_title_tai_yun_xing);
        ArrayList<KeyValueEntity> taiPei = new ArrayList<>();
        KeyValueEntity tApEntity = new KeyValueEntity();
        // The key joins description and direction, as in "X(Y)".
        tApEntity.key = baZi.fetalGodDescription + "(" + baZi.fetalGodDirection + ")";
        String text2 = baZi.fetalGodPosition;
        if (!TextUtils.isEmpty(text2)) {
            // Only commas get line breaks here, unlike the da-yun text.
            text2 = text2.replace("，", "，\n");
        } else {
            text2 = "";
        }
        tApEntity.value = text2;
        taiPei.add(tApEntity);
        Adapter adapterTaiPei = new Adapter(taiPei, color3, color3);
        addTipsSection(infoContainer, titleTaiPei, "", adapterTaiPei);

        //6.0命宫
        HelperManager helperManager = HelperManager.getInstance(getActivity());
        // isUnlocked(false) decides sections 6 and 7; when it is false they are not added at all.
        boolean vipState = helperManager.isUnlocked(false);

        if (vipState) {
            String titleMingGong = getString(R.string.fs_title_ming_gong);
            ArrayList<KeyValueEntity> mingGong = new ArrayList<>();
            KeyValueEntity mingEntity = new KeyValueEntity();
            mingEntity.key = baZi.mingGong;
            // The value joins mingGongZhi and mingGongNaYin through TextHelper, separated by a
            // blank line.
            String text3 = TextHelper.newBuilderPair(baZi.mingGongZhi, "\n\n").append(baZi.mingGongNaYin).toString();
            if (TextUtils.isEmpty(text3)) {
                text3 = "";
            }
            mingEntity.value = text3;
            mingGong.add(mingEntity);
            Adapter adapterMing = new Adapter(mingGong, color3, color3);
            addTipsSection(infoContainer, titleMingGong, "", adapterMing);

            //7.0命理点睛
            String titleSuggestion = getString(R.string.fs_title_ming_li);
            String mlMsg = baZi.lifeAdvice;
            Adapter ml = new Adapter(new ArrayList<>(), color3, color3);
            // The final section, with no rows; the advice text is the message.
            addTipsSection(infoContainer, titleSuggestion, mlMsg, ml);
        }
    }

}
