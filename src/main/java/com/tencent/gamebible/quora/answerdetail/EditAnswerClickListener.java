/*
 * Logs an edit_answer event with the page's stat parameters, then opens the answer editor with the
 * presenter's current answer.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import com.tencent.gamebible.quora.publish.AnswerActivity;

import unnamed.AccessReportManager;

class EditAnswerClickListener implements View.OnClickListener {
	final AnswerDetailPresenter owner;
	
	EditAnswerClickListener(AnswerDetailPresenter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		AccessReportManager.getBeaconReporter().reportCustomEventProps(owner.getDetailActivity().getPageName(), "edit_answer", owner.getDetailActivity().buildStatParams());
		// Copies the model's answer id into the answer struct before handing it over, so the
		// editor gets the id the model holds.
		owner.answerPage.answer_info.answer.answer_id = owner.answerModel.answerId;
		AnswerActivity.start(owner.getActivity(), owner.answerPage.answer_info.answer);
	}
}
