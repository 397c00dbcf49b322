/*
 * Finishes a subreply publish sent by TopicCommentInput, in the same way as PublishCommentCallback
 * but with the subreply info. On success it shows a toast, clears and collapses the panel, posts
 * the shared "pictext_comment_pub" event, drops the topic's draft and dismisses the progress
 * dialog. The listener is told only when the original request comes back in data. On error it
 * shows the message, notifies the listener and dismisses the dialog.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPublishTopicSubreplyRsp;
import com.tencent.gamebible.text.comment.CommentCache;

import unnamed.PublishTopicSubreplyRequest;

class PublishSubreplyCallback extends ActivityRequestCallback {
	
	final TopicCommentInput topicInput;
	
	PublishSubreplyCallback(TopicCommentInput topicInput, Finishable arg) {
		super(arg);
		this.topicInput = topicInput;
	}
	
	@Override
	protected void handleResult(int seqNo, RequestType type, Object result, Object[] data) {
		// The result must be a TPublishTopicSubreplyRsp or this cast throws ClassCastException.
		onSubreplyPublishSuccess(seqNo, type, (TPublishTopicSubreplyRsp) result, data);
	}
	
	protected void onSubreplyPublishSuccess(int seqNo, RequestType type, TPublishTopicSubreplyRsp rsp,
			Object... data) {
		if (rsp != null) {
			// A positive add_score picks the formatted reward message with that number; otherwise
			// the plain message is shown.
			final int reward = rsp == null ? 0 : rsp.add_score;
			DisplayUtils.showToast(reward > 0 ? String.format("回复成功+%d游币", reward) : "评论成功");
			topicInput.commentPanel.clearInput();
			topicInput.commentPanel.collapse();
			// Uses the same event name as top-level comments, so the same subscribers receive both
			// kinds.
			EventCenter.getInstance().post("pictext_comment_pub", 1, rsp.subreply_info,
					Long.valueOf(topicInput.topic.topicBase.topicId));
			
			CommentCache.getInstance().removeDraft(String.valueOf(topicInput.topic.topicBase.topicId));
			// data[0] must be the PublishTopicSubreplyRequest that was sent, because its reserved1
			// is passed to the listener. If it is anything else, the success is not reported to
			// the listener.
			if (topicInput.listener != null && data != null && data[0] != null
					&& data[0] instanceof PublishTopicSubreplyRequest) {
				final PublishTopicSubreplyRequest pubSubRequest = (PublishTopicSubreplyRequest) data[0];
				if (pubSubRequest != null) {
					topicInput.listener.onSubreplyPublished(rsp.subreply_info, pubSubRequest.reserved1, topicInput.topic);
				}
			}
			topicInput.progressDialog.dismiss();
		}
	}
	
	@Override
	protected void handleError(int seqNo, RequestType type, int errCode, String errMsg, Object... data) {
		DisplayUtils.showToast(errMsg);
		if (topicInput.listener != null) {
			topicInput.listener.onPublishFailed(errCode, errMsg);
		}
		topicInput.progressDialog.dismiss();
	}
}
