/*
 * Copies the limit carried by each PunchLimitEvent into the activity's punchLimit field, so the
 * activity keeps the most recent limit received.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.channel.infopage.ModifyPunchLimitDialog;

class PunchLimitChangeListener implements EventHandler<ModifyPunchLimitDialog.PunchLimitEvent> {
    final ChannelHomeActivity activity;

    PunchLimitChangeListener(ChannelHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ModifyPunchLimitDialog.PunchLimitEvent punchLimitEvent) {
        activity.punchLimit = punchLimitEvent.limit;
    }
}
