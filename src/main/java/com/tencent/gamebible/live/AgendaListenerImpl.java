package com.tencent.gamebible.live;

import com.tencent.gamebible.live.agenda.AgendaData;
import com.tencent.gamebible.live.agenda.AgendaManager;

/**
 * A loaded agenda sets the room's cover and asks for the stream of the current programme; a
 * failed load leaves the waiting text.
 */
class AgendaListenerImpl implements AgendaManager.AgendaListener {
    final LiveRoomActivity activity;

    AgendaListenerImpl(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(AgendaData agendaData) {
        if (activity.isFinishing()) {
            return;
        }
        activity.setPlayerCover();
        activity.requestStreamInfo(agendaData.currentTime);
    }

    @Override
    public void onLoadError(int errorCode, String errMsg) {
        if (!activity.isFinishing()) {
            activity.showPlaceholder(false);
        }
    }
}
