/*
 * Handles taps on the video detail praise button. A logged-in user's tap first goes to the
 * controller's action listener, and a logged-out user is sent to login.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;

class PraiseClickListener implements View.OnClickListener {
	
	final TopicDetailVideoController activity; 
	
	PraiseClickListener(TopicDetailVideoController activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Taps that isFastClick(50) reports as too quick are dropped.
		if (InputMethodUtils.isFastClick(50)) {
			return;
		}
		if (LoginManager.getInstance().isLoggedIn()) {
			if (activity.actionListener == null || 
					!activity.actionListener.onAction(3, v, activity.topic)) {
				activity.praiseTopic(activity.playerController.praise, activity.topic);
			}
		} else {
			LoginRouter.getInstance().ensureLoggedIn(activity.activity, null);
		}
	}
	
}
