/*
 * Sends both success and failure of a game list request to the fragment's handleResponse. It
 * passes along whether the request was a load-more, with true on success and false on failure.
 */
package com.tencent.gamebible.game.category;

import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;

class GameListResponseListener implements RequestListener {

	final GameListFragment owner;

	final boolean isLoadMore;

	GameListResponseListener(GameListFragment fragment, boolean isLoadMore) {
		owner = fragment;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onSuccess(int seqNo, Request req, ProtocolResponse rsp) {
		owner.handleResponse(req, isLoadMore, rsp, true);
	}

	@Override
	public void onFailure(int seqNo, Request req, ProtocolResponse rsp) {
		owner.handleResponse(req, isLoadMore, rsp, false);
	}
}
