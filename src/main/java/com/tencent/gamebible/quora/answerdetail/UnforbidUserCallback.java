/*
 * Result handler for an unban request. On success it shows "ban lifted" and sets the page flags to
 * show the ban button and hide the unban button, the reverse of ForbidUserCallback. On failure it
 * shows the server message.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class UnforbidUserCallback extends ActivityRequestCallback {
	final UnforbidUserClickListener owner;

	UnforbidUserCallback(UnforbidUserClickListener owner, Finishable f) {
		super(f);
		this.owner = owner;
	}

	@Override
	protected void handleResult(int reqId, RequestType request, Object result, Object... params) {
		// The owner here is the click listener itself rather than a dialog listener, so the
		// presenter is one step away.
		owner.owner.getDetailActivity().showToast("已解除封禁");
		owner.owner.answerPage.is_show_unforbidden_btn = false;
		owner.owner.answerPage.is_show_forbidden_btn = true;
	}

	@Override
	protected void handleError(int reqId, RequestType request, int resultCode, String resultMsg, Object... params) {
		owner.owner.getDetailActivity().showToast(resultMsg);
	}
}
