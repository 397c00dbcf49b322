/*
 * Receives a Boolean result for ChannelInfoActivity and passes it to onLivingStatusChanged.
 * handleResult only casts the untyped data to Boolean, so the request this callback serves must
 * deliver a Boolean. The Finishable goes to the base class, and the activity is kept separately
 * for the update.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ChannelFlagCallback extends ActivityRequestCallback {
    final ChannelInfoActivity activity;

    ChannelFlagCallback(ChannelInfoActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        handleFlagResult(seqNo, type, (Boolean) data, params);
    }

    protected void handleFlagResult(int seqNo, RequestType type, Boolean data, Object... params) {
        activity.onLivingStatusChanged(data);
    }
}
