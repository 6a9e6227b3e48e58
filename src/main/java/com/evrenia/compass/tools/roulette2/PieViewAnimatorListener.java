/*
 * Reports the result of a PieView spin. When the animation ends, it passes the option at the
 * view's selectedIndex to the RotateListener, or a fixed fallback string when the index is past
 * the end. Nothing is reported when there is no listener or no options.
 */
package com.evrenia.compass.tools.roulette2;

import android.animation.Animator;

class PieViewAnimatorListener implements Animator.AnimatorListener {
	private final PieView pieView;

	PieViewAnimatorListener(PieView pieView) {
		this.pieView = pieView;
	}

	public void onAnimationStart(Animator animation) {
	}

	public void onAnimationRepeat(Animator animation) {
	}

	public void onAnimationCancel(Animator animation) {
	}

	/**
	 * Animator also calls this after a cancel, so a cancelled spin still reports its slice.
	 */
	public void onAnimationEnd(Animator animation) {
		if (this.pieView.listener != null) {
			if (this.pieView.options.length != 0) {
				if (this.pieView.options.length > this.pieView.selectedIndex) {
					this.pieView.listener.onSliceSelected(this.pieView.options[this.pieView.selectedIndex]);
				} else {
					this.pieView.listener.onSliceSelected("出错了，请重新启动");
				}
			}
		}
	}
}
