/*
 * Handles the server reply to a bullet comment sent by CommentPanelController, reading and
 * updating the owning controller's panel, listeners and dialog. Both success and error end by
 * dismissing the progress dialog that the submit opened. In between, listeners are told in a fixed
 * order: the bridge listener first, then the result listener, each only if set.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TAddBulletCurtainRsp;
import com.tencent.gamebible.text.comment.CommentCache;

import unnamed.ConditionalLog;

class CommentSendCallback extends ActivityRequestCallback<TAddBulletCurtainRsp> {
    final CommentPanelController owner;

    CommentSendCallback(CommentPanelController owner, Finishable f) {
        super(f);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int optionId, RequestType req, TAddBulletCurtainRsp rsp, Object[] params) {
        // Every successful reply goes to handleCommentSuccess, which a subclass can override.
        handleCommentSuccess(optionId, req, rsp, params);
    }

    protected void handleCommentSuccess(int optionId, RequestType req, TAddBulletCurtainRsp rsp, Object[] params) {
        ConditionalLog.debug(CommentPanelController.TAG, "onCommentSuccess, publish notify");
        DisplayUtils.showToast("发送成功");
        // Input is cleared before the draft is removed. The draft key is the post id string that
        // showCommentPanelFull set.
        owner.commentPanel.clearInput();
        owner.commentPanel.hideKeyboard();
        // Other screens learn of the new comment through this event, which carries the comment and
        // the post id.
        EventCenter.getInstance().post("pictext_comment_pub", 1, rsp.currentCommentInfo, owner.pictext.id);
        CommentCache.getInstance().removeDraft(String.valueOf(owner.pictext.id));
        if (owner.bridgeListener != null) {
            owner.bridgeListener.onCommentPublished(rsp.currentCommentInfo, rsp.remainNum, owner.pictext);
        }
        if (owner.resultListener != null) {
            owner.resultListener.onCommentSuccess(rsp.currentCommentInfo, rsp.remainNum, owner.pictext);
        }
        owner.progressDialog.dismiss();
    }

    @Override
    protected void handleError(int optionId, RequestType req, int resultCode, String resultMsg, Object[] params) {
        // The base handling runs first, then the server message is toasted as it is.
        super.handleError(optionId, req, resultCode, resultMsg, params);
        DisplayUtils.showToast(resultMsg);
        if (owner.bridgeListener != null) {
            owner.bridgeListener.onCommentFailed(resultCode, resultMsg);
        }
        if (owner.resultListener != null) {
            owner.resultListener.onCommentFailed(resultCode, resultMsg);
        }
        owner.progressDialog.dismiss();
    }
}
