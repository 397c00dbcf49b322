/*
 * Click handler for the ban or unban item of the question's action sheet; it only carries the
 * values the controller chose and hands them to the confirm dialog, so nothing is sent until the
 * user confirms.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.view.View;

import unnamed.QuestionDetailData;

class BanClickListener implements View.OnClickListener {
  final QuestionDetailController controller;
  final long questionId;
  final String actionName;
  final int forbidFlag;
  final QuestionDetailData data;

  BanClickListener(QuestionDetailController controller, long questionId, String actionName,
      int forbidFlag, QuestionDetailData data) {
    this.controller = controller;
    this.questionId = questionId;
    this.actionName = actionName;
    this.forbidFlag = forbidFlag;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    controller.showBanConfirmDialog(questionId, actionName, forbidFlag, data);
  }
}
