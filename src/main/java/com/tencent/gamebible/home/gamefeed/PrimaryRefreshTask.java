/*
 * Delayed task that asks the feed fragment at a position captured when it was posted to report a
 * sub-game click; refreshCurrentTab posts it 100 ms after tabs are rebuilt.
 */
package com.tencent.gamebible.home.gamefeed;

import android.support.v4.app.Fragment;

class PrimaryRefreshTask implements Runnable {
	final GameFeedFragment2 owner;
	final int position;

	PrimaryRefreshTask(GameFeedFragment2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		Fragment fragment = owner.tabs.get(position).fragment;
		if (fragment instanceof GameFeedFragment) {
			((GameFeedFragment) fragment).reportSubGameClick();
		}
	}
}
