/*
 * Handles "ANSWER_FEED_PRAISE" events with what 1. It reads a Long id from params[0] and passes it
 * to QaFeedUpdater.incrementAnswerCount, which adds one praise to the type 7 row whose answer id
 * matches.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class PraiseEventListener implements EventReceiver {
    final QaFeedUpdater owner;

    PraiseEventListener(QaFeedUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(QaFeedUpdater.logTag, "onEvent:" + event);

        if (!("ANSWER_FEED_PRAISE".equals(event.source.name)) || event.what != 1) {
            return;
        }

        if (event.params != null && event.params.length > 0) {
            // Missing params are skipped, and cast or unboxing failures are swallowed, so a
            // malformed event leaves the list unchanged.
            try {
                long questionId = (Long) event.params[0];
                QaFeedUpdater.incrementAnswerCount(owner.feeds, owner.adapter, questionId);
            } catch (Exception e) {
            }
        }
    }

}
