/*
 * Scrolls the chat list to its newest item once the fragment is still alive, and turns on the
 * list's vertical fading edge the first time the list can scroll further down.
 */
package com.tencent.gamebible.live;

import android.util.Log;

class ChatScrollTask implements Runnable {
	final LiveRoomFragment fragment;

	ChatScrollTask(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (!fragment.destroyed) {
			// Items are only scrolled to when last > 1, that is three or more items; with two
			// items last is 1 and the list stays put.
			int last = fragment.chatAdapter.getItemCount() - 1;
			Log.d(LiveRoomFragment.TAG, "last visible/adapter=0/" + last +
                    ",canscroo=" + fragment.chatList.canScrollVertically(1));
			// scrollFadingEnabled makes this one-way: the fading edge is switched on at most once
			// and never switched off here.
			if (!fragment.scrollFadingEnabled
					&& fragment.chatList.canScrollVertically(1)) {
				fragment.scrollFadingEnabled = true;
				fragment.chatList.setVerticalFadingEdgeEnabled(true);
			}
			if (last > 1) {
				fragment.chatList.smoothScrollToPosition(last);
			}
		}
	}
}
