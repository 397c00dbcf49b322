/*
 * Click handler for the report item, which is offered only for questions the current user did not
 * ask; it opens the reason picker.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
  final QuestionDetailController controller;
  final long questionId;

  ReportClickListener(QuestionDetailController controller, long questionId) {
    this.controller = controller;
    this.questionId = questionId;
  }

  @Override
  public void onClick(View v) {
    controller.showReportDialog(questionId);
  }
}
