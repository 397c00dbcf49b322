/*
 * Passes the upcoming agenda item to the coming-live notice view; registerListeners adds it to
 * AgendaManager from the fragment's constructor.
 */
package com.tencent.gamebible.live;

import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.live.agenda.AgendaManager;

class NextAgendaNoticeListener implements AgendaManager.NextAgendaListener {
	final LiveRoomFragment fragment;

	NextAgendaNoticeListener(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNextAgenda(AgendaItem nextRoom) {
		fragment.comingLiveNoticeView.show(nextRoom);
	}
}
