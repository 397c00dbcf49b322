/*
 * After the order is saved, dismisses loading and closes the screen through finishWithResult,
 * which posts the GameSort event. Loading shows as soon as the save starts.
 */
package com.tencent.gamebible.game;

import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class SortSaveCallback extends AddGameController.ControlActivityCallback {
	private final DoneClickListener owner;

	public SortSaveCallback(DoneClickListener doneListener, Finishable activity) {
		super(activity);
		owner = doneListener;
	}

	@Override
	protected void handleResult(int cid, RequestType requestType, Object result, Object... userData) {
		super.handleResult(cid, requestType, result, userData);
		owner.owner.finishWithResult();
	}

}
