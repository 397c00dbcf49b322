/*
 * Starts a reply to a comment author. It clears the comment input and any pending mentions, then
 * inserts an @ span for that author and registers the author as a mentioned user, so the input
 * holds exactly one mention.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.publish.controller.AtUserHelper;

class MentionRunnable implements Runnable {
    AnswerDetailActivity activity;
    VH.DetailItem item;

    MentionRunnable(AnswerDetailActivity activity, VH.DetailItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        activity.commentInput.getEditText().setText(null);
        if (activity.atUsers != null) {
            activity.atUsers.clear();
        }
        // item must be a VH.CommentUserItem, or this cast throws.
        VH.CommentUserItem userItem = (VH.CommentUserItem) item;
        activity.commentInput.appendText("@");

        AtUserHelper.insertAtSpan(activity,
                activity.commentInput.getEditText(),
                userItem.userInfo.uid, userItem.userInfo.user_name);

        activity.addAtUser(userItem.userInfo.uid, userItem.userInfo.user_name);
    }
}
