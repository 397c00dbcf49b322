/*
 * Handles a tap on the comment entry by requiring a signed-in user; only after login succeeds does
 * CommentLoginCallback open the comment input.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import com.tencent.gamebible.login.LoginRouter;

class CommentClickListener implements View.OnClickListener {
    AnswerDetailActivity activity;

    CommentClickListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginRouter.getInstance().ensureLoggedIn(activity, new CommentLoginCallback(this));
    }
}
