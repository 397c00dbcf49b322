/*
 * Dialog button handler that sends the delete request through the presenter's answer model. The
 * callback is bound to the detail activity, so the result reaches that page.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.content.DialogInterface;

class DeleteAnswerDialogListener implements DialogInterface.OnClickListener {
	final DeleteAnswerClickListener owner;
	DeleteAnswerDialogListener(DeleteAnswerClickListener owner) {
		this.owner = owner;
	}
	@Override public void onClick(DialogInterface dialog, int which) {
		// The pressed button index is not read.
		owner.owner.answerModel.deleteTopic(new DeleteAnswerCallback(this, owner.owner.getDetailActivity()));
	}
}
