/*
 * Forwards the topic id of a praise event so that the feed handler marks that topic as praised and
 * adds one to its count.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.EventHandler;

import unnamed.PraiseManager;

class PraiseEventListener implements EventHandler<PraiseManager.TopicId> {
    final FeedListEventHandler owner;

    PraiseEventListener(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(PraiseManager.TopicId topicId) {
        owner.updatePraiseState(topicId.topicId);
    }
}
