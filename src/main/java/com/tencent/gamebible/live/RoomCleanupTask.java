/*
 * Clears extra content and refreshes the egg views; onAgendaChanged posts it after each agenda
 * change.
 */
package com.tencent.gamebible.live;

class RoomCleanupTask implements Runnable {
	final LiveRoomFragment fragment;

	RoomCleanupTask(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.clearExtraContent();
		fragment.refreshLuckyEgg();
	}
}
