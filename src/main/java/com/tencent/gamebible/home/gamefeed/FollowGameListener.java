/*
 * Marks the fragment's follow list as stale when a follow_game_event with what 1 or 2 arrives. The
 * flag is only acted on later, when checkFollowChange runs on resume or page selection and fetches
 * the list again without a dialog.
 */
package com.tencent.gamebible.home.gamefeed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class FollowGameListener implements EventReceiver {
	final GameFeedFragment2 owner;

	FollowGameListener(GameFeedFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(Event event) {
		ConditionalLog.debug(GameFeedFragment2.TAG, "onEvent:" + event);
		// The source name must match the name used at registration in GameFeedFragment2, or the
		// event is ignored.
		if ("follow_game_event".equals(event.source.name)) {
			switch (event.what) {
                case 1:
                case 2: {
                    owner.followChanged = true;
                    break;
                }
                default:
                    break;
			}
		}
	}
}
