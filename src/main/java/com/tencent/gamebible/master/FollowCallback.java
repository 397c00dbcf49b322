/*
 * Request callback that LoginCallback hands to FollowManager.followUser. handleResult shows a
 * fixed follow-success toast for whatever retCode, requestType or data it receives.
 */
package com.tencent.gamebible.master;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class FollowCallback extends ActivityRequestCallback {
	final LoginCallback loginCallback;

	/**
	 * host goes to the ActivityRequestCallback base; LoginCallback passes null here.
	 */
	FollowCallback(LoginCallback cb, Finishable host) {
		super(host);
        loginCallback = cb;
	}

	@Override
	protected void handleResult(int retCode, RequestType requestType, Object data, Object...args) {
		DisplayUtils.showToast("关注成功");
	}
}
