/*
 * Screen controller for the talent ranking list, run inside RefreshableCommonListViewActivity.
 * onIntentReceived picks game or tag mode from the extras and loads page one. startRefresh reloads
 * page one and stopRefresh loads from nextIndex, each through a TalentListCallback that fills the
 * adapter and the header. Rows and the header are VHImpl holders whose follow button goes through
 * LoginRouter, LoginCallback and FollowManager. Follow events from EventCenter then update
 * follow_flag and rebind the affected rows.
 */
package com.tencent.gamebible.master;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameProto.TalentUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.ViewHolderAdapter;

import java.util.List;

import unnamed.AccessReportManager;

/**
 * 达人榜界面, 显示达人列表
 */
public class TalentListViewController extends RefreshableCommonListViewActivity.ViewController implements EventReceiver {
	
	TalentRankRequest	rankRequest;					// 达人榜请求
	ViewHolderAdapter<TalentUserInfo>	adapter;						// 适配器

	/**
	 * Set by TalentListCallback from each response's next_index, and -1 or less means no more
	 * pages. It is 0 before the first response.
	 */
	int			nextIndex;							// 下一页的索引
	/**
	 * True when launched with a "game" extra; in that mode no header row is built.
	 */
	boolean		gameMode	= false;
	/**
	 * Holder for the talent_type 1 item that was pulled out of the list on refresh. onEvent
	 * rebinds it.
	 */
	HeaderVH	headerView;
	/**
	 * Item shown by headerView; onEvent updates its follow_flag.
	 */
	TalentUserInfo headerInfo = null;

	public static void startByGame(Context context, long gameId) {
		Bundle extra = new Bundle();
		// onIntentReceived tests for this "game" key to choose game mode.
		extra.putLong("game", gameId);
		launch(context, extra, TalentListViewController.class);
	}

	public static void startByTag(Context context, int tagId) {
		Bundle extra = new Bundle();
		// Without a "game" extra, onIntentReceived reads "tag", with 0 as the default.
		extra.putInt("tag", tagId);
		launch(context, extra, TalentListViewController.class);
	}

	// 获取标题
	@Override
	public String getViewTitle() {
        return "达人榜";
	}

	// 获取列表的适配器
	@Override
	public ListAdapter createAdapter() {
		// Stored in the field so that the callback, the item listener and onEvent can reach the
		// items.
		adapter = new TalentAdapter(this, getHostActivity(), R.layout.i1);
		return adapter;
	}

	@Override
	protected void onCreate2() {
		super.onCreate2();
		listView.setEmptyViewEnable(false);
		listView.getInnerListView().setOnItemClickListener(new TalentItemClickListener(this));
		// Registers for "follow" events with codes 3 and 1, the same two codes that onEvent
		// handles.
		EventCenter.getInstance().register(this, "follow", 3, 1);
	}

	// 下拉刷新事件处理
	@Override
	public void startRefresh() {
		super.startRefresh();
		// rankRequest is created in onIntentReceived, so that must run before any refresh.
		rankRequest.loadFirstPage(createLoader(getHostActivity()));
	}

	// 上拉加载事件处理
	@Override
	public void stopRefresh() {
		super.stopRefresh();

		// Loads the page starting at nextIndex, as last set by TalentListCallback.
		rankRequest.loadPage(nextIndex, createLoader(getHostActivity()));
	}

	// 处理Intent
	@Override
	public void onIntentReceived(Intent intent) {
		super.onIntentReceived(intent);

		if (intent.hasExtra("game")) {
			// A "game" extra takes priority over "tag". The long constructor sets tagId to 0 and
			// the int constructor sets gameId to 0.
			rankRequest = new TalentRankRequest(intent.getLongExtra("game", 0));
			gameMode = true;
		} else {
			rankRequest = new TalentRankRequest(intent.getIntExtra("tag", 0));
		}

		// Shows loading, then requests page one directly, without going through startRefresh.
		getHostActivity().showLoading();
		rankRequest.loadFirstPage(createLoader(getHostActivity()));
	}

	// 创建Callback监听器
	ActivityRequestCallback<List<TalentUserInfo>> createLoader(RefreshableCommonListViewActivity host) {
		// The Finishable host is passed as null, and the activity is passed as the show host.
		return new TalentListCallback(this, null, host);
	}

	@Override
	public String getPageName() {
		return "talent_rank_view";
	}
	
