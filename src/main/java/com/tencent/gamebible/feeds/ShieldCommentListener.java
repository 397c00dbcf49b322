/*
 * Removes a comment from the feed when a "shield_comment" event with what 1 arrives, as
 * DeleteCommentCallback posts after a successful delete. Every event is logged before the source
 * check.
 */
package com.tencent.gamebible.feeds;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

class ShieldCommentListener implements EventReceiver {
    final FeedEventHandler feed;

    ShieldCommentListener(FeedEventHandler feed) {
        this.feed = feed;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(FeedEventHandler.TAG, "onEvent:" + event);

        if ("shield_comment".equals(event.source.name)) {

            switch (event.what) {
                case 1:
                    // PictextActionDialogs posts the comment id first, then the pictext id.
                    if (event.params != null && event.params.length > 1) {
                        long cid = (Long) event.params[0];
                        long tid = (Long) event.params[1];
                        // removeComment takes the post id first. Fewer than two params or any
                        // other what value leave the feed unchanged.
                        feed.removeComment(tid, cid);
                    }
                    break;

            }
        }
    }
}
