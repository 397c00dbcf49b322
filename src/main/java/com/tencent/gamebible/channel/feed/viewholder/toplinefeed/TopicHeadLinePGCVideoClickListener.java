/*
 * Sends any click to JumpManager with the holder's videoTopic and its jumpUrl. The jump is skipped
 * when the topic or topicExtra is missing or the jumpUrl is null or empty, and the clicked view is
 * never checked.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jump.JumpManager;

/**
 * 
 * Function: 话题点击事件，只能用于TopicHeadLinePGCVideoViewHolder，无法复用其他的
 * 
 */
class TopicHeadLinePGCVideoClickListener implements View.OnClickListener {
	
	final TopicHeadLinePGCVideoViewHolder holder;

	TopicHeadLinePGCVideoClickListener(TopicHeadLinePGCVideoViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		Topic topic = holder.videoTopic;
		if (topic != null && topic.topicExtra != null && !TextUtils.isEmpty(topic.topicExtra.jumpUrl)) {
			JumpManager.getInstance().jump(holder.getContext2(), topic.topicExtra.jumpUrl, topic);
		}
	}
	
}
