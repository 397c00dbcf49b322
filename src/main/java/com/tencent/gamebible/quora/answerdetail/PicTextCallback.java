/*
 * Receives submitted comment text and sends it with the activity's current mention list as a
 * publish request, whose reply goes to PublishCommentCallback along with the same text.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.pictext.CommentInputController;

class PicTextCallback implements CommentInputController.CommentSubmitListener {
    AnswerDetailActivity activity;

    PicTextCallback(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentSubmit(String content) {
        activity.model.publishComment(content, activity.atUsers,
                new PublishCommentCallback(this, activity, content));
    }
}
