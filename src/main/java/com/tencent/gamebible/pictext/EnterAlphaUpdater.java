/*
 * Fades the zoomer's background view in step with the enter animation, using the animated X value
 * as the measure of progress.
 */
package com.tencent.gamebible.pictext;

import android.animation.ValueAnimator;
import android.util.Log;

class EnterAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

	final ImageZoomAnimator zoomer;

	EnterAlphaUpdater(ImageZoomAnimator zoomer) {
		this.zoomer = zoomer;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Progress is |X| over |finalBounds.left − startBounds.left|. With start left 200 and
		// final left 0, X=50 gives 0.25, so alpha becomes 0.75.
		float value = Math.abs((Float) animation.getAnimatedValue())
				/ Math.abs((zoomer.finalBounds.left - zoomer.startBounds.left));
		Log.d(ImageZoomAnimator.TAG, "Value:" + value);
		if (zoomer.backgroundView != null) {
			zoomer.backgroundView.setAlpha(1 - value);
		}
	}
}
