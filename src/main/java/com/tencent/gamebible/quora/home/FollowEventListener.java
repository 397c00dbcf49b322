/*
 * Reacts to "FOLLOW_QUESTION" events by adjusting the follower count of the matching question row
 * in the updater's feed list. what 1 adds one, what 2 subtracts one, and other values change
 * nothing. The question id must be a Long in params[0]; events with no params or anything else in
 * that slot are ignored.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class FollowEventListener implements EventReceiver {
    final QaFeedUpdater owner;

    FollowEventListener(QaFeedUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(QaFeedUpdater.logTag, "onEvent:" + event);

        if (!("FOLLOW_QUESTION".equals(event.source.name))) {
            return;
        }
        if (event.params == null || event.params.length == 0) {
            return;
        }
        long questionId = 0L;
        try {
            // A non-Long value throws ClassCastException and a null one throws
            // NullPointerException on unboxing; both are caught and the event is dropped.
            questionId = (Long) event.params[0];
        } catch (Exception e) {
            return;
        }

        if (event.what == 1) { // 关注
            QaFeedUpdater.updateFollowCount(owner.feeds, owner.adapter, questionId, true);
        } else if (event.what == 2) { // 取关
            QaFeedUpdater.updateFollowCount(owner.feeds, owner.adapter, questionId, false);
        }
    }

}
