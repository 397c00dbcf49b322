package com.tencent.gamebible.live;

import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.live.agenda.LiveStreamInfo;

/**
 * A stream address (result code 0 with a URL) is played: at once on Wi-Fi, after the mobile data
 * question otherwise. Without one the room shows the waiting text.
 */
class StreamInfoListenerImpl implements LiveManager.StreamInfoListener {
    final LiveRoomActivity activity;

    StreamInfoListenerImpl(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStreamInfo(String streamId, LiveStreamInfo streamInfo) {
        if (activity.isFinishing()) {
            return;
        }
        int code = streamInfo != null ? streamInfo.resultCode : -1;
        activity.reportStreamUrlResult(code);
        if (code != 0 || streamInfo.urls == null || streamInfo.urls.length == 0) {
            activity.showPlaceholder(false);
            return;
        }
        activity.mCurrentStreamId = streamId;
        activity.mCurrentStreamUrl = streamInfo.urls[0];
        activity.screenMode = LiveManager.getInstance().getCurrentStreamType();
        activity.adjustPlayerSize();
        activity.showPlaceholder(true);
        activity.mApnType = NetworkUtil.getNetworkType(activity);
        if (LiveRoomActivity.isMobileNetwork(activity.mApnType)) {
            activity.onPlayFailed();
        } else {
            activity.playVideo();
        }
    }
}
