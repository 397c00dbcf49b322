/*
 * Receives "shield_comment" events, which the handler registers for code 1 only. For code 1 with
 * at least two params, it reads params[0] and params[1] as Long comment and topic ids. A non-Long
 * value makes the cast throw, and every event is logged first.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class ShieldCommentListener implements EventReceiver {
    final FeedListEventHandler owner;

    ShieldCommentListener(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(FeedListEventHandler.TAG, "onEvent:" + event);
        if ("shield_comment".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    if (event.params != null && event.params.length > 1) {
                        long commentId = ((Long) event.params[0]).longValue();
                        long topicId = ((Long) event.params[1]).longValue();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
