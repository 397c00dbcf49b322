/*
 * Handles the result of a comment delete request for a CommentListFragment. On success it shows a
 * confirmation toast, closes the owner's loading dialog, broadcasts the deletion and reloads the
 * list; on failure it shows the error message and closes the dialog.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.DeleteCommentRequest;

class DeleteCommentCallback2 extends ActivityRequestCallback<DeleteCommentRequest> {

    /**
     * Fragment whose dialog and list this callback updates; the Finishable goes to the base class.
     */
    final CommentListFragment owner;

    DeleteCommentCallback2(CommentListFragment fragment, Finishable activity) {
        super(activity);
        owner = fragment;
    }

    @Override
    protected void handleResult(int cmd, RequestType reqId, DeleteCommentRequest req, Object... args) {
        DisplayUtils.showToast("删除成功");
        owner.loadingDialog.dismiss();
        // Event code 2 carries the deleted comment id and pictext id. The refresh then resets
        // extraItems to the marker alone and reloads the list.
        EventCenter.getInstance().post("pictext_comment_pub", 2, Long.valueOf(req.commentId), Long.valueOf(req.pictextId));
        owner.startRefresh();
    }

    @Override
    protected void handleError(int cmd, RequestType reqId, int errCode, String errMsg, Object... args) {
        DisplayUtils.showToast(errMsg);
        owner.loadingDialog.dismiss();
    }

}
