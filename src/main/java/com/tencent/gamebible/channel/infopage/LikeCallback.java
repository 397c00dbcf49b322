/*
 * Handles a successful follow of a channel. It marks the channel info as followed, updates the
 * button text and the member count locally, toasts, then reloads the channel info through the
 * activity's info callback. An error is only toasted.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class LikeCallback extends ActivityRequestCallback {
    final ChannelInfoActivity activity;

    LikeCallback(ChannelInfoActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        // Expects channelInfo to be loaded already; it is dereferenced without a null check.
        activity.channelInfo.focusFlag = 1;
        activity.mLikeBtn.setText(activity.getResources().getString(R.string.j4));
        // The count is raised by one locally so the screen changes at once, for example 20 becomes
        // 21, before the reload replaces it with the server's value.
        activity.channelInfo.pindaoUserCount++;
        activity.setMemberCount(activity.channelInfo.pindaoUserCount);

        DisplayUtils.showToast(R.string.gg);
        // The reload goes through infoCallback, so the fresh info overwrites these local changes
        // when it arrives.
        activity.channelService.requestChannelInfo(activity.channelId, activity.infoCallback);
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode, String errMsg,
            Object... params) {
        DisplayUtils.showToast(errMsg);
    }
}
