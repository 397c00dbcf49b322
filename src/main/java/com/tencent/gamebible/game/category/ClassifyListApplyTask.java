/*
 * Applies one classify-list response to the game list fragment. It moves the fragment's
 * top-recommended game to the front of the first page, adds the games to the adapter and advances
 * the page index to the response's end index. The finally block always ends the list's refresh or
 * load-more state and re-enables the empty view. When the list is still empty, a network-failure
 * message is chosen if the response is missing or its code is -1.
 */
package com.tencent.gamebible.game.category;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyListInfoRsp;

class ClassifyListApplyTask implements Runnable {

	final GameListFragment owner;

	final ProtocolResponse response;

	final boolean isLoadMore;

	final boolean isFirstLoad;

	ClassifyListApplyTask(GameListFragment fragment, ProtocolResponse rsp, boolean isLoadMore,
	                      boolean completeFirst) {
		this.owner = fragment;
		this.response = rsp;
		this.isLoadMore = isLoadMore;
		this.isFirstLoad = completeFirst;
	}


	@Override
	public void run() {
		// Defaults to true, so a null or unusable response still leaves load-more available.
		boolean hasMore = true;
		try {
			TGetGameClassifyListInfoRsp rsp = response == null ? null
					: (TGetGameClassifyListInfoRsp) response.getData();
			if (rsp != null && rsp.gameInfoList != null) {
				hasMore = !rsp.isEndPage;
				owner.adapter.setNotifyOnChange(false);
				// The recommended game is removed wherever it appears and is put back at index 0
				// only on page 0, so it shows once, at the top. The break right after the removal
				// stops the for-each loop from continuing over the changed list.
				if (owner.topRecommended != null) {
					for (TGameBriefInfo info : rsp.gameInfoList) {
						if (info.gameId == owner.topRecommended.gameId) {
							rsp.gameInfoList.remove(info);
							if (owner.pageIndex == 0) {
								rsp.gameInfoList.add(0, owner.topRecommended);
							}
							break;
						}
					}
				}
				// Page 0 means a fresh load, so the old rows are dropped. Example: with pageIndex
				// 0 and endIndex 20, the adapter is cleared, the 20 games are added, and pageIndex
				// becomes 20 for the next request.
				if (owner.pageIndex == 0) {
					owner.adapter.clear();
				}
				owner.adapter.addAll(rsp.gameInfoList);
				owner.adapter.notifyDataSetChanged();
				owner.pageIndex = rsp.endIndex;
			}
		} finally {
			if (isLoadMore) {
				owner.getListView().setLoadMoreComplete(isFirstLoad, hasMore);
			} else {
				owner.getListView().completeRefresh(isFirstLoad, hasMore, null);
			}
			owner.getListView().setEmptyViewEnable(true);
			if (owner.adapter.isEmpty()) {
				owner.getListView().setDefaultEmptyMessage(
						response == null || response.getCode() == -1 ? "加载失败，请检查你的网络" :
								ComponentContext.getContext().getString(R.string.v3)
				);
			}
		}
	}
}
