package com.evrenia.compass.tools.lhl.zeri;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

class ZeriDetailActivity$4$1
        implements Runnable {

    public final ZeriDetailActivity$4 task;

    public ZeriDetailActivity$4$1(ZeriDetailActivity$4 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Runs on the main thread. It publishes the scanned list, then swaps the loading view for
        // the results.
        ZeriDetailActivity activity = task.activity;
        ZeriListAdapter listadapter = activity.adapter;
        listadapter.items = activity.dayList;
        listadapter.notifyDataSetChanged();
        int count = activity.dayList.size();
        String text = String.format("近一年%s的日子共有%d天", new Object[]{
                activity.title, Integer.valueOf(count)
        });
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(-7829368), 0, text.length(), 33);
        String hc = String.valueOf(count);
        // Highlights the first occurrence of the count's digits in the text. The count always
        // appears in it, so idx is never negative.
        int idx = text.indexOf(hc);
        ssb.setSpan(new ForegroundColorSpan(activity.highlightColor), idx, idx + hc.length(), 33);
        ssb.setSpan(new RelativeSizeSpan(1.5F), idx, idx + hc.length(), 33);
        activity.summaryText.setText(ssb);
        activity.loadingView.setVisibility(View.GONE);
        activity.resultView.setVisibility(View.VISIBLE);
    }
}
