/*
 * Turns a tap on a grid item into a request: a selected game is unfollowed, and any other game is
 * followed and reported with its id. The grid changes only when the reply succeeds, through
 * AddGameRequestCallback. The report is sent as soon as the follow is issued.
 */
package com.tencent.gamebible.game;

import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;

class GameItemClickListener implements AddGameSortableView.OnGameClickListener {
	public GameItemClickListener(AddGameController controller) {
		this.owner = controller;
	}

	final AddGameController owner;

	@Override
	public void onGameClick(AddGameSortableView.GameItem item) {
		AddGameRequestCallback callback = new AddGameRequestCallback(this, owner.getControlActivity(), true, item);
		if (item.selected) {
			owner.followRequest.unfollowGame(item.gameId, callback);
		} else {
			owner.followRequest.followGame(item.gameId, callback);
			AccessReportManager
					.getBeaconReporter()
					.reportCustomEventProps(owner.getSubtitleText(),
							"hot_game_add_click",
							AccessReportManager.PropertiesBuilder.create()
									.addString("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
									.addLong("game_id", item.gameId).build());
		}

	}
}
