/*
 * Click handler for the edit item, which is shown only to the question's asker; it rebuilds a
 * question object from the loaded detail, opens the question editor with it, and then logs an edit
 * action.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.view.View;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo;
import com.tencent.gamebible.quora.publish.QuestionActivity;

import unnamed.QuestionDetailData;

class EditClickListener implements View.OnClickListener {
  final QuestionDetailController controller;
  final QuestionDetailData data;
  final long questionId;

  EditClickListener(QuestionDetailController controller, QuestionDetailData data, long questionId) {
    this.controller = controller;
    this.data = data;
    this.questionId = questionId;
  }

  @Override
  public void onClick(View v) {
    // Context, data and summaryBlock must all be present. The model fills summaryBlock for every
    // detail it returns.
    if (controller.context != null && data != null && data.summaryBlock != null) {
      TTopicQuestionInfo question = new TTopicQuestionInfo();
      question.question_id = questionId;
      question.title = data.title;
      question.content = data.content;
      QuestionActivity.start(controller.context, data.answerId, question);
      // reportAction takes a CommonControlActivity, so the action is logged only when the context
      // is one.
      if (controller.context instanceof CommonControlActivity) {
        QuestionDetailActivity.reportAction((CommonControlActivity)controller.context,
            "edit_question", questionId, 0);
      }
    }
  }
}
