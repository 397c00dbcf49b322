/*
 * Handles the result of the mute toggle. On success it flips the topic's local isForbidden flag to
 * the state just requested, so the next menu shows the opposite label. On failure it toasts the
 * server message, or fixed failure text when that message is empty. Both paths hide the progress
 * dialog.
 */
package com.tencent.gamebible.channel.feed;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Topic;

class MuteRequestCallback extends ActivityRequestCallback {
    final FeedTopicActions menu;
    final Topic topic;

    MuteRequestCallback(FeedTopicActions menu, Finishable activity, Topic topic) {
        super(activity);
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, Object data, Object... args) {
        topic.topicExtra.isForbidden = !topic.topicExtra.isForbidden;
        menu.showToast(this.menu.context, "操作成功!");
        menu.dismissProgress();
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg, Object... args) {
        menu.showToast(this.menu.context, TextUtils.isEmpty(errorMsg) ? "操作失败!" : errorMsg);
        menu.dismissProgress();
    }
}
