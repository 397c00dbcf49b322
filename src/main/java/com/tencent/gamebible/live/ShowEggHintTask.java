/*
 * Shows the egg hint and records it as shown; refreshLuckyEgg posts it to the egg view.
 */
package com.tencent.gamebible.live;

class ShowEggHintTask implements Runnable {
	final LiveRoomFragment fragment;

	ShowEggHintTask(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.showEggHint();
	}
}
