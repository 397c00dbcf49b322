/*
 * Login callback for the follow button: once the user is logged in it toggles the follow state,
 * and after a fresh login it reloads the question detail.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.gamebible.login.LoginRouter;

class FollowLoginCallback extends LoginRouter.LoginCallbackAdapter {
  final QuestionDetailActivity activity;

  FollowLoginCallback(QuestionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void notifyLoggedIn() {
    if (activity.answerInfo != null) {
      // isPublic holds the current follow state. A followed question sends action 2; an unfollowed
      // one sends action 1 and logs the subscribe click.
      if (activity.answerInfo.isPublic) {
        activity.dataModel.followQuestion(activity.questionId, 2, activity.followCallback);
      } else {
        activity.dataModel.followQuestion(activity.questionId, 1, activity.followCallback);
        QuestionDetailActivity.reportAction(activity, "subscribe_question_button", activity.questionId, 0);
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
