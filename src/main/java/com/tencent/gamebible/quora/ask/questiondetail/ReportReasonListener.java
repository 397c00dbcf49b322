/*
 * Receives the reason picked in the report dialog and sends the report for the question with type
 * 0.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.gamebible.pictext.ReportDialog;

class ReportReasonListener implements ReportDialog.OnReasonSelectedListener{
  final QuestionDetailController controller;
  final long questionId;

  ReportReasonListener(QuestionDetailController controller, long questionId) {
    this.controller = controller;
    this.questionId = questionId;
  }

  @Override
  public void onReasonSelected(String reason) {
    // If the controller has no model, one is created here so the report can still be sent.
    if (controller.model == null) {
      controller.model = new QuestionDetailModel();
    }
    controller.model.reportContent(questionId, 0, reason, new ReportCallback(this, null));
  }
}
