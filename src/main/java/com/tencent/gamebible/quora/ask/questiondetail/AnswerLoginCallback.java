/*
 * Login callback for the answer button on the question detail screen: once a user is logged in it
 * opens either the user's own answer or the answer editor, and after a fresh login it reloads the
 * question detail so the flags match the new user.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.quora.answerdetail.AnswerDetailActivity;
import com.tencent.gamebible.quora.publish.AnswerActivity;

class AnswerLoginCallback extends LoginRouter.LoginCallbackAdapter {
  final QuestionDetailActivity activity;

  AnswerLoginCallback(QuestionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void notifyLoggedIn() {
    // With no loaded answerInfo nothing opens. When isEditable (the model's answerFlag) is set,
    // updateTime holds the answer id that the model copies from userAnswerId.
    if (activity.answerInfo != null) {
      if (activity.answerInfo.isEditable) {
        AnswerDetailActivity.start(activity, activity.answerInfo.updateTime);
        QuestionDetailActivity.reportAction(activity, "check_my_answer", activity.questionId, 0);
      } else {
        AnswerActivity.start(activity, activity.questionId);
        QuestionDetailActivity.reportAction(activity, "to_answer_button", activity.questionId, 0);
      }
    }
  }

  @Override
  public void onLoginSuccess() {
    if (activity.questionAdapter != null) {
      activity.questionAdapter.requestDetail();
    }
  }

  @Override
  public void onLoginCancel() {}
}
