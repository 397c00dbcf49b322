/*
 * Callback for a channel's yesterday-tip request. Each reply is handed, together with the
 * controller's activity and the channelId captured at construction, to
 * taskLoader.showReportIfNeeded.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKYesterdayInfoTipRsp;

class YesterdayTipCallback extends ActivityRequestCallback {
    final ChannelPKViewController controller;
    final long channelId;

    YesterdayTipCallback(ChannelPKViewController controller, Finishable finishable, long channelId) {
        super(finishable);
        this.controller = controller;
        this.channelId = channelId;
    }

    @Override
    protected void handleResult(int cmd, RequestType resource, Object data, Object[] params) {
        // cmd is not checked, so the cast relies on only yesterday-tip replies reaching this
        // callback.
        onYesterdayTip(cmd, resource, (TGetPindaoPKYesterdayInfoTipRsp) data, params);
    }

    protected void onYesterdayTip(int cmd, RequestType resource, TGetPindaoPKYesterdayInfoTipRsp rsp, Object... params) {
        controller.taskLoader.showReportIfNeeded(controller.getActivity(), rsp, channelId);
    }

    @Override
    protected void handleError(int cmd, RequestType resource, int code, String msg, Object... params) {
        // Errors show the message as a toast instead of calling the base handleError, unlike
        // PKDetailCallback.
        DisplayUtils.showToast(msg);
    }

}
