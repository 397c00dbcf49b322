/*
 * Passes a newly published comment to the video detail controller so it appears as a danmu
 * comment. Subreply and failure events are ignored.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;

import unnamed.ConditionalLog;

class DanmuCallback implements TopicCommentInput.CommentResultListener {

	final TopicDetailVideoController activity;
	DanmuCallback(TopicDetailVideoController activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCommentPublished(TTopicCommentBaseInfo info, int reserved1, Topic topic) {
		ConditionalLog.debug("VideoDetailActivity.onDanmutSuccess", "playdamu 2 ");
		// Only the comment info reaches the controller; reserved1 and topic are not used.
		activity.showDanmuComment(info);
	}
	
	@Override
	public void onSubreplyPublished(TTopicCommentBaseInfo info, int reserved1, Topic topic) {
		
	}
	
	@Override
	public void onPublishFailed(int errCode, String errMsg) {
		
	}
	
}
