/*
 * Reply handler for a follow or unfollow started by tapping a grid item. On success, after loading
 * is dismissed, the item moves to the other section, or leaves the grid if it is not pinned.
 */
package com.tencent.gamebible.game;

import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class AddGameRequestCallback extends AddGameController.ControlActivityCallback {
	private final GameItemClickListener dispatcher;
	final AddGameSortableView.GameItem item;
	public AddGameRequestCallback(GameItemClickListener dispatcher,Finishable activity, boolean enableLoading, AddGameSortableView.GameItem item) {
		super(activity, enableLoading);
		this.dispatcher = dispatcher;
		this.item = item;
	}

	@Override
	protected void handleResult(int cid, RequestType requestType,
			Object result, Object... userData) {
		super.handleResult(cid, requestType, result, userData);
		dispatcher.owner.sortableView.removeGame(item);
	}

}
