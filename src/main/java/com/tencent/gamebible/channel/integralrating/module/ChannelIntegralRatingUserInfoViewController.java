/*
 * Header controller that shows the user's rank summary for one channel. onCreate2 inflates the
 * header layout, binds its views through ButterKnife and at once shows the cached rank from the
 * data manager. startRefresh then requests fresh data, and the reply goes to the callback field.
 */
package com.tencent.gamebible.channel.integralrating.module;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.integralrating.data.IntegralRankDataManager;
import com.tencent.gamebible.channel.integralrating.data.UserChannelRankInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;

import java.util.ArrayList;

import unnamed.RefreshableViewController;

public class ChannelIntegralRatingUserInfoViewController extends RefreshableViewController{

	public static String TAG = ChannelIntegralRatingUserInfoViewController.class.getSimpleName();
	
	@Bind(R.id.afr) AvatarImageView userHeadImageView;//用户头像
	@Bind(R.id.afy) TextView briefTextView;//积分追平
	@Bind(R.id.afu) TextView integralTextView;//累计积分
	@Bind(R.id.afw) TextView rankTextView;//排名
	@Bind(R.id.afs) TextView userNameTextView;//用户名称
	@Bind(R.id.afq) TextView toastTextView;//未上榜用户提示
	
	private IntegralRankDataManager rankDataManager;
	
	private UserRankAdapter unusedUserInfoView = null;
	private long channelId = 0;
	private ArrayList<UserChannelRankInfo> userRankList = new ArrayList<UserChannelRankInfo>();
	
	public ChannelIntegralRatingUserInfoViewController(long channelId) {
		this.channelId = channelId;
	}
	
	@Override
	public void onCreate2() {
		super.onCreate2();
		// The manager must exist before startRefresh runs, because startRefresh calls it without a
		// null check.
		rankDataManager = new IntegralRankDataManager(channelId);
		inflateView(R.layout.o5);
		ButterKnife.bind(this, getView());
		// getUserRankInfo returns null when nothing is cached, and in that case showUserRank
		// leaves the bound views as inflated.
		showUserRank(rankDataManager.getUserRankInfo());
	}
	void showUserRank(UserChannelRankInfo rankInfo) {
		if(rankInfo != null){
			if(rankInfo.userInfo != null){
				userHeadImageView.setAvatarUrl(rankInfo.userInfo.face);
				userHeadImageView.setVipIcon(rankInfo.userInfo.authen_type);
				userNameTextView.setText(rankInfo.userInfo.user_name);
			}
			else{
				//默认头像
				userHeadImageView.setAvatarUrl("");//有默认头像，不用在客户端判断
				userNameTextView.setText("yimao");
			}
			
			// dPercent is read as a fraction and truncated, e.g. 0.876 becomes 87%.
			String brieftext = (int)(rankInfo.dPercent*100) + "%";
			briefTextView.setText(brieftext);
			integralTextView.setText(rankInfo.iMonthScore+"");
			rankTextView.setText(rankInfo.iRankIndex+"");
		}
	}

	/**
	 * Passes this controller and a null Finishable to the listener that receives the replies to
	 * loadUserRank.
	 */
	ActivityRequestCallback callback = new UserInfoRankListener(this, null);

	@Override
	public void startRefresh() {
		super.startRefresh();
		rankDataManager.loadUserRank(callback);
	}

}
