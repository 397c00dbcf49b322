/*
 * Handles the reply to a channel-info load for ChannelInfoActivity. handleResult casts the data to
 * the info reply and hands it to showChannelInfo, which stores it on the activity and redraws.
 * handleError only toasts the message. Both paths first dismiss the loading indicator, so it never
 * stays up after a reply or an error.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPindaoInfoRsp;

class ChannelInfoLoadCallback extends ActivityRequestCallback {
    final ChannelInfoActivity activity;

    ChannelInfoLoadCallback(ChannelInfoActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        showChannelInfo(seqNo, type, (TGetPindaoInfoRsp) data, params);
    }

    protected void showChannelInfo(int seqNo, RequestType type, TGetPindaoInfoRsp data,
            Object... params) {
        // Dismissed before the null check, so an empty result also ends the loading state.
        activity.dismissLoading();
        // A null result leaves the earlier channelInfo and the screen unchanged.
        if (data != null) {
            activity.channelInfo = data;
            activity.showChannelInfo(activity.channelInfo);
        }
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode, String errMsg,
            Object... params) {
        // The previously shown info stays in place; only the message is toasted.
        activity.dismissLoading();
        DisplayUtils.showToast(errMsg);
    }
}
