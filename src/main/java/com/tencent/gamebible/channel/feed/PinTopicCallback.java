/*
 * Callback for a pin request started from FeedTopicActions. On success it marks the local Topic as
 * pinned and notifies the listener; on either outcome it shows a toast and dismisses the progress
 * UI.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Topic;

class PinTopicCallback extends ActivityRequestCallback {
	
	final FeedTopicActions owner;
	final Topic topic;

	PinTopicCallback(FeedTopicActions owner, Finishable container, Topic topic) {
		super(container);
		this.owner = owner;
		this.topic = topic;
	}

	@Override
	protected void handleResult(int cmd, RequestType type, Object resultObj, Object... objs) {
		FeedTopicActions.showToast(owner.context, "置顶成功!");
		owner.dismissProgress();
		// Updates the in-memory topic so the UI shows it as pinned without reloading.
		this.topic.topicExtra.isTop = true;
		// topicListener is optional; when it is null, only the toast and the flag change happen.
		if (owner.topicListener != null) {
			owner.topicListener.onTopicSelected(topic);
		}
	}

	@Override
	protected void handleError(int cmd, RequestType type, int errorCode, String errorMsg, Object... objs) {
		// Base error handling runs first, then the failure toast and progress dismissal.
		super.handleError(cmd, type, errorCode, errorMsg, objs);
		FeedTopicActions.showToast(owner.context, "置顶失败!");
		owner.dismissProgress();
	}
}
