/*
 * Click handler for the comment menu's reply item. It posts a SendCommentRunnable with a 300 ms
 * delay, and that runnable reads this listener's fields to open the reply panel.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.ChannelStatus;

class ReplyDelayClickListener implements View.OnClickListener {
	
	final CommentActionMenu menu;
	
	/**
	 * Comes from showActionMenu's isOwner. When false, the runnable sets the comment's memberCount
	 * to 0 before opening the panel.
	 */
	final boolean anonymous;
	final ChannelStatus comment;
	final Topic topic;
	
	
	ReplyDelayClickListener(CommentActionMenu menu, boolean anonymous, ChannelStatus comment, Topic topic) {
		this.menu = menu;
		
		this.anonymous = anonymous;
		this.comment = comment;
		this.topic = topic;
	}
	
	@Override
	public void onClick(View v) {
		ThreadPool.postDelayed(new SendCommentRunnable(this), 300L);
	}
}
