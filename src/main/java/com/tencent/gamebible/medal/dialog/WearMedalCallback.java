/*
 * Shows the outcome of MedalDialog's adorn-medal request as a toast: fixed success text for any
 * result, or the error message on failure. Both handlers ignore the what code and request type, so
 * every reply routed here gets the same treatment.
 */
package com.tencent.gamebible.medal.dialog;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class WearMedalCallback extends ActivityRequestCallback {
	final MedalDialog dialog;

	WearMedalCallback(MedalDialog dialog, Finishable finishable) {
		super(finishable);
		this.dialog = dialog;
	}

	@Override
	protected void handleResult(int what, RequestType type, Object result, Object... args) {
		DisplayUtils.showToast("佩戴成功");
	}

	@Override
	protected void handleError(int what, RequestType type, int errorCode, String errorMsg, Object... args) {
		DisplayUtils.showToast(errorMsg);
	}
}
