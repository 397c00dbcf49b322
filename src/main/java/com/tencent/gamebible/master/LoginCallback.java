/*
 * Links login to following. When LoginRouter reports success, it asks FollowManager to follow the
 * holder's talent user and passes a FollowCallback for the result.
 */
package com.tencent.gamebible.master;

import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;

class LoginCallback implements LoginRouter.LoginCallback {
	final TalentListViewController.VHImpl holder;

	LoginCallback(TalentListViewController.VHImpl holder) {
        this.holder = holder;
	}

	@Override
	public void onLoginSuccess() {
		FollowManager.getInstance().followUser(holder.talentInfo.user_info.uid, new FollowCallback(this, null));
	}

	/**
	 * Cancel does nothing, so no follow request is sent.
	 */
	@Override
	public void onLoginCancel() {
	}
}
