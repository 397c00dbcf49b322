/*
 * Receives the outcome of a topic request for ChannelDetailBaseContentController. A loaded Topic
 * replaces controller.topic, is bound through setupItem, is handed to the content listener, and
 * closes the loading dialog. An error is forwarded to the content listener and also closes the
 * dialog.
 */
package com.tencent.gamebible.channel.detail.modules;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.ConditionalLog;

class TopicRequestCallback extends ActivityRequestCallback {
    final ChannelDetailBaseContentController controller;

    TopicRequestCallback(ChannelDetailBaseContentController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(
            int requestType,
            RequestType type,
            Object data,
            Object[] values) {
        // The data is cast to Topic, so a non-null object of another type throws
        // ClassCastException here.
        onTopicLoaded(requestType, type, (Topic) data, values);
    }

    protected void onTopicLoaded(int requestType, RequestType type, Topic data,
                                 Object... values) {
        // A null topic is ignored entirely: the previous topic stays and the loading dialog stays
        // open.
        if (data != null) {
            // Stored before setupItem so the controller's own field already holds the new topic
            // while binding.
            controller.topic = data;
            controller.setupItem(controller.topic);

            if (controller.contentListener != null) {
                controller.contentListener.onTopicReady(data);
            }

            if (controller.loadingDialog.isShowing()) {
                controller.loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void handleError(
            int requestType,
            RequestType type,
            int errorCode,
            String errorMsg,
            Object... values) {
        ConditionalLog.debug(ChannelDetailBaseContentController.TAG, "onUIFailed");

        if (controller.contentListener != null) {
            controller.contentListener.onError(errorCode, errorMsg);
        }

        // The dialog is dismissed only if it is showing, the same as on the success path.
        if (controller.loadingDialog.isShowing()) {
            controller.loadingDialog.dismiss();
        }
    }
}
