/*
 * List adapter that renders leaderboard rows from RankItems supplied through setItems. getView
 * reuses rows through a view holder kept in the view tag, draws a medal background for ranks 1 to
 * 3 and a plain number for the others, scales a progress bar against the first item's score, and
 * attaches a click listener that opens the row user's personal center.
 */
package com.tencent.gamebible.channel.integralrating.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.integralrating.data.RankItem;
import com.tencent.gamebible.channel.widget.ChannelLevelView;
import com.tencent.gamebible.image.AvatarImageView;

import unnamed.AsyncListAdapter;

public class RankListAdapter extends AsyncListAdapter {

	Context context;

	public RankListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public Object getItem(int position) {
		return getRankItem(position);
	}

	/**
	 * Returns null only when the list is null or empty. Otherwise the index goes straight to get,
	 * so callers must stay below getCount.
	 */
	public RankItem getRankItem(int index) {
		if(getItems() != null && getItems().size() > 0){
			return (RankItem) getItems().get(index);
		}
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new RankViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bu, null);
			viewHolder.avatarImageView = (AvatarImageView) convertView.findViewById(R.id.ma);//头像
			viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.md);//名称
			viewHolder.rankTextView = (TextView) convertView.findViewById(R.id.m_);//排名
			viewHolder.scoreTextView = (TextView) convertView.findViewById(R.id.mg);//积分
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.mf);//进度条
			viewHolder.levelView = (ChannelLevelView) convertView.findViewById(R.id.me);//等级
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RankViewHolder) convertView.getTag();
		}

		if (getRankItem(position) != null) {
			// The medal branches clear the text so only the drawable shows. Every branch sets both
			// background and text, so a recycled row does not keep another row's medal.
			if(getRankItem(position).rankIndex == 1){
				viewHolder.rankTextView.setBackgroundResource(R.drawable.rd);
				viewHolder.rankTextView.setText("");
			}
			else if(getRankItem(position).rankIndex == 2){
				viewHolder.rankTextView.setBackgroundResource(R.drawable.re);
				viewHolder.rankTextView.setText("");
			}
			else if(getRankItem(position).rankIndex == 3){
				viewHolder.rankTextView.setBackgroundResource(R.drawable.rf);
				viewHolder.rankTextView.setText("");
			}
			else{
				viewHolder.rankTextView.setBackgroundColor(context.getResources().getColor(R.color.f9));
				// This label is the list position plus one, not rankIndex; e.g. the fifth row
				// shows 5.
				viewHolder.rankTextView.setText(position+1+"");
			}
			
			// 进度条宽度按与第一名积分的比例缩放
			if(getRankItem(0).score > 0){
				// Width is this score divided by item 0's score, times 200dp in pixels. E.g. 250
				// against a leader's 500 gives half of 200dp. When the leader's score is 0, the
				// width is not set here.
				int w = ((int)(getRankItem(position).score*1.0f/(getRankItem(0).score) * InputMethodUtils.dpToPx(200.0f, context)));
				ViewGroup.LayoutParams params = viewHolder.progressBar.getLayoutParams();
				params.width = w;
				viewHolder.progressBar.setLayoutParams(params);
			}

			// Max and progress are both the item's score, so the bar is drawn full and only its
			// width shows the comparison.
			viewHolder.progressBar.setMax(getRankItem(position).score);//进度条最大值
			viewHolder.progressBar.setProgress(getRankItem(position).score);//进度
			viewHolder.levelView.setLevel(getRankItem(position).level, getRankItem(position).levelTitle);//等级

			if (getRankItem(position).userInfo != null){
				viewHolder.nameTextView.setText(getRankItem(position).userInfo.user_name);
				viewHolder.avatarImageView.setAvatarUrl(getRankItem(position).userInfo.face);
				viewHolder.avatarImageView.setVipIcon(getRankItem(position).userInfo.authen_type);
				viewHolder.scoreTextView.setText(getRankItem(position).score+"");
			} else {
				viewHolder.nameTextView.setText("");
				viewHolder.avatarImageView.setAvatarUrl(null);
				viewHolder.avatarImageView.setVipIcon(0);
				viewHolder.scoreTextView.setText(getRankItem(position).score+"");
			}
		}
		// The listener is rebuilt on every bind, so a recycled row opens the user at its current
		// position.
		convertView.setOnClickListener(new RankItemClickListener(this, position));

		return convertView;
	}
	
	private static class RankViewHolder {
		TextView rankTextView;//排名
		AvatarImageView avatarImageView;//头像
		TextView nameTextView;//名称
		TextView scoreTextView;//积分
		ProgressBar progressBar;//进度条
		ChannelLevelView levelView;//等级
	}
}
