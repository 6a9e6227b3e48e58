/*
 * A RelativeLayout that loads ten images into drawables when it is constructed. It also prepares
 * one layout-params template that sizes a child to a quarter of the first image's intrinsic size
 * and anchors it at the bottom centre. Both constructors end in initDrawables, so the array and
 * the template exist before any measure pass. Two inner listener types handle animation end and
 * PointF-valued frames; as non-static inner classes, they keep a reference to this layout.
 */
package com.evrenia.compass.tools.muyu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

public class RandomAnimation extends RelativeLayout {
    public RelativeLayout.LayoutParams layoutParams;//初始布局参数
    public Drawable[] drawables;//图片数组

    public int drawableHeight;
    public int drawableWidth;

    public RandomAnimation(Context context){
        super(context);
        new LinearInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        new Random();
        initDrawables();
    }

    public RandomAnimation(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        new LinearInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        new Random();
        initDrawables();
    }


    /**
     * The array has exactly ten slots, one per drawable loaded below. Adding an image means
     * growing the array as well.
     */
    public final void initDrawables(){
        drawables = new Drawable[10];
        Drawable drawable_hs = getResources().getDrawable(2131231249);
        Drawable drawable_dg = getResources().getDrawable(2131231340);
        Drawable drawable_boom = getResources().getDrawable(2131230835);
        Drawable drawable_daoschool = getResources().getDrawable(2131230908);
        Drawable drawable_zt = getResources().getDrawable(2131231314);
        Drawable drawable_hg = getResources().getDrawable(2131231248);
        Drawable drawable_muyu = getResources().getDrawable(2131231177);
        Drawable drawable_xin = getResources().getDrawable(2131231037);
        Drawable drawable_jb = getResources().getDrawable(2131231036);
        Drawable drawable_dg2 = getResources().getDrawable(2131230836);
        drawables[0] = drawable_hs;
        drawables[1] = drawable_dg;
        drawables[2] = drawable_boom;
        drawables[3] = drawable_daoschool;
        drawables[4] = drawable_zt;
        drawables[5] = drawable_hg;
        drawables[6] = drawable_muyu;
        drawables[7] = drawable_xin;
        drawables[8] = drawable_jb;
        drawables[9] = drawable_dg2;
        // The size comes from the first drawable only, using integer division. For example, a 200
        // by 130 image gives 50 wide and 32 high. A drawable with no intrinsic size reports -1,
        // which divides to 0.
        drawableHeight = drawable_hs.getIntrinsicHeight()/4;
        drawableWidth = drawable_hs.getIntrinsicWidth()/4;

        layoutParams = new RelativeLayout.LayoutParams(drawableWidth, drawableHeight);
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // super.onMeasure must run first, because the measured width and height are only set once
        // it records them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();

    }

    public class AnimEndListener extends AnimatorListenerAdapter {

        @Override
        public final void onAnimationEnd(Animator animation){
            super.onAnimationEnd(animation);
            throw null;
        }
    }

    /**
     * Expects the animator's values to be PointF; any other type fails the cast.
     */
    public class BezierListenr implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public final void onAnimationUpdate(ValueAnimator animation){
            PointF pointF = (PointF)animation.getAnimatedValue();
            float x = pointF.x;
            throw null;
        }
    }

}
