/*
 * Marks the fragment's follow list as stale when a "GameSort" event with what 1 arrives; the next
 * resume or page selection then fetches the list again.
 */
package com.tencent.gamebible.home.gamefeed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class GameSortListener implements  EventReceiver {
	final GameFeedFragment2 owner;

	GameSortListener(GameFeedFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(Event event) {
		ConditionalLog.debug(GameFeedFragment2.TAG, "onEvent:" + event);
		if ("GameSort".equals(event.source.name)) {
			switch (event.what) {
				case 1: {
					owner.followChanged = true;
					break;
				}
				default:
					break;
			}
		}

	}
}
