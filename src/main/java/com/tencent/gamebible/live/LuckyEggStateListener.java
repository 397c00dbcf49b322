/*
 * Reacts to lucky egg view animations finishing, chaining the countdown into the expiry animation
 * and dropping the qualification once that ends.
 */
package com.tencent.gamebible.live;

import unnamed.ConditionalLog;

class LuckyEggStateListener implements LuckyEggView.OnAnimationListener {
	final LiveRoomFragment fragment;

	LuckyEggStateListener(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(int id) {
		// 7: count-down finished, play the expired animation.
		// 4: expired animation finished, clear the qualification.
		if (id == 7) {
			ConditionalLog.debug(LiveRoomFragment.TAG,
					"count down finish, show expired animation.");
			if (fragment.luckyEggView != null) {
				fragment.luckyEggView.playEndAnimation();
			}
		} else if (id == 4) {
			// With the field null, handleChatMessages accepts the next qualification and a tap on
			// the egg shows the no-egg tip.
			fragment.stickerQualification = null;
			ConditionalLog.debug(LiveRoomFragment.TAG, "exp finish, clear qua.");
		}
	}
}
