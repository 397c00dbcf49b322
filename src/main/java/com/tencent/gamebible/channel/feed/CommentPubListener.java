/*
 * Reacts to comment-publish events from the shared event center and adjusts a topic's comment
 * count in the feed held by FeedListEventHandler. Events whose source is not "pictext_comment_pub"
 * are ignored, and so are codes other than 1 and 2. The owner must have registered this receiver
 * for those two codes, which FeedListEventHandler.registerCommentPub does.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;

import unnamed.ConditionalLog;

class CommentPubListener implements EventReceiver {
    final FeedListEventHandler owner;

    CommentPubListener(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // The source name is compared by string, and the constant comes first, so a null name does
        // not throw.
        if ("pictext_comment_pub".equals(event.source.name)) {
            switch (event.what) {
                // Code 1 means a comment was published: params[0] is the comment info and
                // params[1] is the topic id as a Long. A value of another type makes the cast
                // throw.
                case 1:
                    ConditionalLog.debug(FeedListEventHandler.TAG, "on Comment pub success");
                    // Fewer than two params leaves the count unchanged.
                    if (event.params != null && event.params.length > 1) {
                        TTopicCommentBaseInfo item = (TTopicCommentBaseInfo) event.params[0];
                        long topicId = ((Long) event.params[1]).longValue();
                        owner.increaseCommentCount(item, topicId);
                    }
                    break;
                // Code 2 takes a Long comment id in params[0] and a Long topic id in params[1],
                // and the owner lowers that topic's review count by one.
                case 2:
                    if (event.params != null && event.params.length > 1) {
                        long commentId = ((Long) event.params[0]).longValue();
                        long topicId = ((Long) event.params[1]).longValue();
                        owner.decreaseCommentCount(commentId, topicId);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
