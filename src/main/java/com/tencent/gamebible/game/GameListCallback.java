/*
 * Receives both list replies of the load chain. For the followed list (955) it adds the done
 * button, fills the upper section, wires the footer click and requests recommendations with this
 * same callback. Any other cid fills the recommended section. Loading shows at once, and the first
 * reply dismisses it.
 */
package com.tencent.gamebible.game;

import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.ArrayList;

class GameListCallback extends AddGameController.ControlActivityCallback {
	public GameListCallback(AddGameController addGameController, Finishable activity) {
		super(activity);
		owner = addGameController;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void handleResult(int cid, RequestType requestType, Object result, Object[] userData) {
		handleGameList(cid, requestType, (ArrayList<AddGameSortableView.GameItem>) result, userData);
	};

	final AddGameController owner;

	protected void handleGameList(int cid, RequestType requestType, ArrayList<AddGameSortableView.GameItem> result, Object... userData) {
		if (cid == 955) {
			owner.addDoneButton();
			owner.sortableView.setSelectGames(result);
			owner.sortableView.setFooterClickListener(owner);
			owner.gameRequester.requestHotRecommendGames(this);
		} else {
			owner.sortableView.setUnSelectGames(result);
		}
		super.handleResult(cid, requestType, result);
	};
}
