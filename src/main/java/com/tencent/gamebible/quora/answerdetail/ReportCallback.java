/*
 * Result handler for a report request. It shows either "report succeeded" or the server's message
 * on the detail activity, reached through the reason listener, the click listener and the
 * presenter. It leaves page data untouched.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ReportCallback extends ActivityRequestCallback {
	final ReportReasonListener owner;
	
	ReportCallback(ReportReasonListener owner, Finishable f) {
		super(f);
		this.owner = owner;
	}
	
	@Override
	protected void handleResult(int reqId, RequestType request, Object result, Object... params) {
		owner.owner.owner.getDetailActivity().showToast("举报成功");
	}

	@Override
	protected void handleError(int reqId, RequestType request, int resultCode,
			String resultMsg, Object... params) {
		owner.owner.owner.getDetailActivity().showToast(resultMsg);
	}
}
