/*
 * Runs after a login succeeds. It reads the game stored in the clicked follow button's tag and
 * sends a follow request when focusFlag is 0, otherwise an unfollow request. Each request gets a
 * callback that updates the same button.
 */
package com.tencent.gamebible.game.category;

import android.view.View;
import android.widget.Button;

import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;
import com.tencent.gamebible.login.LoginRouter;

class FocusToggleTask extends LoginRouter.LoginCallbackAdapter {

	final GameListFragment owner;

	final View focusView;

	FocusToggleTask(GameListFragment fragment, View view) {
		this.owner = fragment;
		this.focusView = view;
	}

	@Override
	public void onLoginSuccess() {
		// If the view is not a Button or its tag is missing, the failure lands in the catch and is
		// only printed.
		try {
			Button btn = (Button) focusView;
			TGameBriefInfo gameInfo = (TGameBriefInfo) focusView.getTag();
			if (gameInfo.focusFlag == 0) {
				//转关注
				owner.focusRequest.followGame(gameInfo.gameId, new FocusRequestCallback(this, null, gameInfo, btn));
			} else {
				//取消关注
				owner.focusRequest.unfollowGame(gameInfo.gameId, new UnfocusRequestCallback(this, null, gameInfo, btn));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
