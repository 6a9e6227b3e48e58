/*
 * Dialog that, when created, sizes its window to wrap its content and moves the window by minus
 * half the decor view's width and height. It then starts a 300 ms translate animation on the decor
 * view.
 */
package com.evrenia.compass.tools.lhl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TipsDialog extends Dialog {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // -2 is WRAP_CONTENT for both width and height; for example, a decor view 400 wide and
            // 200 high gives x -200 and y -100.
            dialogWindow.setLayout(-2, -2);
            lp.x = 0 - (dialogWindow.getDecorView().getWidth() / 2);
            lp.y = 0 - (dialogWindow.getDecorView().getHeight() / 2);
            dialogWindow.setAttributes(lp);
        }
        // 创建动画效果
        Animation anim = new TranslateAnimation(0, 0.0f, 0, 0.0f);
        anim.setDuration(300);
        // 启动动画
        getWindow().getDecorView().startAnimation(anim);
    }

    public TipsDialog(Context context) {
        super(context);
    }

    static class DialogAnimationListener implements Animation.AnimationListener {
        DialogAnimationListener() {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            throw null;
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }
}
