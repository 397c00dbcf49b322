/*
 * Single-row adapter that renders one user's channel rank summary with the same fields and
 * fallbacks as the header controller's showUserRank. getCount always reports one row. On first use
 * getView inflates the header layout and caches its views in a holder, then fills the row from the
 * first stored UserChannelRankInfo.
 */
package com.tencent.gamebible.channel.integralrating.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.integralrating.data.UserChannelRankInfo;
import com.tencent.gamebible.image.AvatarImageView;

import unnamed.AsyncListAdapter;

/**
 * 用户个人信息显示
 * 
 */
public class UserRankAdapter extends AsyncListAdapter {

	private Context context;

	@Override
	public int getCount() {
		return 1;
	}
	
	@Override
	public Object getItem(int position) {
		return getUserRankInfo(position);
	}
	
	/**
	 * Returns null when no item is stored. The row then keeps whatever the inflated layout shows.
	 */
	public UserChannelRankInfo getUserRankInfo(int index) {
		if(getItems() != null && getItems().size() > 0)
			return (UserChannelRankInfo) getItems().get(index);
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserRankViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new UserRankViewHolder();
			// Inflation uses the parent's context, not a stored one.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.o5, null);
			viewHolder.avatarImageView = (AvatarImageView) convertView.findViewById(R.id.afr);//头像
			viewHolder.briefTextView = (TextView) convertView.findViewById(R.id.afy);//积分追平
			viewHolder.integralTextView = (TextView) convertView.findViewById(R.id.afu);//累计积分
			viewHolder.rankTextView = (TextView) convertView.findViewById(R.id.afw);//排名
			viewHolder.userNameTextView = (TextView) convertView.findViewById(R.id.afs);//用户名
			viewHolder.toastTextView = (TextView) convertView.findViewById(R.id.afq);//未上榜用户提示
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserRankViewHolder) convertView.getTag();
		}
		
		
		if (getUserRankInfo(position) != null) {
			UserChannelRankInfo rankInfo = getUserRankInfo(position);
			if(rankInfo != null){
				// Without user info, the row still shows its rank figures and gets a fixed
				// fallback name.
				if(rankInfo.userInfo != null){
					viewHolder.avatarImageView.setAvatarUrl(rankInfo.userInfo.face);
					viewHolder.userNameTextView.setText(rankInfo.userInfo.user_name);
				}
				else{
					//默认头像
					viewHolder.avatarImageView.setAvatarUrl("");//有默认头像，不用在客户端判断
					viewHolder.userNameTextView.setText("yimao");
				}
				
				// The percentage is truncated, e.g. a dPercent of 0.05 shows 5%. The integral
				// field shows the month score, not iScore.
				String brieftext = (int)(rankInfo.dPercent*100) + "%";
				viewHolder.briefTextView.setText(brieftext);
				viewHolder.integralTextView.setText(rankInfo.iMonthScore+"");
				viewHolder.rankTextView.setText(rankInfo.iRankIndex+"");
			}

		}

		return convertView;
	}
	
	private static class UserRankViewHolder {
		AvatarImageView avatarImageView;//头像
		TextView integralTextView;//累计积分
		TextView userNameTextView;//用户名
		TextView rankTextView;//排名
		TextView briefTextView;//积分追平
		TextView toastTextView;//未上榜用户提示
	}
}
