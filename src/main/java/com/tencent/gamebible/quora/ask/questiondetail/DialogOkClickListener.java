package com.tencent.gamebible.quora.ask.questiondetail;

import android.content.DialogInterface;

import unnamed.QuestionDetailData;

/**
 * Runs when the dialog's confirming button is pressed. It bans (source 1) or unbans (0) the
 * question's asker. The text and data it receives are kept as fields.
 */
class DialogOkClickListener implements DialogInterface.OnClickListener {

    final QuestionDetailController owner;
    final long questionId;
    final int source;
    final String text;
    final QuestionDetailData callback;

    DialogOkClickListener(QuestionDetailController owner, long questionId, int source,
                                 String text, QuestionDetailData data) {
        this.owner = owner;
        this.questionId = questionId;
        this.source = source;
        this.text = text;
        this.callback = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The callback gets this listener so it can reach the controller and the stored values
        // once the ban request returns.
        owner.model.setUserForbidden(callback.answer.author.uid, source, new FollowAnswerCallback(this, null));
    }
}
