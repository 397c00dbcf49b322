/*
 * Handles the reply to a status switch request. It applies the new Boolean state to
 * ChannelInfoActivity, then starts a second load of the status whose result
 * ChannelStatusRefreshCallback applies. Nothing happens once the activity is finishing.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ChannelStatusCallback extends ActivityRequestCallback {
    final ChannelInfoActivity activity;

    ChannelStatusCallback(ChannelInfoActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        handleSwitchResult(seqNo, type, (Boolean) data, params);
    }

    protected void handleSwitchResult(int seqNo, RequestType type, Boolean data,
            Object... params) {
        // Skipping a finishing activity avoids touching its views and starting a follow-up request
        // for a screen that is closing.
        if (!activity.isFinishing()) {
            activity.handleSwitchSuccess(data);

            // Passes this callback as the parent, so the refresh callback reaches the activity
            // through it, and the activity serves as the Finishable.
            activity.liveService.loadShowGirlStatus(new ChannelStatusRefreshCallback(this, activity));
        }
    }
}
