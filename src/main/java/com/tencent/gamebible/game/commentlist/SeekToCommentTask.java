/*
 * Delayed task from scrollToComment that opens the comment input panel for the comment the list
 * was moved to. It finds that row's on-screen view from its adapter position and computes the last
 * comment id before the footer items. A reply hint is built only when a reply target uid is set.
 */
package com.tencent.gamebible.game.commentlist;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.pictext.CommentInputPanel;

import unnamed.ConditionalLog;

class SeekToCommentTask implements Runnable {
    final PictextCommentListController controller;
    final int position;
    final long uid;

    final TPictextCommentInfo commentInfo;
    final long commentId;

    SeekToCommentTask(PictextCommentListController controller, int position, long uid,
            TPictextCommentInfo commentInfo, long commentId) {
        this.controller = controller;
        this.position = position;
        this.uid = uid;
        this.commentInfo = commentInfo;
        this.commentId = commentId;
    }

    @Override
    public void run() {
        int offset = controller.listView.getInnerListView().getFirstVisiblePosition();
        // The child index is the adapter row minus the first visible position. For example,
        // position 3 with 1 header and first visible 2 gives child 2; a row off screen gives null.
        View view = controller.listView.getInnerListView().getChildAt(position + controller.getHeaderCount() - offset);
        ConditionalLog.debug("CommentListController.seekToCommentV2", "positino = " + position);

        // Same calculation as in ReplyLoginCallback: the comment just before the trailing footer
        // items, or 0.
        long lastCommentId = 0;
        if (controller.commentList != null && controller.footerItems != null
                && controller.commentList.size() > 0
                && controller.commentList.size() >= controller.footerItems.size() + 1) {
            TPictextCommentInfo commentInfo = controller.commentList
                    .get(controller.commentList.size() - controller.footerItems.size() - 1);
            lastCommentId = commentInfo.comment_id;
        }
        String hintHead = "";
        // uid is 0 for the user's own comment or an unmatched id, so the panel then opens with an
        // empty hint.
        if (uid != 0 && commentInfo != null && commentInfo.user_info != null
                && !TextUtils.isEmpty(commentInfo.user_info.user_name)) {
            hintHead = "回复" + commentInfo.user_info.user_name + ":";
        }
        ((CommentInputPanel) controller.commentSender).showPanel(controller.pictext,
                position, view, 0,
                uid, commentId, lastCommentId, hintHead, false, true, false);
    }
}
