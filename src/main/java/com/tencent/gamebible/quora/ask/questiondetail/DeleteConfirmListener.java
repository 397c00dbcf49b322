/*
 * Positive-button handler of the delete confirmation dialog; it sends the delete request for the
 * question through the controller's shared model.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final QuestionDetailController controller;
  final long questionId;

  DeleteConfirmListener(QuestionDetailController controller, long questionId) {
    this.controller = controller;
    this.questionId = questionId;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The question id is sent as the topic id.
    controller.model.deleteTopic(questionId, new DeleteCallback(this, null));
  }
}
