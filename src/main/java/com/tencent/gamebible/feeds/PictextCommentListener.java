/*
 * Keeps the feed's in-memory posts in step with "pictext_comment_pub" events. what 1 appends a
 * newly published comment to its post and redraws the list; what 2 removes a comment through the
 * feed. Both cases need at least two params, and other sources or what values are ignored.
 */
package com.tencent.gamebible.feeds;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.global.bean.pictext.Comment;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;

import java.util.ArrayList;

import unnamed.ConditionalLog;

class PictextCommentListener implements EventReceiver {
    final FeedEventHandler feed;

    PictextCommentListener(FeedEventHandler feed) {
        this.feed = feed;
    }

    @Override
    public void onEvent(Event event) {
        if ("pictext_comment_pub".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    ConditionalLog.debug(FeedEventHandler.TAG, "on Comment pub success");
                    if (event.params != null && event.params.length > 1) {
                        TPictextCommentInfo info = (TPictextCommentInfo) event.params[0];
                        // params[1] is unboxed from Long, so a null or non-Long value there
                        // throws.
                        long id = (Long) event.params[1];
                        // If the feed holds no post with that id, the event causes no change.
                        PictextBean bean = feed.findPictextById(id);
                        if (bean != null) {
                            // The list is created on demand so the first comment on a post can be
                            // added.
                            if (bean.comments == null) {
                                bean.comments = new ArrayList<Comment>();
                            }
                            Comment comment = Comment.fromPictextCommentInfo(info);
                            bean.comments.add(comment);
                            // commentNum is kept in step with the list, then the adapter redraws
                            // every row.
                            bean.commentNum++;
                            feed.adapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case 2:
                    if (event.params != null && event.params.length > 1) {
                        // Removal events carry the comment id first and the pictext id second.
                        long cid = (Long) event.params[0];
                        long tid = (Long) event.params[1];
                        // removeComment takes the post id first, the reverse of the event's param
                        // order.
                        feed.removeComment(tid, cid);
                    }
                    break;
            }
        }
    }
}
