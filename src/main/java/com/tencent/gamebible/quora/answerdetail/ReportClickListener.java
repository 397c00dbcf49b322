/*
 * Click handler that shows a report-reason dialog. A new dialog and a new ReportReasonListener are
 * built on each click, and the listener sends the report once a reason is chosen.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import com.tencent.gamebible.pictext.ReportDialog;

/**
 * 举报按钮的点击处理
 *
 */
class ReportClickListener implements View.OnClickListener {
	final AnswerDetailPresenter owner;

	ReportClickListener(AnswerDetailPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ReportDialog reportDialog = new ReportDialog(owner.getActivity());
		reportDialog.setOnReasonSelectedListener(new ReportReasonListener(this));
		reportDialog.show();
	}
}
