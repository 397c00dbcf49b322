/*
 * Handles taps on the two toolbar buttons bound in initViews: one opens the add-game flow and the
 * other opens search with this page's name as the source. Each then reports a click event carrying
 * the current user id. Other view ids fall through and do nothing.
 */
package com.tencent.gamebible.home.gamefeed;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.game.AddGameController;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.search.SearchActivity;

class ToolbarClickListener implements View.OnClickListener {
	final GameFeedFragment2 owner;

	ToolbarClickListener(GameFeedFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.uv: {
				// Opens the add-game flow.
				AddGameController.start(owner.getActivity());
				
				// 统计
				FeedReporter.reportContextEvent(owner.getContext(), "append_game_click",
                        new FeedReporter.ReportParams().addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId())).getParams());
				
				break;
			}
			case R.id.uw: {
				// getPageName supplies the source page for search.
				SearchActivity.startSearch(owner.getActivity(), owner.getPageName());
				
				// 统计
				FeedReporter.reportContextEvent(owner.getContext(), "search_click",
                        new FeedReporter.ReportParams().addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId())).getParams());
				break;
			}
			default:
				break;
		}
	}
}
