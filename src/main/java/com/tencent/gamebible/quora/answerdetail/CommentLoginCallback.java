/*
 * Continues a comment tap after login: it opens the comment input on the listener's activity, then
 * reports a comment event with the activity's stat parameters. A cancelled login does nothing.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.login.LoginRouter;

import unnamed.AccessReportManager;

class CommentLoginCallback implements LoginRouter.LoginCallback {
    CommentClickListener outer;

    CommentLoginCallback(CommentClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onLoginSuccess() {
        outer.activity.showCommentInput();
        AccessReportManager.getBeaconReporter().reportCustomEventProps(outer.activity.getPageName(), "comment_answer", outer.activity.buildStatParams());
    }

    @Override
    public void onLoginCancel() {

    }
}
