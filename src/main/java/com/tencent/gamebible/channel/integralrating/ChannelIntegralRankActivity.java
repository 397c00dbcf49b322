/*
 * Hosts the channel's total-points ranking screen. Callers open it through start, which packs the
 * channel id and join status into intent extras; onCreate reads them back, sets up the title bar,
 * registers the data sources on the refreshable list and then starts a refresh. The user rank
 * header source is added only when the join status is 1, and it is registered before the
 * leaderboard presenter.
 */
package com.tencent.gamebible.channel.integralrating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.channel.integralrating.module.ChannelIntegralRatingUserInfoViewController;
import com.tencent.gamebible.channel.integralrating.module.IntegralRankPresenter;

import unnamed.LogDispatcher;

/**
 * 总积分排行 activity
 */
public class ChannelIntegralRankActivity extends RefreshableListUIActivity {

	private static final String TAG = ChannelIntegralRankActivity.class
			.getSimpleName();

	/**
	 * The extra keys "channelId" and "joinstatus" must match those read in onCreate. SINGLE_TOP
	 * reuses an instance already on top of the task instead of stacking a second copy.
	 */
	public static final void start(Context context, long channelId,
			int joinidentity) {
		Intent intent = new Intent(context, ChannelIntegralRankActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("channelId", channelId);
		intent.putExtra("joinstatus",
				joinidentity);
		context.startActivity(intent);
	}

	private long placeholderId = 0;
	private long channelId = 0;
	private int joinStatus = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getExtras is used without a null check, so the activity must be launched with the extras
		// that start puts in.
		Bundle mBundle = getIntent().getExtras();
		channelId = mBundle.getLong("channelId");
		joinStatus = mBundle.getInt("joinstatus");

		setLayoutMode(0);

		getListView().setDefaultEmptyMessage(
				getString(R.string.ga));

		initTitleBar();

		if (joinStatus == 1) {
			ChannelIntegralRatingUserInfoViewController channelIntegralRatingUserInfoViewController = new ChannelIntegralRatingUserInfoViewController(
					channelId);
			addDataSource(channelIntegralRatingUserInfoViewController);
		}

		IntegralRankPresenter integralRankPresenter = new IntegralRankPresenter(
				channelId);
		addDataSource(integralRankPresenter);

		// 进入页面刷新数据
		getListView().setRefreshing();
	}

	private void initTitleBar() {
		getTitleBar().getLeftButton().setOnClickListener(
				new BackClickListener(this));
		getTitleBar().getTitleView().setText(R.string.l8);
		getTitleBar().getTitleView().setTextColor(
				getResources().getColor(R.color.l));
		getTitleBar().getTitleView().setTextSize(18);
	}

	@Override
	public String getPageName() {
		return "";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogDispatcher.verbose(TAG, "OnDestory");
	}
}
