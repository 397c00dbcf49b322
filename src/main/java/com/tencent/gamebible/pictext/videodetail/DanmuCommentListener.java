/*
 * Plays a comment that was just sent as a danmu on the activity's player right away.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;

import unnamed.ConditionalLog;

class DanmuCommentListener implements CommentPanelController.CommentResultListener {
    final VideoDetailActivity activity;

    DanmuCommentListener(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public void onCommentSuccess(TPictextCommentInfo pictextCommentInfo, int i, PictextBean pictextBean) {
        ConditionalLog.debug("VideoDetailActivity.onDanmutSuccess","playdamu 1 ");

        activity.playerController.showDanmu(pictextCommentInfo);
    }

    /**
     * Failures get no handling here; the send callback already toasts the server message.
     */
    @Override
    public void onCommentFailed(int code, String message) {

    }
}
