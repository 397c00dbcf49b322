package com.tencent.gamebible.live;

import com.tencent.gamebible.videoplayer.VideoPlayerLayout;

/**
 * Player states feed the first-loading report (0 opened, 2 playing); state 7 counts a failed
 * play for the report sent on leaving.
 */
class PlayStateListenerImpl implements VideoPlayerLayout.PlayStateListener {
    final LiveRoomActivity activity;

    PlayStateListenerImpl(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(VideoPlayerLayout videoPlayerLayout, int newState) {
        activity.reportFirstLoading(newState);
        if (newState == 7) {
            activity.mPlayFailedCount++;
        }
    }
}
