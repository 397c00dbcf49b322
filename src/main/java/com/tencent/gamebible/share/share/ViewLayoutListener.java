package com.tencent.gamebible.share.share;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;

/**
 * Plays the panel's slide-in once, on the first layout in which the panel has a non-zero width.
 */
class ViewLayoutListener implements View.OnLayoutChangeListener {
	final ShareActivity activity;

	ViewLayoutListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Layouts of zero width are ignored. Removing the listener keeps the slide from repeating,
		// and the panel jumps 124 dp down and then animates back up.
		if (v.getWidth() != 0) {
			activity.panelView.removeOnLayoutChangeListener(this);
			activity.panelView.setY(activity.panelView.getY()
					+ DisplayUtils.dpToPx(124.0f, v.getContext()));
	        activity.slideBy(-DisplayUtils.dpToPx(124.0f, v.getContext()));
		}
	}
}
