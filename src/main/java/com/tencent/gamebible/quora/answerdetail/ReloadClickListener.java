/*
 * Click handler that opens the presenter's action sheet. It sends no request itself.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final AnswerDetailPresenter owner;
	
	ReloadClickListener(AnswerDetailPresenter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.showActionSheet();
	}

}
