/*
 * Fragment-level page listener that, when the user switches tabs, schedules the newly selected
 * feed fragment's sub-game click report 200 ms later on the fragment's handler.
 */
package com.tencent.gamebible.home.gamefeed;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import unnamed.ConditionalLog;

class TabPageListener extends ViewPager.SimpleOnPageChangeListener {
	final GameFeedFragment2 owner;

	TabPageListener(GameFeedFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		ConditionalLog.debug(GameFeedFragment2.TAG, "onPageSelected:" + position);
		// Reads the shared tabs list, so it depends on tabs matching the adapter at the moment of
		// selection.
		Fragment fragment = owner.tabs.get(position).fragment;
		if (fragment instanceof GameFeedFragment) {
			GameFeedFragment gameFeedFragment = (GameFeedFragment) fragment;
			// The delay lets the page change settle before the report runs.
			owner.handler.postDelayed(new FragmentRefreshTask(TabPageListener.this, gameFeedFragment), 200);
		}
	}
}
