/*
 * Handles the server reply to a delete-answer request sent from the confirm dialog. On success it
 * shows "answer deleted" and finishes the detail activity. On failure it shows the server's
 * message.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class DeleteAnswerCallback extends ActivityRequestCallback {
	final DeleteAnswerDialogListener owner;
	DeleteAnswerCallback(DeleteAnswerDialogListener owner, Finishable f) {
		super(f);
		this.owner = owner;
	}
	@Override protected void handleResult(int reqId, RequestType request, Object result, Object... params) {
		// The owner chain runs from the dialog listener to the click listener to the presenter,
		// which supplies the activity used for the toast and the finish.
		owner.owner.owner.getDetailActivity().showToast("答案已删除");
		owner.owner.owner.getDetailActivity().finish();
	}
	@Override protected void handleError(int reqId, RequestType request, int resultCode, String resultMsg, Object... params) {
		owner.owner.owner.getDetailActivity().showToast(resultMsg);
	}
}
