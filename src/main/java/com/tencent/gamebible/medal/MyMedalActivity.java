/*
 * Screen listing a user's medals: start passes the user id as the medal_uid extra, onCreate reads
 * it, and initViews binds the list view, sets it up and adds a MedalListController for that user
 * as its data source.
 */
package com.tencent.gamebible.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

/**
 * 我的奖章或他人奖章详情界面
 * 
 */
public class MyMedalActivity extends RefreshableListUIActivity {

	public static final String TAG = MyMedalActivity.class.getSimpleName();

	/** 勋章拥有者Uid */
	private long userId;

	@Bind(R.id.a6x)
	PullToRefreshListView mListView;

	public static void start(Context context, long uid) {
		Intent intent = new Intent(context, MyMedalActivity.class);
		intent.putExtra("medal_uid", uid);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutMode(0);
		// A missing extra yields 0.
		userId = this.getIntent().getLongExtra("medal_uid", 0);
		// The content view is set before initViews because binding looks views up in it.
		setContentView(R.layout.kt);
		initViews();
	}

	private void initViews() {
		ButterKnife.bind(this);
		// 添加列表
		setupListView(mListView);
		// The custom title is set only when viewing one's own medals.
		if (userId == LoginManager.getInstance().getCurrentUserId()) {
			setActionBarTitle(getResources().getString(R.string.sk));
		}
		getListView().setMode(3);
		addDataSource(new MedalListController(getListView(), userId));
	}

	@Override
	public String getPageName() {
		return "Medal";
	}

}
