package com.tencent.gamebible.live.chat;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

class LiveChatSmoothScroller extends LinearSmoothScroller {

	final LiveChatListScroller scroller;
	final float density;
	
	LiveChatSmoothScroller(LiveChatListScroller scroller, Context context) {
		super(context);
		this.scroller = scroller;
		this.density = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * The scroll direction comes from the owning LiveChatListScroller.
	 */
	@Override
	public PointF computeScrollVectorForPosition(int targetPosition) {
		return scroller.computeScrollVectorForPosition(targetPosition);
	}

	/**
	 * The speed is milliseconds per pixel. Dividing by density keeps the speed even across
	 * screens: a speedScale of 25 at density 2 gives 12.5 ms per pixel. It is taken here, per
	 * scroll, as the super constructor asks calculateSpeedPerPixel before scroller is set.
	 */
	@Override
	protected int calculateTimeForScrolling(int dx) {
		// The smaller this value, the faster the scroll.
		return (int) Math.ceil(Math.abs(dx) * scroller.speedFactor / density);
	}

}
