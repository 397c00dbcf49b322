/*
 * Click handler for the comment menu's delete item. It passes the captured context, topic and
 * comment to CommentActionMenu.confirmDelete, which opens the confirmation dialog.
 */
package com.tencent.gamebible.channel.detail;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.ChannelStatus;

class ReplyClickListener implements View.OnClickListener {
	
	final CommentActionMenu menu;
	
	final Context context;
	final Topic topic;
	final ChannelStatus comment;
	
	
	ReplyClickListener(CommentActionMenu menu, Context context, Topic topic, ChannelStatus comment) {
		this.menu = menu;
		
		this.context = context;
		this.topic = topic;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		menu.confirmDelete(context, topic, comment);
	}
	
}
