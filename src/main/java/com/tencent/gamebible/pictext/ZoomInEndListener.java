/*
 * Finishes an enter zoom, whether it ends or is cancelled: clears currentAnimator and reports
 * onEnterEnd with the target view.
 */
package com.tencent.gamebible.pictext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ZoomInEndListener extends AnimatorListenerAdapter {

	final ImageZoomAnimator zoomer;

	ZoomInEndListener(ImageZoomAnimator zoomer) {
		this.zoomer = zoomer;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		zoomer.currentAnimator = null;
		if (zoomer.listener != null) {
			zoomer.listener.onEnterEnd(zoomer.targetView);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Cancelling also reports onEnterEnd, so the listener learns of a cancelled enter too.
		zoomer.currentAnimator = null;
		if (zoomer.listener != null) {
			zoomer.listener.onEnterEnd(zoomer.targetView);
		}
	}
}
