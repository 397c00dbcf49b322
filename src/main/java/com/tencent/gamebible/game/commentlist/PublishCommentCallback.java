/*
 * Handles the response to a published comment. It resets the reply target and input, adds the new
 * comment to the owner's tail so it shows without a reload, selects the last row, resizes the
 * footer and broadcasts the comment. Errors close both dialogs and show the message.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.jce.GameBible.TPublishCommentRsp;

import java.util.ArrayList;

class PublishCommentCallback extends ActivityRequestCallback<TPublishCommentRsp> {

    final CommentListFragment owner;

    PublishCommentCallback(CommentListFragment fragment, Finishable activity) {
        super(activity);
        owner = fragment;
    }

    @Override
    protected void handleResult(int cmd, RequestType reqId, TPublishCommentRsp rsp, Object... args) {
        // Reported before replyId is reset below, so the report carries the id that was replied
        // to.
        if (owner.entryType == 2) {
            owner.scrollHelper.reportCommentAction(owner.getActivity(), owner.replyId);
        }
        owner.progressDialog.dismiss();
        owner.replyId = 0;
        owner.targetCommentId = 0;
        owner.commentPanel.clearInput();
        owner.commentPanel.getEditText().setText("");
        owner.progressDialog.dismiss();
        owner.loadingDialog.dismiss();
        if (owner.entryType == 2) {
            owner.commentPanel.actionView.incrementCommentCount();
        }
        // Rebuilds the tail around the marker if it does not exist yet.
        if (owner.extraItems == null) {
            owner.extraItems = new ArrayList<TPictextCommentInfo>();
            owner.extraItems.add(owner.loadMoreInfo);
        }
        if (rsp != null && rsp.comment_info != null) {
            int extraIndex = owner.findExtraItemIndex();
            // The comment is placed only when the list already has rows: the tail is stripped, the
            // comment is placed, and the tail is re-appended. With the marker at 0, remain_count 5
            // puts the comment after the marker; remain_count 0 or 1 inserts it at 0, before the
            // marker.
            if (owner.commentList != null && owner.commentList.size() > 0) {
                owner.commentList.removeAll(owner.extraItems);
                if (rsp.remain_count > extraIndex + 1) {
                    owner.extraItems.add(rsp.comment_info);
                } else {
                    owner.extraItems.add(extraIndex, rsp.comment_info);
                }
                owner.updateLoadMoreText(CommentListFragment.MODE_PREPEND, rsp.remain_count);
                owner.updateExtraItemIds(rsp.remain_count);
                owner.commentList.addAll(owner.extraItems);
                owner.adapter.setItems(owner.commentList);
                owner.listView.getInnerListView().setSelection(owner.adapter.getCount() - 1);
                owner.updateScrollHelper(0);
            }
        }
        owner.adjustFooterHeight();
        DisplayUtils.showToast("发表成功");
        // Posted with event code 1 whenever a response arrives, even when comment_info is null.
        if (rsp != null) {
            EventCenter.getInstance().post("pictext_comment_pub", 1, rsp.comment_info, Long.valueOf(owner.feedId));
        }
    }

    @Override
    protected void handleError(int cmd, RequestType reqId, int errCode, String errMsg, Object... args) {
        super.handleError(cmd, reqId, errCode, errMsg, args);
        DisplayUtils.showToast(errMsg);
        owner.loadingDialog.dismiss();
        owner.progressDialog.dismiss();
    }


}
