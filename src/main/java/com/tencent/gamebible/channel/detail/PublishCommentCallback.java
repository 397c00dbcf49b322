/*
 * Finishes a top-level comment publish sent by TopicCommentInput. It reads topic, commentPanel,
 * listener and progressDialog back from that object. On success it shows a toast, clears and
 * collapses the panel, posts an event, drops the draft, notifies the listener and dismisses the
 * progress dialog. On error it shows the message, notifies the listener and dismisses the dialog.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentRsp;
import com.tencent.gamebible.text.comment.CommentCache;

class PublishCommentCallback extends ActivityRequestCallback {
	
	final TopicCommentInput topicInput;
	
	PublishCommentCallback(TopicCommentInput topicInput, Finishable arg) {
		super(arg);
		this.topicInput = topicInput;
	}
	
	@Override
	protected void handleResult(int seqNo, RequestType type, Object result, Object[] data) {
		// The result must be a TPublishTopicCommentRsp; any other type throws ClassCastException
		// at this cast.
		onCommentPublishSuccess(seqNo, type, (TPublishTopicCommentRsp) result, data);
	}
	
	protected void onCommentPublishSuccess(int seqNo, RequestType type, TPublishTopicCommentRsp rsp,
			Object... data) {
		// A null response only dismisses progressDialog.
		if (rsp != null) {
			// A positive add_score picks the formatted reward message, so 5 fills %d with 5. Zero
			// or a negative score shows the plain message.
			final int reward = rsp == null ? 0 : rsp.add_score;
			DisplayUtils.showToast(reward > 0 ? String.format("回复成功+%d游币", reward) : "评论成功");
			topicInput.commentPanel.clearInput();
			topicInput.commentPanel.collapse();
			// The event carries 1, the new comment info and the topic id as a Long. The draft key
			// below is the topic id as a string, the same key TopicCommentInput sets when the
			// panel opens.
			EventCenter.getInstance().post("pictext_comment_pub", 1, rsp.comment_info,
					Long.valueOf(topicInput.topic.topicBase.topicId));
			
			CommentCache.getInstance().removeDraft(String.valueOf(topicInput.topic.topicBase.topicId));
			if (topicInput.listener != null) {
				// reserved1 is always 0 for a top-level comment.
				topicInput.listener.onCommentPublished(rsp.comment_info, 0, topicInput.topic);
			}
			topicInput.progressDialog.dismiss();
		} else {
			topicInput.progressDialog.dismiss();
		}
	}
	
	@Override
	protected void handleError(int seqNo, RequestType type, int errCode, String errMsg, Object... data) {
		// The server's errMsg is shown to the user exactly as received.
		DisplayUtils.showToast(errMsg);
		if (topicInput.listener != null) {
			topicInput.listener.onPublishFailed(errCode, errMsg);
		}
		topicInput.progressDialog.dismiss();
	}
	
}
