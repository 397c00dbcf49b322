/*
 * Applies the result of the follow-games fetch to the fragment: a non-empty list builds tabs, an
 * empty or null list shows the empty message, and an error shows a toast. Both paths return early
 * when the owner is finishing; otherwise both end by dismissing the loading dialog.
 */
package com.tencent.gamebible.home.gamefeed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

import unnamed.ConditionalLog;

class GameListCallback extends ActivityRequestCallback<List<GameInfo>> {
	final GameFeedFragment2 owner;

	GameListCallback(GameFeedFragment2 owner, Finishable finishable) {
		super(finishable);
		this.owner = owner;
	}

	@Override
	protected void handleResult(int type, RequestType reqType, List<GameInfo> content, Object... params) {
		onGameListLoaded(type, reqType, content, params);
	}

	protected void onGameListLoaded(int type, RequestType reqType, List<GameInfo> content, Object... params) {
		// Skips all view work once the owner reports it is finishing.
		if (owner.isFinishing()) {
			return ;
		}
		
		ConditionalLog.debug(GameFeedFragment2.TAG, "onRequestFocusGameList:" + content);
		// Stored even when null or empty, so a later error sees no games and shows the error
		// message.
		owner.followGames = content;

		// build tabs
		if (content != null && content.size() > 0) {
			// Tabs are rebuilt only if the game ids changed since the cached list was shown.
			owner.buildFollowGameTabs(content);
		} else {
			owner.showEmptyMessage("未关注任何游戏！");
		}
		owner.hideActivityLoading();
	}

	@Override
	protected void handleError(int type, RequestType reqType, int errCode, String errMsg, Object... params) {
		if (owner.isFinishing()) {
			return ;
		}
		
		// The base class handles the error before the fragment's own handling.
		super.handleError(type, reqType, errCode, errMsg, params);
		ConditionalLog.debug(GameFeedFragment2.TAG, "onRequestFocusGameListError:" + errCode + ", " + errMsg);

		// The error message replaces the content only when no games are known; if an earlier load
		// gave 3 games, those tabs stay and only the toast appears.
		if (owner.followGames == null || owner.followGames.size() == 0) {
			owner.showEmptyMessage(errMsg);
		}

		DisplayUtils.showToast(errMsg);
		owner.hideActivityLoading();
	}
}
