/*
 * Marks the fragment's follow list as stale on a login_manager event with what 1 or 3, so the next
 * resume or page selection fetches it again under the current account.
 */
package com.tencent.gamebible.home.gamefeed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class LoginEventListener implements EventReceiver {
	final GameFeedFragment2 owner;

	LoginEventListener(GameFeedFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(Event event) {
		ConditionalLog.debug(GameFeedFragment2.TAG, "onEvent:" + event);
		if ("login_manager".equals(event.source.name)) {
			switch (event.what) {
                case 1:
                case 3: {
                    owner.followChanged = true;
                    break;
                }
                default:
                    break;
			}
		}
	}
}
