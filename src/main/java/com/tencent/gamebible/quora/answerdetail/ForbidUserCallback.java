/*
 * Result handler for a ban request. On success it shows "user banned" and flips two page flags so
 * the unban button is shown and the ban button is hidden. On error it shows the server message.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ForbidUserCallback extends ActivityRequestCallback {
	final ForbidUserDialogListener owner;
	
	ForbidUserCallback(ForbidUserDialogListener owner, Finishable f) {
		super(f);
		this.owner = owner;
	}
	
	@Override
	protected void handleResult(int reqId, RequestType request, Object result,
			Object... params) {
		owner.owner.owner.getDetailActivity().showToast("已封禁该用户");
		// The two flags are kept opposite. UnforbidUserCallback sets them the other way round.
		owner.owner.owner.answerPage.is_show_unforbidden_btn = true;
		owner.owner.owner.answerPage.is_show_forbidden_btn = false;
	}

	@Override
	protected void handleError(int reqId, RequestType request, int resultCode,
			String resultMsg, Object... params) {
		owner.owner.owner.getDetailActivity().showToast(resultMsg);
	}

}
