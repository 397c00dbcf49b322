/*
 * Request callback for deleting a comment on a PictextCommentList. On success it shows a toast and
 * dismisses the progress dialog. It then posts a pictext_comment_pub event carrying 2 plus the
 * comment and pictext ids, and reloads the list from the start. On failure it shows the server
 * message and dismisses the dialog.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.DeleteCommentRequest;

class DeleteCommentCallback extends ActivityRequestCallback {

    final PictextCommentList owner;

    DeleteCommentCallback(PictextCommentList activity, Finishable finishable) {
        super(finishable);
        this.owner = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleResult(int seq, RequestType type, Object rsp, Object[] context) {
        // The response is cast without a check, so rsp must be a DeleteCommentRequest.
        onDeleteSucceeded(seq, type, (DeleteCommentRequest) rsp, context);
    }

    protected void onDeleteSucceeded(int seq, RequestType type, DeleteCommentRequest rsp, Object... context) {
        DisplayUtils.showToast("删除成功");
        owner.progressDialog.dismiss();
        EventCenter.getInstance().post("pictext_comment_pub", 2, Long.valueOf(rsp.commentId), Long.valueOf(rsp.pictextId));
        // startRefresh trims footerItems to the placeholder and fetches page 0, which rebuilds the
        // list without the deleted comment.
        owner.startRefresh();
    }

    @Override
    protected void handleError(int seq, RequestType type, int errCode, String errMsg, Object... context) {
        DisplayUtils.showToast(errMsg);
        owner.progressDialog.dismiss();
    }
}
