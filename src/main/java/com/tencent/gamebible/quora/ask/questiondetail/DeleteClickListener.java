/*
 * Click handler for the delete item of the action sheet; it opens the delete confirmation instead
 * of deleting straight away.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
  final QuestionDetailController controller;
  final long questionId;

  DeleteClickListener(QuestionDetailController controller, long questionId) {
    this.controller = controller;
    this.questionId = questionId;
  }

  @Override
  public void onClick(View v) {
    controller.showDeleteDialog(questionId);
  }
}
