package com.evrenia.compass.tools.liuyao;

import android.view.View;

import com.evrenia.compass.tools.fs.utils.CommonUtil;

/**
 * Runs on the main thread after liuYao is set. It fills every view first, then swaps the loading
 * view for the result.
 */
class LyResultAct$1$1 implements Runnable {
    public final LyResultAct$1 task;

    public LyResultAct$1$1(LyResultAct$1 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.solarDateView.setText(CommonUtil.formatSolar(this.task.activity.liuYao.solar));
        this.task.activity.lunarDateView.setText(CommonUtil.formatLunar(this.task.activity.liuYao.lunar));

        // These rows use activity-wide ids, hence the null parent.
        this.task.activity.fillTextViews(null, "tv_4_", this.task.activity.liuYao.eightChars);
        this.task.activity.fillTextViews(null, "tv_5_", this.task.activity.liuYao.eightCharsFiveElements);
        this.task.activity.fillTextViews(null, "tv_6_", this.task.activity.liuYao.eightCharsNaYin);
        this.task.activity.fillTextViews(null, "tv_7_", this.task.activity.liuYao.tenGods);

        // Positional order is: name column, line marks, yaoci, shiying, liuqin, ganzhi, wuxing,
        // liushen, marks. The second list is the one tested for "--".
        this.task.activity.fillHexagram(this.task.activity.benGuaLayout, "本卦・" + this.task.activity.liuYao.ownGua, this.task.activity.liuYao.ownGuaLuck, this.task.activity.liuYao.originalLines, this.task.activity.liuYao.ownGuaAux3, this.task.activity.liuYao.ownGuaStars, this.task.activity.liuYao.ownGuaGods, this.task.activity.liuYao.ownGuaEarth, this.task.activity.liuYao.ownGuaAux1, this.task.activity.liuYao.ownGuaAux2, this.task.activity.liuYao.movingMarks);
        // Only the first panel gets moving marks. With null marks, the other panels pad each
        // shiying entry with four spaces.
        this.task.activity.fillHexagram(this.task.activity.bianGuaLayout, "变卦・" + this.task.activity.liuYao.changedGua, this.task.activity.liuYao.changedLuck, this.task.activity.liuYao.changedLines, this.task.activity.liuYao.changedAux3, this.task.activity.liuYao.changedStars, this.task.activity.liuYao.changedGods, this.task.activity.liuYao.changedEarth, this.task.activity.liuYao.changedAux1, this.task.activity.liuYao.changedAux2, null);
        this.task.activity.fillHexagram(this.task.activity.huGuaLayout, "互卦・" + this.task.activity.liuYao.mutualGuaName, this.task.activity.liuYao.mutualStars, this.task.activity.liuYao.mutualLuck, this.task.activity.liuYao.mutualAux4, this.task.activity.liuYao.mutualGods, this.task.activity.liuYao.mutualEarth, this.task.activity.liuYao.mutualAux1, this.task.activity.liuYao.mutualAux2, this.task.activity.liuYao.mutualAux3, null);
        this.task.activity.fillHexagram(this.task.activity.cuoGuaLayout, "错卦・" + this.task.activity.liuYao.crossGuaName, this.task.activity.liuYao.crossStars, this.task.activity.liuYao.crossLuck, this.task.activity.liuYao.crossAux4, this.task.activity.liuYao.crossGods, this.task.activity.liuYao.crossEarth, this.task.activity.liuYao.crossAux1, this.task.activity.liuYao.crossAux2, this.task.activity.liuYao.crossAux3, null);
        this.task.activity.fillHexagram(this.task.activity.zongGuaLayout, "综卦・" + this.task.activity.liuYao.comprehensiveGuaName, this.task.activity.liuYao.comprehensiveStars, this.task.activity.liuYao.comprehensiveLuck, this.task.activity.liuYao.comprehensiveAux4, this.task.activity.liuYao.comprehensiveGods, this.task.activity.liuYao.comprehensiveEarth, this.task.activity.liuYao.comprehensiveAux1, this.task.activity.liuYao.comprehensiveAux2, this.task.activity.liuYao.comprehensiveAux3, null);
        // Visibility switches last, so the result never appears half-filled.
        this.task.activity.loadingView.setVisibility(View.GONE);
        this.task.activity.resultView.setVisibility(View.VISIBLE);
    }
}
