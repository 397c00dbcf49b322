/*
 * Applies a comment-page reply to the list held by an AnswerDetailAdapter. A refresh reply appends
 * a spacer followed by an author row and a text row per comment, or shows a single empty-comment
 * placeholder when there are none. A load-more reply appends further pairs, first removing any
 * rows already shown for the same comment id. Both paths read answerModel.nextIndex, which the
 * request manager updates before dispatch, to decide whether more can be loaded, and both update
 * the activity's comment count from total_number.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TTopicCommentInfo;

import java.util.ArrayList;

class CommentListCallback extends ActivityRequestCallback {
    AnswerDetailAdapter presenter;

    CommentListCallback(AnswerDetailAdapter presenter, Finishable owner) {
        super(owner);
        this.presenter = presenter;
    }

    @Override
    protected void handleResult(int command, RequestType type, Object data, Object... args) {
        TGetTopicCommentListRsp rsp = (TGetTopicCommentListRsp) data;
        if (type == RequestType.Refresh) {
            // A nextIndex above 0 signals more pages, e.g. a reply with next_index 10 keeps
            // loading enabled while 0 ends it.
            presenter.refreshWithState(true, presenter.answerModel.nextIndex > 0, null);
            if (!rsp.comment_list.isEmpty()) {
                // Any placeholder left from an earlier empty reply is removed before real comments
                // are added.
                presenter.adapter.removeItem(presenter.emptyItem);

                ArrayList<VH.DetailItem> items = new ArrayList<>();
                items.add(new VH.SpacerItem());
                for (TTopicCommentInfo info : rsp.comment_list) {
                    items.add(presenter.createUserItem(info.comment_info));
                    items.add(presenter.createCommentTextItem(info.comment_info));
                }
                presenter.adapter.addItems(items);
            } else {
                // The placeholder is created once and added only if it is not already in the list,
                // so repeated empty refreshes show a single copy.
                if (presenter.emptyItem == null) {
                    presenter.emptyItem = new VH.EmptyCommentItem();
                }
                if (presenter.adapter.indexOf(presenter.emptyItem) == -1) {
                    presenter.adapter.addItem(presenter.emptyItem);
                }
            }

        } else {
            presenter.finishRefresh(true, presenter.answerModel.nextIndex > 0, null);

            ArrayList<VH.DetailItem> items = new ArrayList<>();
            for (TTopicCommentInfo info : rsp.comment_list) {
                // Removing an existing pair with the same comment id first keeps one author row
                // and one text row per comment.
                VH.DetailItem[] pair = presenter.findItems(info.comment_info.comment_id);
                if (pair != null) {
                    presenter.adapter.removeItem(pair[0]);
                    presenter.adapter.removeItem(pair[1]);
                }
                items.add(presenter.createUserItem(info.comment_info));
                items.add(presenter.createCommentTextItem(info.comment_info));
            }
            presenter.adapter.addItems(items);
            presenter.adapter.notifyDataSetChanged();
        }
        presenter.getDetailActivity().updateCommentCount((long) rsp.total_number);
    }

    @Override
    protected void handleError(int command, RequestType type, int errorCode, String errorMsg, Object... args) {
        // A failed refresh goes through refresh(false); a failed load-more passes true for the
        // flag that the success path derives from nextIndex.
        if (type == RequestType.Refresh) {
            presenter.refresh(false);
        } else {
            presenter.finishRefresh(false, true, null);
        }
    }
}
