/*
 * Click handler for the more button; it opens the question's action sheet only after the detail
 * has loaded into answerInfo.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.view.View;

class MoreButtonClickListener implements View.OnClickListener {
  final QuestionDetailActivity activity;

  MoreButtonClickListener(QuestionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.answerInfo != null) {
      activity.detailPresenter.showMoreDialog(activity.questionId, activity.answerInfo);
    }
  }
}
