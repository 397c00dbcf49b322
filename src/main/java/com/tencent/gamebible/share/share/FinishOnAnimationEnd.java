/*
 * Finishes the given ShareActivity when the animation it listens to ends; start, repeat and cancel
 * callbacks do nothing.
 */
package com.tencent.gamebible.share.share;

import android.animation.Animator;

class FinishOnAnimationEnd implements Animator.AnimatorListener {
	final ShareActivity activity;

	FinishOnAnimationEnd(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Animator calls onAnimationEnd after a cancel too, so a cancelled slide still finishes.
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
