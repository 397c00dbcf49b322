/*
 * Applies a successful top-level comment deletion to ChannelCommentsController. The request's
 * reserved2 index picks the entry to drop, the adapter is reset, the topic detail is refreshed
 * through refreshListener, and a confirmation toast is shown. On failure, only the server's error
 * message is shown.
 */
package com.tencent.gamebible.channel.detail.modules;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.DeleteTopicCommentRequest;

class CommentDeleteCallback extends ActivityRequestCallback<DeleteTopicCommentRequest> {

    /**
     * Shared controller whose comments list and adapter are changed directly.
     */
    final ChannelCommentsController controller;

    CommentDeleteCallback(ChannelCommentsController controller, Finishable host) {
        super(host);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, DeleteTopicCommentRequest request, Object... ids) {
        handleDeleteResponse(requestId, type, request, ids);
    }

    protected void handleDeleteResponse(int requestId, RequestType type, DeleteTopicCommentRequest request, Object... ids) {
        if (request != null) {
            // reserved2 carries the index of the deleted comment. An out-of-range value skips the
            // local removal, but the adapter is still reset.
            int commentPosition = request.reserved2;
            if (commentPosition >= 0 && commentPosition < controller.comments.size()) {
                controller.comments.remove(commentPosition);
            }
            controller.commentAdapter.setItems(controller.comments);
        }
        // The refresh and the toast still run when request is null.
        if (controller.refreshListener != null) {
            controller.refreshListener.refresh();
        }
        DisplayUtils.showToast(R.string.is);
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg, Object... ids) {
        DisplayUtils.showToast(errorMsg);
    }
}
