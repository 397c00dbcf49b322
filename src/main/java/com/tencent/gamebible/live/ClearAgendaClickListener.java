/*
 * Dialog button handler that resets the live room's current stream id to empty and asks
 * AgendaManager to reload the agenda for LiveManager's tv id. It also hides the room's status
 * text.
 */
package com.tencent.gamebible.live;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.gamebible.live.agenda.AgendaManager;

class ClearAgendaClickListener implements DialogInterface.OnClickListener {
    final LiveRoomActivity activity;

    ClearAgendaClickListener(LiveRoomActivity liveRoomActivity) {
        activity = liveRoomActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mCurrentStreamId = "";
        AgendaManager.getInstance().requestAgenda(LiveManager.getInstance().getTvId());
        activity.mStatusTv.setVisibility(View.GONE);
    }
}
