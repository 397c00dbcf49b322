/*
 * Click handler that opens a confirm dialog for deleting the answer. The delete request is sent by
 * the dialog listener passed with it.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

/**
 * 删除答案的点击响应
 *
 */
class DeleteAnswerClickListener implements View.OnClickListener {
	final AnswerDetailPresenter owner;

	DeleteAnswerClickListener(AnswerDetailPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showConfirmDialog("确定要删除答案", new DeleteAnswerDialogListener(this));
	}
}
