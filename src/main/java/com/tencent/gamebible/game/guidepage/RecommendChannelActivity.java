/*
 * Final guide step that submits the user's picks and leaves the guide. A click on R.id.ww calls
 * collectListeners, which reads rsp and sends either the chosen game ids through followGames or
 * the chosen channel ids through requestGameGuide. finish() posts events, clears
 * GuidePageManager's cache and, for fromType 1 or 2, opens HomeActivity on homeTab. Back skips
 * that finish override and reopens GuidePageActivity instead.
 */
package com.tencent.gamebible.game.guidepage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.GameFollowRequest;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV271Rsp;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV271;

import java.util.ArrayList;

import unnamed.ConditionalLog;
import unnamed.GuidePageManager;

public class RecommendChannelActivity extends ActionBarActivity implements
		View.OnClickListener, OnPageSelectedListener {
	/**
	 * Only 1 and 2 open HomeActivity in finish, and only 1 suppresses the custom exit transition.
	 */
	private int fromType = 0;
	private TGuideRecommendGameInfoV271 gameInfo;
	private GameFollowRequest gameDetailManager = new GameFollowRequest();
	/**
	 * The home tab opened from finish; only 0 marks the guide tips as shown.
	 */
	int homeTab = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// super.finish() bypasses this class's finish override, so back posts no events, keeps
			// the cache and opens no home page; it just reopens the guide with the same fromType.
			super.finish();
			GuidePageActivity.start(RecommendChannelActivity.this, fromType);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Posting the events and clearing the cache happen before super.finish(). The home page is
	 * started while this activity is still open.
	 */
	@Override
	public void finish() {
		EventCenter.getInstance().post("login_manager",
				1,
				Integer.valueOf(100));
		GuidePageManager.getInstance().clearCache();

		// Example: fromType 2 with homeTab 2 opens home on tab 2, sets tips to false and plays
		// R.anim.v/R.anim.l. fromType 0 opens nothing but still animates.
		if (fromType == 1 || fromType == 2) {
			HomeActivity.startWithPage(this, homeTab);
			if (homeTab == 0) {
				GuidePageFragment.setGuideTipsShown(this, true);
			} else {
				GuidePageFragment.setGuideTipsShown(this, false);
			}
			EventCenter.getInstance().post("change_homefragment_tab",
					0, Integer.valueOf(homeTab));
		}
		super.finish();
		if (fromType != 1) {
			overridePendingTransition(R.anim.v, R.anim.l);
		}
	}

	private void collectListeners() {

		// Without a response or game list there is nothing to submit, so the guide simply closes
		// through the full finish override.
		if (rsp == null || rsp.gameList == null){
			finish();
			return;
		}
		ArrayList<Long> gameIds = new ArrayList<Long>();
		for (int j = 0; j < rsp.gameList.size(); j++) {
			if (rsp.gameList.get(j).isChoose) {
				gameIds.add(rsp.gameList.get(j).gameId);
			}
		}
		// If any game is chosen, only followGames runs and channel choices are not sent in this
		// pass.
		if (gameIds.size() > 0) {
			gameDetailManager.followGames(gameIds, followCallback);
		} else {
			ArrayList<Long> channelIds = new ArrayList<Long>();
			// When gameInfo is null, requestGameGuide is still called, with an empty channel list.
			if (gameInfo != null
					) {
				for (int i = 0; i < gameInfo.pindaoList.size(); i++) {
					if (gameInfo.pindaoList.get(i).isChoose) {
						channelIds.add(gameInfo.pindaoList.get(i).pindaoId);
					}
				}
			}
			GuidePageManager.getInstance().requestGameGuide(channelIds,
					pindaoCallback);
			reportFollowChannel(channelIds);
		}
	}

	/**
	 * Only logs. For example, ids 5 and 9 produce "5|9|", and a null or empty list logs nothing.
	 */
	void reportFollowChannel(ArrayList<Long> channelIds) {
		if (channelIds != null && channelIds.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < channelIds.size(); i++) {
				builder.append(String.valueOf(channelIds.get(i))+"|");
			}
			ConditionalLog.debug("RecommendChannelActivity.reportFollowChannel", "channelIds = "+builder.toString());
		}
	}


    /**
     * Read by collectListeners; nothing shown here assigns it, so it stays null unless set from
     * elsewhere in the package.
     */
    TGuideInfoV271Rsp rsp;

	@Override
	public String getPageName() {
		return "introducing_channel";
	}

	@Override
	public void onClick(View v) {
		// Only R.id.ww triggers submission; clicks from other views are ignored.
		switch (v.getId()) {
			case  R.id.ww:
				collectListeners();
			break;
		}

	}

	/**
	 * Both callbacks are built during field initialization, before onCreate, with this activity
	 * passed for both constructor arguments.
	 */
	ActivityRequestCallback<ArrayList<Long>> pindaoCallback = new RecommendChannelCallback(this,this);
	private ActivityRequestCallback<ArrayList<Long>> followCallback = new RecommendFollowCallback(this,this);
}
