/*
 * Click handler that opens a confirm dialog for banning the answer's author. It passes a dialog
 * listener that sends the request.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

/**
 * 封禁用户的响应
 *
 */
class ForbidUserClickListener implements View.OnClickListener {

	final AnswerDetailPresenter owner;
	
	ForbidUserClickListener(AnswerDetailPresenter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.showConfirmDialog("确定要封禁该用户", new ForbidUserDialogListener(this));
	}

}
