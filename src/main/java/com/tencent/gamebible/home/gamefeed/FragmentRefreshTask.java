/*
 * Delayed task that asks one feed fragment to report a sub-game click; TabPageListener posts it
 * 200 ms after a page is selected.
 */
package com.tencent.gamebible.home.gamefeed;

class FragmentRefreshTask implements Runnable {
	final TabPageListener owner;
	final GameFeedFragment fragment;

	FragmentRefreshTask(TabPageListener owner, GameFeedFragment fragment) {
		this.owner = owner;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.reportSubGameClick();
	}
}
