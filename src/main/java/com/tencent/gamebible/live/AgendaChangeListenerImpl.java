package com.tencent.gamebible.live;

import com.tencent.gamebible.live.agenda.AgendaData;

/**
 * When the current programme changes, the stream of the new one is asked for (at its start time).
 */
class AgendaChangeListenerImpl implements LiveManager.AgendaChangeListener {
    final LiveRoomActivity activity;

    AgendaChangeListenerImpl(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgendaChanged() {
        AgendaData state = LiveManager.getInstance().getAgendaState();
        if (!activity.isFinishing() && state != null) {
            activity.requestStreamInfo(state.currentTime);
        }
    }
}
