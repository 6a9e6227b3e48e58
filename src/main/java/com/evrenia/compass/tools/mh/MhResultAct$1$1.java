package com.evrenia.compass.tools.mh;

import android.view.View;

import com.evrenia.compass.tools.fs.utils.CommonUtil;

/**
 * Runs on the main thread after MhResultAct$1 has assigned activity.meiHua, so meiHua is set here
 * and views may be changed.
 */
class MhResultAct$1$1 implements Runnable {

    public final MhResultAct$1 task;

    public MhResultAct$1$1(MhResultAct$1 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.dateText.setText(CommonUtil.formatDate(task.activity.meiHua.date));
        task.activity.subTitleText.setText(CommonUtil.formatSex(task.activity.meiHua.sex));

        // A null layout makes fillTextViews search the whole activity. For example, item 0 of row4
        // goes to the view with id tv_4_0.
        task.activity.fillTextViews(null, "tv_4_", task.activity.meiHua.row4);
        task.activity.fillTextViews(null, "tv_5_", task.activity.meiHua.row5);
        task.activity.fillTextViews(null, "tv_6_", task.activity.meiHua.row6);
        task.activity.fillTextViews(null, "tv_7_", task.activity.meiHua.row7);

        // Each title joins its label and the hexagram name with U+30FB, the katakana middle dot,
        // as in 本卦・ followed by mainName.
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

        // Visibility is switched last, so the content appears only after all five blocks and the
        // four rows are filled.
        task.activity.loadingView.setVisibility(View.GONE);
        task.activity.contentView.setVisibility(View.VISIBLE);
    }
}
