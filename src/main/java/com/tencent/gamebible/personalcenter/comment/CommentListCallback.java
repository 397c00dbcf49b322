/*
 * Receives the result of a comment-list request for PersonalCommentFragment and copies the data
 * into the fragment's list and adapter. It then ends the pull state with success or failure,
 * through refreshWithState for a Refresh request and through finishRefresh for any other request
 * type. Results for command ids other than 280 are ignored.
 */
package com.tencent.gamebible.personalcenter.comment;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.MyCommentInfo;

import java.util.List;

class CommentListCallback extends ActivityRequestCallback {

	final PersonalCommentFragment fragment;
	
	CommentListCallback(PersonalCommentFragment fragment, Finishable finishable) 
	{
		super(finishable);
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(int commandId, RequestType requestType,
			Object result, Object[] params) 
	{
		this.onCommentsLoaded(commandId, requestType, (List<MyCommentInfo>) result, params);
	}

	protected void onCommentsLoaded(int commandId, RequestType requestType,
			List<MyCommentInfo> result, Object[] params) 
	{
		switch (commandId) 
		{
			case 280:
				if (result != null) 
				{
					// fragment.comments keeps the full result, which onEvent later searches by id,
					// while the adapter receives only the filtered copy.
					fragment.comments.clear();
					fragment.comments.addAll(result);
					fragment.adapter.setItems(fragment.filterComments(result));
					fragment.adapter.notifyDataSetChanged();
				}
				if (params != null && params.length > 0) 
				{
					if (requestType == RequestType.Refresh) 
					{
						// params[0] is unboxed as a Long: -1 makes the second flag false and any
						// other value makes it true.
						fragment.refreshWithState(true, (Long) params[0] != -1, "");
					} else {
						fragment.finishRefresh(true, (Long) params[0] != -1, "");
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void handleError(int commandId, RequestType requestType,
			int resultCode, String errMsg, Object[] params) 
	{
    	if (requestType == RequestType.Refresh) 
    	{
    		fragment.refreshWithState(false, false, errMsg);
    	} else {
    		fragment.finishRefresh(false, false, errMsg);
    	}
	}
}
