/*
 * Draws one line of main text centred in the view, with a filled circle badge and its text near
 * the text's upper right corner. init reads optional XML attributes and sets up three paints.
 * onDraw measures both strings on every frame to place them. The setters change a field or paint
 * and call invalidate so the next onDraw picks the change up.
 */
package com.evrenia.compass.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evrenia.compass.tools.R;

public class BadgeTextView extends View {
    /**
     * mainText and badgeText must stay non-null, since onDraw calls length() on them.
     */
    public String mainText = "正中间文本";
    public String badgeText = "99+";
    public int badgeColor = Color.RED;
    public Paint mainTextPaint;
    public Paint badgePaint;
    public Paint badgeTextPaint;

    public final Rect mainTextBounds = new Rect();
    public final Rect badgeTextBounds = new Rect();

    public float mainTextSize = 48f;
    public float badgeTextSize = 32f;

    public BadgeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // 初始化画笔
        mainTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 读取自定义属性
        if (attrs != null) {
            // Attributes are read by index into the BadgeTextView styleable: 0 badge colour, 1
            // badge text, 2 badge size, 3 main text, 4 main size. Missing texts keep the field
            // defaults.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeTextView);
            String text = a.getString(3);
            if (text != null) {
                mainText = text;
            }
            String badge = a.getString(1);
            if (badge != null) {
                badgeText = badge;
            }
            badgeColor = a.getColor(0, Color.RED);
            mainTextSize = a.getDimension(4, 48f);
            badgeTextSize = a.getDimension(2, 32f);
            a.recycle();
        }

        // 设置主文本属性
        mainTextPaint.setColor(Color.BLACK);
        mainTextPaint.setTextSize(mainTextSize);

        // 设置角标属性
        badgePaint.setColor(badgeColor);

        // 设置角标文字属性
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextSize(badgeTextSize);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 测量主文本尺寸
        mainTextPaint.getTextBounds(mainText, 0, mainText.length(), mainTextBounds);

        // 计算主文本位置（居中）
        int mainTextX = (getWidth() / 2) - (mainTextBounds.width() / 2);
        // The baseline is half the view height plus the text bounds height. A 400x200 view with
        // 240x40 bounds draws at x 80, baseline 120.
        int mainTextY = (getHeight() / 2) + (mainTextBounds.height() / 2);


        // 绘制主文本
        canvas.drawText(mainText, mainTextX, mainTextY, mainTextPaint);

        // 测量角标文字尺寸
        badgeTextPaint.getTextBounds(badgeText, 0, badgeText.length(), badgeTextBounds);

        // 计算角标尺寸
        float padding = 10f;
        // The badge radius is half the larger text dimension plus 10 px padding, so 50x24 bounds
        // give 25 + 10 = 35.
        float badgeSize = Math.max(badgeTextBounds.width(), badgeTextBounds.height()) / 2f + padding;

        // 计算角标位置（在文字右上角）
        float badgeX = mainTextX + mainTextBounds.width() + 40;
        // The circle centre is 40 px right of the main text's right edge and one text height above
        // the baseline, near the top of the text.
        float badgeY = mainTextY - mainTextBounds.height();
        // 绘制角标背景
        canvas.drawCircle(badgeX, badgeY, badgeSize, badgePaint);
        // 绘制角标文字
        float textX = badgeX;
        float textY = badgeY + (badgeTextBounds.height() / 2f) - 2f; // 微调垂直位置

        canvas.drawText(badgeText, textX, textY, badgeTextPaint);
    }

    // 设置角标颜色
    public void setBadgeColor(int color) {
        // This also recolours the main text, so the whole view takes the new colour.
        this.badgeColor = color;
        badgePaint.setColor(color);
        mainTextPaint.setColor(color);
        invalidate(); // 触发重绘
    }

    // 设置角标文本
    public void setBadgeText(String text) {
        this.badgeText = text;
        invalidate(); // 触发重绘
    }

    // 设置角标文本大小
    public void setBadgeTextSize(float sizeInSp) {
        this.badgeTextSize = sizeInSp;
        badgeTextPaint.setTextSize(sizeInSp);
        invalidate(); // 触发重绘
    }

    // 设置主文本
    public void setMainText(String text) {
        this.mainText = text;
        invalidate(); // 触发重绘
    }

    // 设置主文本大小
    public void setTextSize(float sizeInSp) {
        this.mainTextSize = sizeInSp;
        mainTextPaint.setTextSize(sizeInSp);
        invalidate(); // 触发重绘
    }

}
