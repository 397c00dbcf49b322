/*
 * Dialog button handler that sends the ban request for the answer owner's uid from the presenter's
 * page data. The callback is tied to the detail activity.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.content.DialogInterface;

class ForbidUserDialogListener implements DialogInterface.OnClickListener {
	final ForbidUserClickListener owner;
	
	ForbidUserDialogListener(ForbidUserClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// answer_owner must already be set on the page when this runs.
		owner.owner.answerModel.forbidUser(owner.owner.answerPage.answer_owner.uid,
				new ForbidUserCallback(this, owner.owner.getDetailActivity()));
	}
}
