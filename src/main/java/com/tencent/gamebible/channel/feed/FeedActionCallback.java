/*
 * Outcome handler for the request sent by FeedTopicActions.submitRecommend: success shows a fixed
 * resource-string toast, failure toasts errorMsg as received, and both paths close the progress
 * dialog that submitRecommend opened.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class FeedActionCallback extends ActivityRequestCallback {
    final FeedTopicActions menu;

    FeedActionCallback(FeedTopicActions menu, Finishable activity) {
        super(activity);
        this.menu = menu;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, Object data, Object... args) {
        menu.showToast(this.menu.context, this.menu.context.getString(R.string.rx));
        menu.dismissProgress();
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg, Object... args) {
        // Unlike the delete and mute callbacks, no fallback text replaces an empty errorMsg here.
        menu.showToast(this.menu.context, errorMsg);
        menu.dismissProgress();
    }
}
