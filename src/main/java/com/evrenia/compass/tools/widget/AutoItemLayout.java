/*
 * Lays out children left to right and wraps to a new row when the next child would pass the view's
 * measured width, like a flow of tags. onMeasure and onLayout apply the same wrap rule to the same
 * child sizes, so the height computed in measurement matches the rows placed in layout. Children
 * are measured without constraints through measureWidth and measureHeight and keep their natural
 * size.
 */
package com.evrenia.compass.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AutoItemLayout extends LinearLayout {

    public AutoItemLayout(Context context) {
        this(context, null);
    }

    public AutoItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure supplies the measured width that the wrap test compares against; the
        // height it computes is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();
        int lineWidth = 0;
        int height = 0;
        int lineHeight = 0;
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int specWidth = measureWidth(child);
            int specHeight = measureHeight(child);
            // Child params are LinearLayout.LayoutParams, which this class generates as a
            // LinearLayout subclass.
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // A child wraps when its width plus start and end margins would overflow the row. With
            // width 300 and children 100 px wide with 10 px margins, each takes 120, so two fit in
            // 240 and the third (360) starts row two. A child wider than the view gets a row to
            // itself; if it is the first child, the wrap adds a height of 0.
            if (((lineWidth + params.getMarginStart() + specWidth) + params.getMarginEnd()) > getMeasuredWidth()) {
                // 换行
                height += lineHeight;
                lineHeight = Math.max(specHeight + params.topMargin + params.bottomMargin, 0);
                lineWidth = params.getMarginStart() + specWidth + params.getMarginEnd();
            } else {
                lineWidth = (lineWidth + params.getMarginStart() + specWidth) + params.getMarginEnd();
                lineHeight = Math.max(specHeight + params.topMargin + params.bottomMargin, lineHeight);
            }
        }
        // The last row is added here because the loop adds a row's height only when the next row
        // begins.
        if (lineHeight != 0) {
            height += lineHeight;
        }
        int width = getMeasuredWidth();
        setMeasuredDimension(width, height);
    }

    /**
     * Both helpers re-measure the view with UNSPECIFIED specs, so every call runs a full measure
     * of the child.
     */
    public static int measureWidth(View view) {
        int wMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int hMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(wMeasureSpec, hMeasureSpec);
        return view.getMeasuredWidth();
    }

    public static int measureHeight(View view) {
        int wMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int hMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(wMeasureSpec, hMeasureSpec);
        return view.getMeasuredHeight();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        // 当前行的顶部位置
        int lineTop = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int specWidth = measureWidth(child);
            int specHeight = measureHeight(child);
            // This is the same wrap test as in onMeasure. lineTop advances by the finished row's
            // tallest height, and each child's top is lineTop plus its top margin.
            if (((lineWidth + params.getMarginStart() + specWidth) + params.getMarginEnd()) > getMeasuredWidth()) {
                // 换行
                lineTop += lineHeight;
                left = params.getMarginStart();
                top = lineTop + params.topMargin;
                right = params.getMarginStart() + measureWidth(child);
                bottom = lineTop + params.topMargin + measureHeight(child);

                lineWidth = params.getMarginStart() + measureWidth(child) + params.getMarginEnd();
                lineHeight = Math.max(specHeight + params.topMargin + params.bottomMargin, 0);
            } else {
                left = lineWidth + params.getMarginStart();
                top = lineTop + params.topMargin;
                right = lineWidth + params.getMarginStart() + measureWidth(child);
                bottom = lineTop + params.topMargin + measureHeight(child);

                lineWidth = (lineWidth + params.getMarginStart() + specWidth) + params.getMarginEnd();
                lineHeight = Math.max(specHeight + params.topMargin + params.bottomMargin, lineHeight);
            }
            child.layout(left, top, right, bottom);
        }
    }
}
