/*
 * Bridges comment-panel results to the video detail helper. A successful post is logged and passed
 * to owner.showDanmu for display, and failures are ignored.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;

import unnamed.ConditionalLog;

class DanmuCallbackAdapter implements CommentPanelController.CommentResultListener {
    final VideoDetailViewHelper owner;

    DanmuCallbackAdapter(VideoDetailViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCommentSuccess(TPictextCommentInfo commentInfo, int extra, PictextBean pictext) {
        ConditionalLog.debug("VideoDetailActivity.onDanmutSuccess","playdamu 2 ");
        // Only the comment info is used here; extra and pictext are not passed on.
        owner.showDanmu(commentInfo);
    }

    @Override
    public void onCommentFailed(int errorCode, String errorMsg) {
    }
}
