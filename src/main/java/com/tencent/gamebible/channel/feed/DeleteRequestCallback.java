/*
 * Receives the outcome of the delete request sent by FeedTopicActions.deleteTopic. On success it
 * shows a fixed resource-string toast, tells the registered DeleteCallback, if there is one, which
 * topic went, and hides the progress dialog. On error it toasts the server message, or a fallback
 * resource string when that message is null or empty, and hides the progress dialog.
 */
package com.tencent.gamebible.channel.feed;

import android.text.TextUtils;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Topic;

class DeleteRequestCallback extends ActivityRequestCallback {
    final FeedTopicActions menu;
    final Topic topic;

    DeleteRequestCallback(FeedTopicActions menu, Finishable activity, Topic topic) {
        super(activity);
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, Object data, Object... args) {
        menu.showToast(this.menu.context, this.menu.context.getString(R.string.is));
        if (this.menu.deleteCallback != null)
            menu.deleteCallback.onTopicDeleted(topic);
        // Progress is hidden on both paths because deleteTopic showed it before sending.
        menu.dismissProgress();
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg, Object... args) {
        menu.showToast(this.menu.context, TextUtils.isEmpty(errorMsg) ? this.menu.context.getString(R.string.ir) : errorMsg);
        menu.dismissProgress();
    }
}
