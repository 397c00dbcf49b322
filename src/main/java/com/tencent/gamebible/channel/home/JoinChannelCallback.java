/*
 * Receives the join-channel request result for a header controller, which is bound at construction
 * together with the Finishable that the base callback needs.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.ConditionalLog;

/**
 * Result of the join request. Both paths re-show the activity panel and report the outcome through
 * reportSignIn.
 */
class JoinChannelCallback extends ActivityRequestCallback {
    final ChannelHeaderViewController headerController;

    JoinChannelCallback(ChannelHeaderViewController controller, Finishable f) {
        super(f);
        headerController = controller;
    }

    @Override
    protected void handleResult(int seq, RequestType requestType, Object data, Object... params) {
        ConditionalLog.debug(ChannelHeaderViewController.TAG, "onJoinChannelSuccess:");
        // The success toast text is fixed, while the failure path shows the server-supplied
        // message.
        DisplayUtils.showToast("加入成功!");
        // Only the success path calls getHost; the failure path skips it.
        headerController.getHost();
        headerController.showActivityPanel();
        headerController.reportSignIn( true );
    }

    @Override
    protected void handleError(int requestType, RequestType type, int errorCode, String msg, Object... params) {
        // The base class handles the error before the local toast, panel update and report run.
        super.handleError(requestType, type, errorCode, msg, params);
        ConditionalLog.debug(ChannelHeaderViewController.TAG, "onJoinChannelFailed:"+requestType);
        DisplayUtils.showToast(msg);
        headerController.showActivityPanel();
        headerController.reportSignIn( false );
    }
}
