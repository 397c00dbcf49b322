/*
 * Fetches bullet comments as the video plays and after a seek, using the topic id of the
 * controller's bound topic. reportedPlayback lets only one progress request run at a time, and
 * DanmuListCallback clears it once an Update result arrives.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import unnamed.ConditionalLog;

/**
 * 按播放进度加载弹幕
 */
class VideoProgressListener implements GameBibleVideoPlayerLayout.VideoPlayProgressListener {
    final TopicDetailVideoController controller;
    VideoProgressListener(TopicDetailVideoController controller){
        this.controller = controller;
    }
    /**
     * curPos 单位 ms
     */
    @Override
    public void onProgress(GameBibleVideoPlayerLayout videoView, long curPos, long duration) {
        // Fires 3000 ms before the second returned by the last batch: with seekSeconds 30 the
        // request goes out at 27000 ms, and with seekSeconds 0 on the first progress call.
        if (!controller.reportedPlayback && curPos >= controller.seekSeconds * 1000 - 3000 && controller.topic != null
                && controller.topic.topicBase != null) {
            ConditionalLog.debug("VideoDetailActivity.onProgress", "currentPosition = " + curPos);
            controller.reportedPlayback = true;
            controller.videoRequest.requestBulletCurtains((int)curPos / 1000, String.valueOf(controller.topic.topicBase.topicId), controller.danmuCallback);
        }
    }

    @Override
    public void onProgressTick(GameBibleVideoPlayerLayout videoView, long curPos) {

    }

    @Override
    public void onSeekFinished(GameBibleVideoPlayerLayout videoView, long timeMs) {
        if (controller.topic != null && controller.topic.topicBase != null) {
            // Seeks use sendBulletCurtain whatever reportedPlayback holds; a seek to 65400 ms asks
            // for second 65.
            controller.videoRequest.sendBulletCurtain((int) timeMs / 1000, String.valueOf(controller.topic.topicBase.topicId), controller.danmuCallback);
        }
    }
}
