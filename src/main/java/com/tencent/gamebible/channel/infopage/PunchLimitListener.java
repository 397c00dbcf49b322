/*
 * Applies a posted punch-limit change to ChannelInfoActivity, storing the new limit in its channel
 * info and showing it in the limit text view.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.component.event.EventHandler;

class PunchLimitListener implements EventHandler<ModifyPunchLimitDialog.PunchLimitEvent> {
    final ChannelInfoActivity activity;

    PunchLimitListener(ChannelInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ModifyPunchLimitDialog.PunchLimitEvent event) {
        // Ignores the event while the channel info or the limit view is not yet available, so an
        // early event is dropped rather than saved.
        if (event == null || activity.channelInfo == null || activity.channelPunchLimit == null) {
            return;
        }
        activity.channelInfo.iPunchDigitUpperLimit = event.limit;
        activity.channelPunchLimit.setText(String.valueOf(event.limit));
    }
}
