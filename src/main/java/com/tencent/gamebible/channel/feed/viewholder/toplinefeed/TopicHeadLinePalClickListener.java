/*
 * Passes any click to JumpManager with the holder's topic and its topicExtra.jumpUrl. Only a
 * missing topic or topicExtra stops the jump; the jumpUrl itself is not checked here.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.view.View;

import com.tencent.gamebible.jump.JumpManager;

/**
 * 
 * Function: 话题点击事件，只能用于TopicHeadLinePalViewHolder，无法复用其他的
 * 
 */
class TopicHeadLinePalClickListener implements View.OnClickListener {
	
	final TopicHeadLinePalViewHolder holder;

	TopicHeadLinePalClickListener(TopicHeadLinePalViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		if (holder.topic != null && holder.topic.topicExtra != null) {
			JumpManager.getInstance().jump(holder.getContext2(), holder.topic.topicExtra.jumpUrl, holder.topic);
		}
	}
	
}
