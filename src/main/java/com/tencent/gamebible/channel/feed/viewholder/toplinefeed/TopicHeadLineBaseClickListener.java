/*
 * Handles clicks for a TopicHeadLineBaseViewHolder. Only a click on the holder's root view counts,
 * and it then hands the holder's topic and its topicExtra.jumpUrl to JumpManager.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jump.JumpManager;

/**
 * 
 * Function: 话题头部点击事件，只能用于TopicHeadLineBaseViewHolder，无法复用其他的
 * 
 */
class TopicHeadLineBaseClickListener implements View.OnClickListener {
	
	final TopicHeadLineBaseViewHolder holder;

	TopicHeadLineBaseClickListener(TopicHeadLineBaseViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (v == holder.root) {
			Topic topic = holder.topic;

			//  执行过滤器
			if (holder.filter == null || !holder.filter.accept(topic)) {
				// If the holder's filter accepts the topic, it takes over the click and no jump
				// happens. A missing topic or topicExtra also ends the click without any action.
				if (topic != null && topic.topicExtra != null) {
					JumpManager.getInstance().jump(holder.getContext2(), topic.topicExtra.jumpUrl, topic);
				}
			}
		}
	}
	
}
