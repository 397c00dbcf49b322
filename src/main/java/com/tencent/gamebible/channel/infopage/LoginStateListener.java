/*
 * Resumes the join once the user logs in from ChannelInfoActivity; a cancelled login does nothing.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.gamebible.login.LoginRouter;

class LoginStateListener implements LoginRouter.LoginCallback {
    final ChannelInfoActivity activity;

    LoginStateListener(ChannelInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLoginSuccess() {
        // Joins with the activity's current channel id, and the outcome goes to the activity's
        // dataCallback.
        activity.channelService.joinChannel(activity.channelId, activity.dataCallback);
    }
}
