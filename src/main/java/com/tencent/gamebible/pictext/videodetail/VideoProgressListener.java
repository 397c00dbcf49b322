/*
 * Fetches danmu batches as playback advances and again after each seek, through the owner's shared
 * request controller and callback.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import unnamed.ConditionalLog;

class VideoProgressListener implements GameBibleVideoPlayerLayout.VideoPlayProgressListener {
    final VideoDetailViewHelper owner;

    VideoProgressListener(VideoDetailViewHelper videoViewHelper) {
        owner = videoViewHelper;
    }

    @Override
    public void onProgressTick(GameBibleVideoPlayerLayout view, long postion) {

    }

    @Override
    public void onProgress(GameBibleVideoPlayerLayout view, long currentPosition, long
            totalDuration) {
        // Fires once per window. With thresholdSec 30 it triggers at 27000ms, and requesting holds
        // back further ticks until the Update reply clears it. The cast binds before the division,
        // so 45300ms becomes second 45.
        if (!owner.requesting && currentPosition >= owner.thresholdSec * 1000 - 3 * 1000) {
            ConditionalLog.debug("VideoDetailActivity.onProgress", "currentPosition = " + currentPosition);
            owner.requesting = true;
            owner.commentApi.requestBulletCurtains((int) currentPosition / 1000, String.valueOf(owner
                    .pictext.id), owner.requestCallback);
        }
    }

    @Override
    public void onSeekFinished(GameBibleVideoPlayerLayout playerLayout, long progress) {
        // Seek requests ignore the requesting flag and are dropped while no post is set.
        if (owner.pictext != null) {
            owner.commentApi.sendBulletCurtain((int) progress / 1000, String.valueOf
                    (owner.pictext.id), owner.requestCallback);
        }
    }
}
