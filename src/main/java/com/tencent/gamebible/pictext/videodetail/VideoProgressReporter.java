/*
 * Fetches danmu as playback advances, the same way VideoProgressListener does. Both handlers read
 * owner.pictext.id directly, so the post must be set before playback events arrive.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import unnamed.ConditionalLog;

class VideoProgressReporter implements GameBibleVideoPlayerLayout.VideoPlayProgressListener {
    final VideoDetailViewHelper owner;

    VideoProgressReporter(VideoDetailViewHelper videoViewHelper) {
        owner = videoViewHelper;
    }

    @Override
    public void onProgressTick(GameBibleVideoPlayerLayout gameBibleVideoPlayerLayout, long l) {

    }

    @Override
    public void onProgress(GameBibleVideoPlayerLayout view, long currentPosition, long totalDuration) {
        // A threshold of 0 gives a trigger point of -3000ms, so the first tick after a reset
        // always requests unless requesting is set.
        if (!owner.requesting && currentPosition >= owner.thresholdSec * 1000 - 3 * 1000) {
            ConditionalLog.debug("VideoDetailActivity.onProgress", "currentPosition = " + currentPosition);
            owner.requesting = true;
            owner.commentApi.requestBulletCurtains((int) currentPosition / 1000, String.valueOf(owner.pictext.id), owner
                    .requestCallback);
        }
    }

    @Override
    public void onSeekFinished(GameBibleVideoPlayerLayout playerLayout, long progress) {
        // Seeks ignore requesting and send the new second; e.g. 12999ms gives 12.
        owner.commentApi.sendBulletCurtain((int) progress / 1000, String.valueOf(owner.pictext.id),
                owner.requestCallback);
    }
}
