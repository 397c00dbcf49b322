/*
 * Connects pull gestures to the game list fragment. Releasing a pull resets the page index and
 * list and requests with the flag false. A reset requests with the flag true and keeps the page
 * index. Both report a usage event.
 */
package com.tencent.gamebible.game.category;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.gamebible.app.base.NoOpPullListener;

import unnamed.AccessReportManager;

class CategoryRefreshListener extends NoOpPullListener {

	final GameListFragment owner;

	CategoryRefreshListener(GameListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onPullRelease(BasePullToRefresh pullToRefreshBases) {
		// The empty view stays off while reloading; ClassifyListApplyTask turns it back on when
		// the response is applied.
		owner.getListView().setEmptyViewEnable(false);
		// Page index 0 makes the apply task clear the adapter before it adds the new results.
		owner.pageIndex = 0;
		owner.resetList();
		owner.requestGameList(false);
		AccessReportManager.getBeaconReporter().reportCustomEventDetail("discover", "game_list", "push_down", null);
	}

	@Override
	public void onPullReset(BasePullToRefresh pullToRefreshBase) {
		owner.requestGameList(true);
		AccessReportManager.getBeaconReporter().reportCustomEventDetail("discover", "game_list", "push_up", null);
	}
}
