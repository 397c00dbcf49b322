/*
 * Handles the positive button of the delete confirmation dialog by sending a request through the
 * menu's presenter. The comment's topicCount decides between the comment request and the subreply
 * request.
 */
package com.tencent.gamebible.channel.detail;

import android.content.DialogInterface;

import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.ChannelStatus;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final CommentActionMenu menu;
	
	final ChannelStatus comment;
	final Topic topic;
	
	/**
	 * The first parameter is named topic but is stored as the menu; the third is the topic.
	 */
	DeleteConfirmListener(CommentActionMenu topic, ChannelStatus comment, Topic captured) {
		this.menu = topic;
		this.comment = comment;
		this.topic = captured;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A topicCount of -1 takes the top-level path with commentDeleteCallback. Any other value,
		// for example 42, is passed as the first argument of the subreply request together with
		// subreplyDeleteCallback.
		if (comment.topicCount == -1L) {
			menu.presenter.publishPictextComment(comment.pindaoId, topic.topicBase.topicId, 0,
					comment.rank, menu.commentDeleteCallback);
		} else {
			menu.presenter.publishPictextSubReply(comment.topicCount, comment.pindaoId,
					topic.topicBase.topicId, comment.rank, comment.type, menu.subreplyDeleteCallback);
		}
	}
}
