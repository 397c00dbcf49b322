/*
 * Sends the unban request for the answer owner's uid as soon as the button is clicked. Unlike ban
 * and delete, it opens no confirm dialog.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

/**
 * 解除封禁的点击处理
 *
 */
class UnforbidUserClickListener implements View.OnClickListener {
	final AnswerDetailPresenter owner;

	UnforbidUserClickListener(AnswerDetailPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.answerModel.unforbidUser(owner.answerPage.answer_owner.uid,
				new UnforbidUserCallback(this, owner.getDetailActivity()));
	}
}
