/*
 * Watches network changes for the live activity. When the new access point is reported as "none",
 * it shows the disconnected dialog; any other value dismisses it. Every change is logged with the
 * old and new names.
 */
package com.tencent.gamebible.live.host;

import com.tencent.component.utils.NetworkUtil;

import unnamed.ConditionalLog;

class NetStatusListener implements NetworkUtil.NetworkStateListener {
    final MyCameraLiveActivity activity;

    NetStatusListener(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(String oldApn, String currApn) {
        ConditionalLog.debug(MyCameraLiveActivity.TAG, String.format("NetStatusListener.onNetworkChanged oldApn:%1$s, currApn:%2$s", oldApn, currApn));
        // The comparison is on the literal string, so a null currApn counts as connected.
        if ("none".equals(currApn)) {
            ConditionalLog.warn(MyCameraLiveActivity.TAG, String.format("NetStatusListener.onNetworkChanged showNetworkUnavailableTipsDialog currApn:%1$s", currApn));
            activity.showNetworkDialog();
        } else {
            ConditionalLog.info(MyCameraLiveActivity.TAG, String.format("NetStatusListener.onNetworkChanged dismissNetworkUnavailableTipsDialog currApn:%1$s", currApn));
            activity.dismissNetworkDialog();
        }
    }
}
