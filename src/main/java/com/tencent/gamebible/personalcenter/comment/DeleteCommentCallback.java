/*
 * Reacts to a finished comment-delete request. On success it shows a toast and broadcasts a what=2
 * "pictext_comment_pub" event carrying the comment id and topic id, which
 * PersonalCommentFragment.onEvent uses to drop the comment from its list. On failure it toasts the
 * server message.
 */
package com.tencent.gamebible.personalcenter.comment;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.DeleteTopicCommentRequest2;

class DeleteCommentCallback 
	extends ActivityRequestCallback
{
	final PersonalCommentAdapter adapter;
	
    DeleteCommentCallback(PersonalCommentAdapter adapter, Finishable finishable) {
    	super(finishable);
    	this.adapter = adapter;
	}
    
    @Override
    protected void handleResult(int commandId, RequestType requestType, Object result, Object[] params) {
        this.onDeleteSuccess(commandId, requestType, (DeleteTopicCommentRequest2) result, params);
    }

    protected void onDeleteSuccess(int commandId, RequestType requestType, DeleteTopicCommentRequest2 result, Object ... params)
	{
		// The comment id must stay the first event parameter, because the receiver reads params[0]
		// as that id.
		DisplayUtils.showToast("删除成功");
		// 删除成功之后的事情
		EventCenter.getInstance().post("pictext_comment_pub", 2, Long.valueOf(result.commentId), Long.valueOf(result.topicId));
	}

	@Override
	protected void handleError(int commandId, RequestType requestType,
			int resultCode, String errMsg, Object[] params) 
	{
		DisplayUtils.showToast(errMsg);
	}    
}
