/*
 * Callback for an unpin request started from FeedTopicActions. On success it clears the local
 * Topic's pinned flag and notifies the listener; on either outcome it shows a toast and dismisses
 * the progress UI.
 */
package com.tencent.gamebible.channel.feed;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Topic;

class UnpinTopicCallback extends ActivityRequestCallback {
	final FeedTopicActions owner;
	final Topic topic;

	UnpinTopicCallback(FeedTopicActions owner, Finishable container, Topic topic) {
		super(container);
		this.owner = owner;
		this.topic = topic;
	}

	@Override
	protected void handleResult(int cmd, RequestType type, Object resultObj, Object... objs) {
		FeedTopicActions.showToast(owner.context, "取消置顶成功!");
		owner.dismissProgress();
		// Updates the in-memory topic so the UI shows it as unpinned without reloading.
		topic.topicExtra.isTop = false;
		// topicListener is optional; when it is null, only the toast and the flag change happen.
		if (owner.topicListener != null) {
			owner.topicListener.onTopicSelected(topic);
		}
	}

	@Override
	protected void handleError(int cmd, RequestType type, int errorCode, String message, Object... objs) {
		// A non-empty error message from the server is shown as it is; a null or empty message
		// falls back to the fixed failure text.
		FeedTopicActions.showToast(owner.context, TextUtils.isEmpty(message) ? "取消置顶失败!" : message);
		owner.dismissProgress();
	}
}
