/*
 * Sends the praise request once login succeeds, handing the reply to PraiseCallback with the
 * activity as owner; a cancelled login sends nothing.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.login.LoginRouter;

class PraiseLoginCallback implements LoginRouter.LoginCallback {
    AnswerDetailActivity activity;

    PraiseLoginCallback(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        activity.model.praiseAnswer(new PraiseCallback(this, activity));
    }

    @Override
    public void onLoginCancel() {

    }
}
