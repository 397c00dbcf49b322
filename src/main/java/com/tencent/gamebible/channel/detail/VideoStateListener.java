/*
 * Logs each player state change. For state 7 it marks playback as ended and resets seekSeconds to
 * 0, which lowers the threshold in VideoProgressListener so the next progress call that
 * reportedPlayback lets through requests bullets again. Other states change nothing.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.gamebible.videoplayer.VideoPlayerLayout;

import unnamed.ConditionalLog;

/**
 * 播放状态变化监听
 */
class VideoStateListener implements VideoPlayerLayout.PlayStateListener {
    final TopicDetailVideoController controller;
    VideoStateListener(TopicDetailVideoController controller){
        this.controller = controller;
    }
    @Override
    public void onPlayStateChanged(VideoPlayerLayout playerLayout, int state) {
        ConditionalLog.debug("VideoViewHelper.onStateChanged", "state = " + state);
        switch (state) {
            case 7:
                controller.seekSeconds = 0;
                controller.playbackEnded = true;
                break;
            default:
                return;
        }
    }
}
