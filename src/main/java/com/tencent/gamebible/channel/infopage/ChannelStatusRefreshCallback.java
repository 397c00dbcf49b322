/*
 * Applies the status loaded after a switch, as started by ChannelStatusCallback, to the activity
 * that parent holds. It casts the result to Boolean and forwards it to onLivingStatusChanged.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ChannelStatusRefreshCallback extends ActivityRequestCallback {
    final ChannelStatusCallback parent;

    ChannelStatusRefreshCallback(ChannelStatusCallback parent, Finishable finishable) {
        super(finishable);
        this.parent = parent;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        handleRefreshResult(seqNo, type, (Boolean) data, params);
    }

    protected void handleRefreshResult(int seqNo, RequestType type, Boolean data,
            Object... params) {
        // Checked again because this reply arrives later than the switch reply, and the activity
        // may have started finishing in between.
        if (!parent.activity.isFinishing()) {
            parent.activity.onLivingStatusChanged(data);
        }
    }
}
