/*
 * Applies a successful subreply deletion. reserved1 gives the parent comment's index and reserved2
 * the subreply's index within it, and the entry is removed only when both are in range. Afterwards
 * the topic detail is refreshed and a toast is shown. On failure, only the message is shown.
 */
package com.tencent.gamebible.channel.detail.modules;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TTopicCommentInfo;

import unnamed.DeleteTopicSubreplyRequest;

class SubreplyDeleteCallback extends ActivityRequestCallback<DeleteTopicSubreplyRequest> {

    final ChannelCommentsController controller;

    SubreplyDeleteCallback(ChannelCommentsController controller, Finishable host) {
        super(host);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, DeleteTopicSubreplyRequest request, Object... ids) {
        handleSubreplyDeleteResponse(requestId, type, request, ids);
    }

    protected void handleSubreplyDeleteResponse(int requestId, RequestType type, DeleteTopicSubreplyRequest request, Object... ids) {
        if (request != null) {
            int commentPosition = request.reserved1;
            if (commentPosition >= 0 && commentPosition < controller.comments.size()) {
                TTopicCommentInfo temp = controller.comments.get(commentPosition);
                if (request.reserved2 >= 0 && request.reserved2 < temp.subreply_infos.size()) {
                    temp.subreply_infos.remove(request.reserved2);
                    // Unlike comment deletion, the adapter is reset only when something was
                    // actually removed.
                    controller.commentAdapter.setItems(controller.comments);
                }
            }
        }
        // The refresh and the toast happen whatever the indices, even when request is null.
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
