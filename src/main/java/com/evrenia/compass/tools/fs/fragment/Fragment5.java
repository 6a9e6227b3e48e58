/*
 * Shows the chart's minor-luck list as a grid of four cells per row inside rowContainer.
 * onCreateView only inflates the layout and keeps the container. onViewCreated reads the BaZi from
 * the host activity and rebuilds all rows from scratch. Each cell's text is assembled from three
 * strings of one entry, and setAppleStyleForRow colours its last two characters and sets its size.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fragment.BaseFragement;
import com.evrenia.compass.tools.fs.BzResultActV;
import com.evrenia.compass.tools.fs.core.bazi.BaZi;
import com.evrenia.compass.tools.fs.utils.TextUiUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment5 extends BaseFragement {

    /**
     * Assigned in onCreateView. onViewCreated clears it and fills it with newly created rows.
     */
    public LinearLayout rowContainer;
    public final TextUiUtils textUtils = new TextUiUtils();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fs_bz_fragment5, container, false);
        TextView title = view.findViewById(R.id.tv_fangNianTitle);

        // 获取两个LinearLayout容器
        rowContainer = view.findViewById(R.id.row_container);
        LinearLayout rowContainer2 = view.findViewById(R.id.row_container2);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires a BzResultActV host. A null chart leaves the container as the layout
        // defines it.
        BaZi baziResult = ((BzResultActV) getActivity()).baZi;
        if (baziResult == null) return;

        // minorLuckList must be non-null, and every inner list needs at least three strings, or
        // get(2) throws below.
        ArrayList<List<String>> fullData = baziResult.minorLuckList; // 所有数据，每个元素是一个List<String>
        List<List<String>> displayData = fullData; // 显示所有数据

        // 获取总数据量
        int totalItems = displayData.size();

        // --- 清除旧的ViewGroup内容 ---
        rowContainer.removeAllViews();

        int index = 0;
        int rowCount = 0; // 记录创建了多少行，用于判断是否设置背景色
        // index advances once per item and the inner loop stops at four, so 10 items give rows of
        // 4, 4 and 2, and rowCount ends at 3.
        while (index < totalItems) {
            // 创建一个水平的 LinearLayout（一行）
            LinearLayout row = new LinearLayout(getActivity());
            row.setOrientation(LinearLayout.HORIZONTAL);
            // A weight sum of 4 with weight 1 per cell makes every cell a quarter of the row. A
            // final row of 2 cells therefore fills only half the width rather than stretching.
            row.setWeightSum(4);
            // --- 核心：判断行号，设置背景色 ---
            // rowCount % 2 == 0：判断是偶数行（第0行、第2行、第4行...）
            if (rowCount % 2 == 0) {
                // Rows 0, 2, 4 and so on get the white background; odd rows set none and show
                // whatever lies behind them.
                row.setBackgroundResource(R.color.colorWhite);
            }

            // 将这一行添加到我们的指定容器中（如rowContainer）
            rowContainer.addView(row);

            // --- 核心循环：往这一行里添加最多4个TextView ---
            for (int i = 0; i < 4 && index < totalItems; i++) {
                // 取出当前要展示的数据
                List<String> item = displayData.get(index++);
                // Entry layout as used here: index 0 is shown before "年", index 1 before "岁", and
                // index 2 forms the last line.
                String str1 = item.get(0);
                String str2 = item.get(1);
                String str3 = item.get(2);
                // For ["x","5","AB"] the text is "5岁\nx年\nAB". Since it ends with str3, the two
                // coloured characters are the last two of str3 whenever str3 has two or more
                // characters.
                String newText = str2 + "岁\n" + str1 + "年\n" + str3;
                // 创建TextView
                TextView textView = new TextView(getActivity());
                setAppleStyleForRow(newText, textView, 5);

                // 设置布局参数：关键是宽度为0，权重为1，让它们平分一行
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,           // 宽度设为0，由权重决定实际宽度
                        ViewGroup.LayoutParams.WRAP_CONTENT, // 高度包裹内容
                        1.0f
                );

                // Width 0 with weight 1 lets the weights, not the text length, decide each cell's
                // width.
                textView.setLayoutParams(params);

                // 将TextView添加到当前行
                row.addView(textView);
            }

            // 一行填满4个后，增加计数，准备创建下一行
            rowCount++;
        }
    }

    /**
     * This colours the second-to-last character with getStemColor and the last one with
     * getBranchColor, so the text must be at least two characters long. The text size is the given dp
     * value times the screen density, rounded, and it is passed to setTextSize, which reads it as
     * sp.
     */
    private void setAppleStyleForRow(String text, TextView tv, int sizeInDp) {
        // 定位字符
        int charMid = text.length() - 2;
        // charMidEnd and charEnd are both length-1, so the two spans are adjacent one-character
        // ranges. For a 12-character text they are [10,11) and [11,12).
        int charMidEnd = text.length() - 1;
        int charEnd = text.length() - 1;
        int charEndEnd = text.length();

        // 分割字符串
        String Textpart1 = text.substring( charMid,charMidEnd);
        String Textpart2 = text.substring(charEnd,charEndEnd);
        int textPartColor1 = textUtils.getStemColor(Textpart1);
        int textPartColor2 = textUtils.getBranchColor(Textpart2);
        SpannableString spannableString = new SpannableString(text);

        // 为最后两个字符分别设置颜色
        spannableString.setSpan(new ForegroundColorSpan(textPartColor1),
                charMid, charMidEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textPartColor2),
                charEnd, charEndEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(spannableString);
        tv.setGravity(Gravity.CENTER);
        // With density 3.0 this gives 5*3.0+0.5 = 15.5, truncated to 15. getActivity must be
        // non-null here, which holds while the fragment is attached.
        tv.setTextSize((int) (sizeInDp * getActivity().getResources().getDisplayMetrics().density + 0.5f));
    }
}