	@Override
	public void onEvent(Event evt) {
		// Ignores events that arrive after finishing or without params. params[0] must be a Long
		// uid, or the cast throws.
		if (isFinishing() || evt.params == null || evt.params.length == 0)
			return;
		if (!evt.source.name.equals("follow")) {
			return;
		}
		switch (evt.what) {
			// what 1 marks every row with a matching uid as followed, and what 3 below clears the
			// mark. Rows without user_info are skipped.
			case 1: {
				long uid = (Long) (evt.params[0]);
				if (adapter != null) {
					for (int i = 0; i < adapter.getCount(); i++) {
						TalentUserInfo t = adapter.getItem(i);
						if(t.user_info == null) continue;
						if (t.user_info.uid == uid) {
							t.follow_flag = true;
						}
					}
					if(headerInfo != null && headerInfo.user_info != null) {
						if(headerInfo.user_info.uid == uid) {
							headerInfo.follow_flag = true;
							// The header is not an adapter row, so it is rebound directly. Passing
							// index 0 is harmless because a type 1 item returns before the rank
							// code.
							headerView.bindItem(null, 0, headerInfo);
						}
					}
					// A single notify after the scan redraws all changed rows together.
					adapter.notifyDataSetChanged();
				}
				break;
			}
			case 3: {
				long uid = (Long) (evt.params[0]);
				if (adapter != null) {
					for (int i = 0; i < adapter.getCount(); i++) {
						TalentUserInfo t = adapter.getItem(i);
						if(t.user_info == null) continue;
						if (t.user_info.uid == uid) {
							t.follow_flag = false;
						}
					}
					if(headerInfo != null && headerInfo.user_info != null) {
						if(headerInfo.user_info.uid == uid) {
							headerInfo.follow_flag = false;
							headerView.bindItem(null, 0, headerInfo);
						}
					}
					adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	/**
	 * Header holder built by hand: the row layout inside a vertical LinearLayout, with a divider
	 * of height R.dimen.a1 below it. container is what TalentListCallback adds and removes as the
	 * list header.
	 */
	class HeaderVH extends VHImpl {
		LinearLayout	container;

		public HeaderVH(Context context, TalentUserInfo info) {
			container = new LinearLayout(context);
			container.setOrientation(LinearLayout.VERTICAL);
			View itemView = View.inflate(context, R.layout.i1, null);
			// bindViews runs on the inflated row before bindItem uses the holder's view fields.
			bindViews(itemView);
			container.addView(itemView);

			View divider = new View(context);
			int color = context.getResources().getColor(R.color.g);
			divider.setBackgroundColor(color);
			container.addView(divider,
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							context.getResources().getDimensionPixelOffset(R.dimen.a1)));

			bindItem(null, 0, info);
		}
	}

	/**
	 * Row holder. talentInfo keeps the bound item for gotoChat and LoginCallback.
	 */
	class VHImpl extends ViewHolderAdapter.ViewHolder<TalentUserInfo> {

		TalentUserInfo	talentInfo;

		@Bind(R.id.a1o) TextView nickname;	 // 玩家昵称
		@Bind(R.id.a1q) TextView brief;		 // 简单描述
		@Bind(R.id.on) TextView rank;		 // 排名

		@Bind(R.id.a1m) AvatarImageView avatar;	 // 玩家头像

		@Bind(R.id.a1p) ImageView tag;		 // 条目描述

		@Bind(R.id.y_) TextView btnFollow;


		@Override
		public void bindItem(ArrayAdapter adapter, int index, TalentUserInfo item) {
			talentInfo = item;
			// Hides the follow button on the current user's own row; INVISIBLE keeps the button's
			// space.
			if (this.talentInfo.user_info.uid == LoginManager.getInstance().getCurrentUserId()) {
				btnFollow.setVisibility(View.INVISIBLE);
			}else {
				btnFollow.setVisibility(View.VISIBLE);
			}

			// If already followed, the button shows R.string.kb and is disabled, so a second
			// follow cannot start.
			if (this.talentInfo.follow_flag) {
				btnFollow.setText(R.string.kb);
				btnFollow.setEnabled(false);
			} else {
				btnFollow.setText(R.string.k9);
				btnFollow.setEnabled(true);
			}
			nickname.setText(item.user_info.user_name);

			avatar.loadAvatar(item.user_info.face);

			avatar.setVipIconLevel(item.user_info.authen_type, 6);

			// Type 1 returns early, keeping the rank drawable and skipping the number. Type 2 and
			// all other types continue to the numbered rank.
			switch (item.talent_type) {
				case 1:
					brief.setText("创建了该标签");
					rank.setText(null);
					rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tk, 0, 0, 0);
					tag.setImageResource(R.drawable.v4);
					return;

				case 2:
					brief.setText(String.format("为该游戏创建了%d条内容", item.pictext_count));
					tag.setImageResource(R.drawable.v5);
					break;

				default:
					brief.setText(String.format("为该游戏创建了%d条内容", item.pictext_count));
					tag.setImageDrawable(null);
			}
			// Clears any drawable left from an earlier type 1 binding of this holder.
			rank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			// The rank shown is index + 1. Indices 0 to 2 (ranks 1 to 3) get bold italic and the
			// first color; index 3 onward gets normal text and the grey color.
			rank.setText(String.format("%d", index + 1));
			if (index < 3) {
				rank.setTypeface(null, Typeface.BOLD_ITALIC);
				rank.setTextColor(0xffffc64c);
			} else {
				rank.setTypeface(null, Typeface.NORMAL);
				rank.setTextColor(0xffb2b2b2);
			}

		}

		@OnClick(R.id.y_)
		void gotoChat() {
			// Login is ensured first, and the follow itself runs from
			// LoginCallback.onLoginSuccess. The report is sent on every click, whether or not
			// login completes.
			LoginRouter.getInstance().ensureLoggedIn(getHostActivity(), new LoginCallback(this));
			AccessReportManager.getBeaconReporter().reportPageEventProps(getHostActivity(), "talent_rank_view_sub", AccessReportManager.PropertiesBuilder.create().addString("account_id", String.valueOf(talentInfo.user_info.uid)).build());
		}
	}
}
