/*
 * Finishes a comment submission. On success it closes the keyboard and the input panel, clears
 * mentions, adds the new comment to the list, bumps the comment total, clears the saved draft for
 * this answer and scrolls to the end; on failure it shows the server message.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.support.v7.widget.RecyclerView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentRsp;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;

class PublishCommentCallback extends ActivityRequestCallback {
    PicTextCallback outer;
    String content;

    PublishCommentCallback(PicTextCallback outer, Finishable owner, String content) {
        super(owner);
        this.outer = outer;
        this.content = content;
    }

    @Override
    protected void handleResult(int command, RequestType type, Object data, Object... args) {
        InputMethodUtils.hideSoftInput(outer.activity);
        outer.activity.commentInput.hideInputPanel();
        if (outer.activity.atUsers != null) {
            outer.activity.atUsers.clear();
        }
        TPublishTopicCommentRsp rsp = (TPublishTopicCommentRsp) data;
        // The list entry is assembled locally from the submitted text plus the id, time and author
        // returned by the server, so no comment-list reload is needed.
        TTopicCommentBaseInfo baseInfo = new TTopicCommentBaseInfo();
        baseInfo.content = content;
        baseInfo.comment_id = rsp.comment_id;
        baseInfo.publish_time = rsp.comment_info.publish_time;
        baseInfo.user_info = rsp.comment_info.user_info;
        outer.activity.adapter.addComment(baseInfo);
        outer.activity.model.totalNumber += 1;
        outer.activity.updateCommentCount(outer.activity.model.totalNumber);
        // Drafts are keyed by the answer id as a string, so only this answer's draft is cleared.
        outer.activity.commentInput.clearDraft(String.valueOf(outer.activity.model.answerId));

        RecyclerView recyclerView = outer.activity.getRecyclerView().getInnerRecyclerView();
        // Scrolls to the last adapter position, item count minus one, e.g. 12 rows scroll to
        // position 11.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
    }

    @Override
    protected void handleError(int command, RequestType type, int errorCode, String errorMsg, Object... args) {
        outer.activity.showToast(errorMsg);
    }
}
