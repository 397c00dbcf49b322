/*
 * Completes a gift send that was blocked by a login prompt: after a successful login it sends one
 * gift, while cancelling does nothing.
 */
package com.tencent.gamebible.live;

import com.tencent.gamebible.login.LoginRouter;

class GiftLoginCallback implements LoginRouter.LoginCallback {
	final LiveRoomFragment fragment;

	GiftLoginCallback(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoginSuccess() {
		// The literal 2 matches GIFT_ID_ROSE; the checks skip the send if the fragment was torn
		// down or its controller never built while login was shown.
		if (!fragment.destroyed && fragment.giftPresenter != null) {
			fragment.giftPresenter.sendGift(2, 1, fragment.giftCallback);
		}
	}

	@Override
	public void onLoginCancel() {
	}
}
