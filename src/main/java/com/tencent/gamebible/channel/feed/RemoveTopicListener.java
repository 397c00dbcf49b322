/*
 * Removes a deleted topic from the feed. It passes the event's topic id to removeTopic, which
 * drops the first matching Feed and redraws the list.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.EventHandler;

class RemoveTopicListener implements EventHandler<TopicRequestManager.DeleteSuccessEvent> {
    final FeedListEventHandler owner;

    RemoveTopicListener(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(TopicRequestManager.DeleteSuccessEvent deleteSuccessEvent) {
        long topicId = deleteSuccessEvent.topicId;
        owner.removeTopic(topicId);

    }
}
