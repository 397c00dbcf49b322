/*
 * Registers the fragment as the gift controller's progress callback; onCreateView posts it 100 ms
 * after the controller is built.
 */
package com.tencent.gamebible.live;

class GiftLoadTask implements Runnable {
	final LiveRoomFragment fragment;

	GiftLoadTask(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.giftPresenter.setCallback(fragment);
	}
}
