/*
 * Applies the result of a channel header request to a ChannelHeaderViewController. On success it
 * stores the ChannelInfo on the controller and then redraws the header, the completion state and
 * the clock section. The owner guide is shown only on the first successful load for that
 * controller. On failure it posts the result code and message and ends the refresh with a failed
 * state. The activity panel is shown on both paths.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.ConditionalLog;

/**
 * 加载频道头信息请求返回信息
 */
class ChannelInfoCallback extends ActivityRequestCallback {

    /**
     * Controller whose fields and views are updated by both the success and the error path.
     */
    final ChannelHeaderViewController controller;

    ChannelInfoCallback(ChannelHeaderViewController controller, Finishable owner) {
        super(owner);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object rsp, Object[] afterExtra) {
        // The cast is unchecked; the request must deliver a ChannelInfo.
        onChannelInfoLoaded(cmdId, requestType, (ChannelInfo) rsp, afterExtra);
    }

    protected void onChannelInfoLoaded(int cmdId, RequestType requestType, ChannelInfo rsp, Object... afterExtra) {
        ConditionalLog.debug(ChannelHeaderViewController.TAG, "onRequestChannelHead info success:");

        // 显示频道信息
        controller.channelInfo = rsp;
        // channelInfo is assigned just above, so updateHeader and updateClockSection read the
        // fresh data.
        controller.updateHeader();
        controller.notifyLoadCompleted();
        controller.updateClockSection(rsp);

        // 检查频道是否已经加载？
        if (!controller.infoLoaded) {
            // 频道没有加载，说明是第一次加载，更新状态标志字段
            controller.infoLoaded = true;
            // 显示主播引导
            controller.showOwnerGuide();
        }

        // Runs after every successful load, not only the first.
        controller.showActivityPanel();
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int resultCode, String resultMsg, Object... extra) {
        ConditionalLog.debug(ChannelHeaderViewController.TAG,
                "onRequestChannelHead info failed:" + resultCode + ", " + resultMsg);

        // 提示加载失败
        controller.postLoadResult(resultCode, resultMsg);
        controller.showActivityPanel();
        // The first two flags are false and the server message is passed for display.
        controller.refreshWithState(false, false, resultMsg);
    }
}
