/*
 * Handles a successful unfollow of a channel. It marks the channel info as not followed, resets
 * the button's text and background, lowers the member count locally, toasts, and reloads the
 * channel info through the activity's info callback. An error is only toasted.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class UnlikeCallback extends ActivityRequestCallback {
    final ChannelInfoActivity activity;

    UnlikeCallback(ChannelInfoActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {

        // Expects channelInfo to be loaded already; it is dereferenced without a null check.
        activity.channelInfo.focusFlag = 0;
        activity.mLikeBtn.setText(activity.getResources().getString(R.string.ln));
        // This path sets the button background as well as its text.
        activity.mLikeBtn
                .setBackgroundResource(R.drawable.gp);
        // The count drops by one locally, for example 21 becomes 20, until the reload supplies the
        // server's value.
        activity.channelInfo.pindaoUserCount--;
        activity.setMemberCount(activity.channelInfo.pindaoUserCount);

        DisplayUtils.showToast(R.string.g5);
        // The fresh info from this reload overwrites the local changes when infoCallback receives
        // it.
        activity.channelService.requestChannelInfo(activity.channelId, activity.infoCallback);
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode, String errMsg,
            Object... params) {
        DisplayUtils.showToast(errMsg);
    }
}
