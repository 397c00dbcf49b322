/*
 * Runs once per armed needsScroll when a positive target comment id is set. It reports the load
 * time since startTime, selects the target row, opens a reply to it and, 200 ms later, marks the
 * prompt as pending.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;

import unnamed.AccessReportManager;

class ScrollToCommentTask implements Runnable {
    final CommentListFragment owner;

    ScrollToCommentTask(CommentListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        if (owner.targetCommentId > 0 && owner.needsScroll) {
            AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "load_speed",
                    AccessReportManager.PropertiesBuilder.create().addString("feed_id", String.valueOf(owner.feedId))
                            .addString("duration", String.valueOf(System.currentTimeMillis() - owner.startTime))
                            .addString("comments_amount", String.valueOf(owner.commentList.size())).build());
            owner.needsScroll = false;
            int position = owner.findPositionOfComment(owner.targetCommentId);
            // Position 0 is skipped. The position is handed to the layout listener so it need not
            // search again, and is turned back into a list index by subtracting the header offset.
            if (position > 0) {
                owner.layoutListener.position = position;
                TPictextCommentInfo comment = owner.commentList.get(position - owner.getListHeaderCount());
                owner.replyToComment(comment);
                owner.listView.getInnerListView().setSelection(position);
                ThreadPool.runOnUiThread(new ScrollFlagResetTask(this), 200);
            }
        }
    }
}
