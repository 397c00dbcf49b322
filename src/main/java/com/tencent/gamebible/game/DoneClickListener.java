/*
 * Handles the done button. It reports the click, then saves the upper section's game ids in
 * display order and closes the screen once the save succeeds. With no selected games nothing is
 * sent and the screen closes at once. A failed save shows a toast and keeps the screen open.
 */
package com.tencent.gamebible.game;

import android.view.View;

import java.util.ArrayList;

import unnamed.AccessReportManager;

import com.tencent.gamebible.login.LoginManager;

class DoneClickListener implements View.OnClickListener {
	final AddGameController owner;

	DoneClickListener(AddGameController controller) {
		this.owner = controller;
	}

	@Override
	public void onClick(View v) {
		AccessReportManager
				.getBeaconReporter()
				.reportCustomEventProps(owner.getSubtitleText(),
						"sub_game_drag",
						AccessReportManager.PropertiesBuilder.create()
								.addString("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId())).build());
		ArrayList<AddGameSortableView.GameItem> items = owner.sortableView.getSelectGames();
		if (items.isEmpty()) {
			owner.finishWithResult();
		} else {
			ArrayList<Long> ids = new ArrayList<Long>();
			for (AddGameSortableView.GameItem gameItem : items) {
				ids.add(gameItem.gameId);
			}
			owner.gameRequester.requestSaveSortedGames(ids, new SortSaveCallback(this, owner.getControlActivity()));
		}
	}

}
