/*
 * Handles taps on PersonalCenterActivity's unfollow control. It shows loading, asks FollowManager
 * to cancel following the shown user, and reports the tap.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import com.tencent.gamebible.personalcenter.bussiness.FollowManager;

import unnamed.AccessReportManager;

class UnsubscribeClickListener implements View.OnClickListener {
	final PersonalCenterActivity activity;

	UnsubscribeClickListener(PersonalCenterActivity activityArg) {
		activity = activityArg;
	}

	@Override public void onClick(View v) {
		activity.showLoading();
		// activity.userInfo must already be loaded, because its userId is read here without a null
		// check.
		FollowManager.getInstance().cancelFollowUser(activity.userInfo.userId, activity.refreshCallback);
		AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "self_unsub_button",
				AccessReportManager.PropertiesBuilder.create().addString("sub_list", "other").build());
	}
}
