/*
 * Sizes a guide row's gameBg from the laid-out height of its tagBg container.
 * GuidePageAdapter.ViewHolder.bindItem registers one instance per bind, and that instance removes
 * itself after its first global layout pass.
 */
package com.tencent.gamebible.game.guidepage;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class GameBgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GuidePageAdapter.ViewHolder holder;

	GameBgLayoutListener(GuidePageAdapter.ViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onGlobalLayout() {
		int height = holder.tagBg.getHeight();
		ViewGroup.LayoutParams param = holder.gameBg.getLayoutParams();
		param.height = height;
		// The width is 1.7 times the height, truncated to int. For example, a tagBg 200 px tall
		// gives gameBg 200 by 340, and one 101 px tall gives 101 by 171.
		param.width = (int) (height * 1.7f);
		holder.gameBg.setLayoutParams(param);
		// Unregistering here makes each listener resize only once, even though global layout fires
		// again on later layout changes.
		holder.tagBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
