/*
 * Takes the reason chosen in the report dialog and sends it with a report request for the
 * presenter's answer. The result goes to ReportCallback.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.pictext.ReportDialog;

class ReportReasonListener implements ReportDialog.OnReasonSelectedListener {
	final ReportClickListener owner;
	
	ReportReasonListener(ReportClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReasonSelected(String reason) {
		owner.owner.answerModel.reportAnswer(new ReportCallback(this, owner.owner.getDetailActivity()), reason);
	}
}
