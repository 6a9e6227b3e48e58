/*
 * Turns a ValueAnimator's running Integer value into relative vertical scrolls of a view, so the
 * view ends up scrolled by the animated total.
 */
package com.evrenia.compass.tools.widget.expandablelayout;

import android.animation.ValueAnimator;
import android.view.View;

    /**
     * Has no members of its own; it only holds the nested ScrollByDeltaListener.
     */
    class Utils {

        static class ScrollByDeltaListener implements ValueAnimator.AnimatorUpdateListener {
            public final View            view;
            public int                   delta;
            public int lastValue;

            public ScrollByDeltaListener(View view) {
                this.view = view;
            }

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {

                // The per-frame step is the change since the last frame; lastValue starts at 0, so
                // values 0, 30, 80 scroll by 0, 30 and 50.
                delta = ((Integer) valueAnimator.getAnimatedValue()) - lastValue;

                lastValue = (Integer) valueAnimator.getAnimatedValue();

                view.scrollBy(0, delta);
            }
        }
    }
