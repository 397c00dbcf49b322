/*
 * Finishes a comment publish started by CommentInputPanel.notifySubmit. On success it shows a
 * toast and clears and collapses the input. If a response body came back, it also posts a
 * pictext_comment_pub event, drops the saved draft and tells the panel's listener. On error it
 * shows the server message and tells the listener. Both paths dismiss the panel's progress dialog
 * last.
 */
package com.tencent.gamebible.pictext;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPublishCommentRsp;
import com.tencent.gamebible.text.comment.CommentCache;

import unnamed.ConditionalLog;

class CommentPublishCallback extends ActivityRequestCallback {
    final CommentInputPanel panel;

    CommentPublishCallback(CommentInputPanel panel, Finishable activity) {
        super(activity);
        this.panel = panel;
    }

    @Override
    protected void handleResult(int eventId, RequestType resultType, Object responseData,
                                Object[] userData) {
        TPublishCommentRsp response = (TPublishCommentRsp) responseData;
        onCommentSuccess(eventId, resultType, response, userData);
    }

    protected void onCommentSuccess(int eventId, RequestType resultType, TPublishCommentRsp response,
                                    Object... userData) {
        ConditionalLog.debug(CommentInputPanel.TAG, "onCommentSuccess, publish notify");
        // A null response still counts as success, with score 0 and no event or listener call. For
        // example, add_score 5 puts 5 into the reward toast, while 0 or a null response gives the
        // plain success text.
        int score = response == null ? 0 : response.add_score;
        DisplayUtils.showToast(score > 0 ? String.format("回复成功+%d游币", score) : "评论成功");
        panel.commentPanel.clearInput();
        panel.commentPanel.collapse();
        if (response != null) {
            EventCenter.getInstance().post("pictext_comment_pub", 1,
                    response.comment_info, panel.bean.id);
            // Same key that CommentInputPanel.showPanel set: String.valueOf(bean.id).
            CommentCache.getInstance().removeDraft(String.valueOf(panel.bean.id));
            if (panel.listener != null) {
                panel.listener.onCommentPublished(response.comment_info, response.remain_count,
                        panel.bean);
            }
        }
        panel.progressDialog.dismiss();
    }

    @Override
    protected void handleError(int eventId, RequestType resultType, int resultCode, String resultMsg,
                               Object... userData) {
        // The base handler runs before the toast and the listener call.
        super.handleError(eventId, resultType, resultCode, resultMsg, userData);
        DisplayUtils.showToast(resultMsg);
        if (panel.listener != null) {
            panel.listener.onCommentFailed(resultCode, resultMsg);
        }
        panel.progressDialog.dismiss();
    }
}
