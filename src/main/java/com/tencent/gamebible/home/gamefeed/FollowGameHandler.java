/*
 * Forwards each RefreshHeaderEvent to the fragment's refreshHeader, which releases the banner
 * controller only if it exists yet.
 */
package com.tencent.gamebible.home.gamefeed;

import com.tencent.component.event.EventHandler;

class FollowGameHandler implements EventHandler<GameFeedFragment.RefreshHeaderEvent> {
	final GameFeedFragment2 owner;

	FollowGameHandler(GameFeedFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(GameFeedFragment.RefreshHeaderEvent event) {
		owner.refreshHeader();
	}
}
