package com.tencent.gamebible.feeds;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.gamebible.global.bean.pictext.PictextBean;

import unnamed.ConditionalLog;

/**
 * Plays the video of a feed row in one shared player, which moves into the container of the row
 * that asked for it.
 */
public class FeedVideoManager {
    static final String TAG = FeedVideoManager.class.getSimpleName();

    private final Context context;
    private MyVideoPlayer videoPlayer;
    private PictextBean playingBean;

    public FeedVideoManager(Context context) {
        this.context = context;
    }

    /**
     * A bean without a video source is ignored. sourceType is kept as the callers pass it; the
     * feed rows always pass 0.
     */
    public void playVideo(PictextBean bean, int position, int sourceType, ViewGroup container) {
        ConditionalLog.debug(TAG, "playVideo:" + position + ", type:" + sourceType);
        if (bean == null || bean.videoInfo == null || TextUtils.isEmpty(bean.videoInfo.srcUrl)) {
            return;
        }
        if (videoPlayer == null) {
            videoPlayer = new MyVideoPlayer(context);
        }
        playingBean = bean;
        videoPlayer.attachTo(container);
        if (bean.videoInfo.picture != null && !TextUtils.isEmpty(bean.videoInfo.picture.path)) {
            videoPlayer.setCover(bean.videoInfo.picture.path);
        }
        videoPlayer.setLiveUrl(bean.videoInfo.srcUrl, true);
    }

    public PictextBean getPlayingBean() {
        return playingBean;
    }

    public void pause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    /**
     * Pauses and takes the player out of its row; the next playVideo puts it back.
     */
    public void stop() {
        if (videoPlayer != null) {
            videoPlayer.pause();
            videoPlayer.initView();
        }
        playingBean = null;
    }

    public void release() {
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        stop();
    }
}
