/*
 * Forwards a mute event to the feed handler: user id, mute flag and the event's topicId, which
 * updateMuteState compares with a topic's pindao id.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.EventHandler;

import unnamed.ConditionalLog;

class MuteListener implements EventHandler<TopicRequestManager.MuteEvent> {
    final FeedListEventHandler owner;

    MuteListener(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(TopicRequestManager.MuteEvent muteEvent) {
        ConditionalLog.debug(FeedListEventHandler.TAG, "mute:" + muteEvent);
        owner.updateMuteState(muteEvent.userId, muteEvent.isMuted,
                muteEvent.topicId);
    }
}
