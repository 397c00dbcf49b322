/*
 * Finishes an exit zoom, whether it ends or is cancelled: clears currentAnimator and reports
 * onExitEnd with the target view.
 */
package com.tencent.gamebible.pictext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ZoomOutEndListener extends AnimatorListenerAdapter{

	final ImageZoomAnimator zoomer;

	ZoomOutEndListener(ImageZoomAnimator zoomer) {
		this.zoomer = zoomer;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		zoomer.currentAnimator = null;
		if (zoomer.listener != null) {
			zoomer.listener.onExitEnd(zoomer.targetView);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Cancelling also reports onExitEnd, so the listener is not left waiting.
		zoomer.currentAnimator = null;
		if (zoomer.listener != null) {
			zoomer.listener.onExitEnd(zoomer.targetView);
		}
	}
}
