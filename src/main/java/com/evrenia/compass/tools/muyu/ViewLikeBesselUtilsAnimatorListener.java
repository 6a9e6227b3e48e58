/*
 * When an animation ends, this listener detaches the animated view from its parent and adds it to
 * the shared recycledViews list. Start, cancel and repeat do nothing here.
 */
package com.evrenia.compass.tools.muyu;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class ViewLikeBesselUtilsAnimatorListener implements Animator.AnimatorListener {
        public final ViewLikeBesselUtils utils;
        public final View view;

        public ViewLikeBesselUtilsAnimatorListener(ViewLikeBesselUtils utils, View view) {
            this.utils = utils;
            this.view = view;
        }

        @Override
        public final void onAnimationStart(Animator animator) {}

        @Override
        public final void onAnimationEnd(Animator animator) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // A view that is already detached is still added to the list. Animator.cancel also
            // triggers onAnimationEnd, so cancelled views are recycled too.
            if (parent != null) {
                parent.removeView(view);
            }
            utils.recycledViews.add(view);
            }

        @Override
        public final void onAnimationCancel(Animator animator) {}

        @Override
        public final void onAnimationRepeat(Animator animator) {}
}
