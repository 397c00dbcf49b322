/*
 * Finishes an unfollow request for PersonalCenterActivity. On success it clears the shown user's
 * followed flag and redraws the follow button, and on either outcome it hides the loading
 * indicator.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class UnfollowCallback extends ActivityRequestCallback {
	final PersonalCenterActivity activity;

	UnfollowCallback(PersonalCenterActivity activityArg, Finishable finishable) {
		super(finishable);

		activity = activityArg;
	}

	@Override
	protected void handleResult(int requestType, RequestType requestMethod, Object result, Object... args) {
		// Success alone drives the change, and the result object is not inspected.
		activity.userInfo.isFollowwed = false;
		activity.updateFollowButton(false);
		activity.dismissLoading();
	}

	@Override
	protected void handleError(int requestType, RequestType requestMethod, int errorCode, String errorText, Object... args) {
		// After a failure, isFollowwed and the button keep their previous values, and only the
		// base error handling runs.
		super.handleError(requestType, requestMethod, errorCode, errorText, args);
		activity.dismissLoading();
	}
}
