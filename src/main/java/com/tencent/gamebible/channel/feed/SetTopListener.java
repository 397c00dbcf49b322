/*
 * Applies a pinned-state change to the matching feed topic by setting isTop from the event. The
 * list is redrawn only when a Feed item has that topic id. Otherwise the event is only logged.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.ConditionalLog;

class SetTopListener implements EventHandler<TopicRequestManager.TopStateChangeEvent> {
    final FeedListEventHandler owner;

    SetTopListener(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(TopicRequestManager.TopStateChangeEvent topStateChangeEvent) {
        ConditionalLog.debug(FeedListEventHandler.TAG, "onSetTopChange:" + topStateChangeEvent);
        Topic topic = owner.findTopic(topStateChangeEvent.topicId);
        if (topic != null) {
            topic.topicExtra.isTop = topStateChangeEvent.isTop;
            owner.adapter.notifyDataSetChanged();
        }
    }
}
