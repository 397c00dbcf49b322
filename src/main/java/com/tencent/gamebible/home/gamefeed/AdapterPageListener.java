/*
 * Pauses the tab fragment the adapter last recorded as current whenever the pager selects a page,
 * then stores the new position as current.
 */
package com.tencent.gamebible.home.gamefeed;

import android.support.v4.view.ViewPager;

class AdapterPageListener extends ViewPager.SimpleOnPageChangeListener {
	final GameFeedFragment2.GameTabAdapter owner;

	AdapterPageListener(GameFeedFragment2.GameTabAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		// The bounds check covers tabs having shrunk after a rebuild, which can leave
		// currentPosition past the end.
		if (owner.currentPosition < owner.tabs.size()) {
			GameFeedFragment2.GameTab gameTab = owner.tabs.get(owner.currentPosition);
			if (gameTab != null && gameTab.fragment != null) {
				gameTab.fragment.onPause();
			}
		}
		//重置当前页码
		owner.currentPosition = position;
	}
}
