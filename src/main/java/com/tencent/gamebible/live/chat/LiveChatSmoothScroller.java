package com.tencent.gamebible.live.chat;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class LiveChatSmoothScroller extends LinearSmoothScroller {

	final LiveChatListScroller scroller;
	
	LiveChatSmoothScroller(LiveChatListScroller scroller, Context context) {
		super(context);
		this.scroller = scroller;
	}

	/**
	 * The scroll direction comes from the owning LiveChatListScroller.
	 */
	@Override
	public PointF computeScrollVectorForPosition(int targetPosition) {
		return scroller.computeScrollVectorForPosition(targetPosition);
	}

	/**
	 * The result is milliseconds per pixel. Dividing by density keeps the speed even across
	 * screens: a speedScale of 25 at density 2 gives 12.5 ms per pixel.
	 */
	@Override
	protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// The smaller this value, the faster the scroll.
		return scroller.speedFactor / displayMetrics.density;
	}

}
