/*
 * Result of publishPindaoDaily. Success toasts a fixed notice, hides the progress dialog and
 * closes the input dialog. Failure runs the base error handling, toasts errorMsg and hides the
 * progress dialog, but leaves the input dialog open so the text can be sent again.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class RecommendRequestCallback extends ActivityRequestCallback {
    final RecommendInputListener parent;

    RecommendRequestCallback(RecommendInputListener parent, Finishable activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, Object data, Object... args) {
        FeedTopicActions.showToast(parent.menu.context, "频道日报以发送");
        this.parent.menu.dismissProgress();
        this.parent.dialog.dismiss();
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg, Object... args) {
        super.handleError(requestId, type, errorCode, errorMsg, args);
        FeedTopicActions.showToast(parent.menu.context, errorMsg);
        this.parent.menu.dismissProgress();
    }
}
