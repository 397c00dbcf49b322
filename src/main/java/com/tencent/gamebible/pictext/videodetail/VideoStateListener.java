/*
 * Watches player state changes. On state 7 it resets the danmu threshold and marks playback as
 * ended on the owner; other states are only logged.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.gamebible.videoplayer.VideoPlayerLayout;

import unnamed.ConditionalLog;

class VideoStateListener implements VideoPlayerLayout.PlayStateListener {
    final VideoDetailViewHelper owner;

    VideoStateListener(VideoDetailViewHelper videoViewHelper) {
        owner = videoViewHelper;
    }

    @Override
    public void onPlayStateChanged(VideoPlayerLayout playerView, int state) {
        ConditionalLog.debug("VideoViewHelper.onStateChanged", "state = " + state);
        switch (state) {
            case 7:
                // A zero threshold makes the next progress tick fetch danmu again, unless a
                // request is still marked in flight.
                owner.thresholdSec = 0;
                owner.playEnded = true;
                break;
            default:
                break;
        }
    }
}
