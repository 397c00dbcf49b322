/*
 * Reply handler for following a game picked in the category screen. On success it dismisses
 * loading and appends the game to the upper section through addSelectedGame. On failure only the
 * error toast appears.
 */
package com.tencent.gamebible.game;

import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class RemoveGameRequestCallback extends AddGameController.ControlActivityCallback {
	private final AddGameController owner;
	final AddGameSortableView.GameItem item;
	public RemoveGameRequestCallback(AddGameController descendant,Finishable activity,boolean enableLoading, AddGameSortableView.GameItem item) {
		super(activity,enableLoading);
		owner = descendant;
		this.item = item;
	}

	@Override
	protected void handleResult(int cid, RequestType requestType,
			Object result, Object... userData) {
		super.handleResult(cid, requestType, result, userData);
		owner.sortableView.addSelectedGame(item);
	}

}
