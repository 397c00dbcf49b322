/*
 * Merges comment-list responses into ChannelCommentsController and updates its pull-to-refresh
 * state. A Refresh response replaces the list and clears the pending comments. A LoadMore response
 * appends the page while keeping locally published comments last. In both cases next_index is
 * stored, and -1 becomes false in the second state argument.
 */
package com.tencent.gamebible.channel.detail.modules;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListRsp;

class CommentListCallback extends ActivityRequestCallback<TGetTopicCommentListRsp> {

    final ChannelCommentsController controller;

    CommentListCallback(ChannelCommentsController controller, Finishable host) {
        super(host);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, TGetTopicCommentListRsp rsp, Object... ids) {
        handleListResponse(requestId, type, rsp, ids);
    }

    protected void handleListResponse(int requestId, RequestType type, TGetTopicCommentListRsp rsp, Object... ids) {
        // A missing response or list changes nothing, not even the refresh state.
        if (rsp == null || rsp.comment_list == null) {
            return;
        }

        if (type == RequestType.Refresh) {
            controller.comments.clear();
            controller.pendingComments.clear();
            if (rsp.comment_list.size() <= 0) {
                controller.loadMoreAdapter.showEmptyView();
            } else {
                controller.loadMoreAdapter.showEmptyView();
            }
            controller.comments.addAll(rsp.comment_list);
            controller.commentAdapter.setItems(controller.comments);
            controller.nextIndex = rsp.next_index;
            if (controller.nextIndex == -1) {
                controller.refreshWithState(true, false, "");
            } else {
                controller.refreshWithState(true, true, "");
            }
            // Runs for the first Refresh response only. After it, later refreshes neither notify
            // the listener nor scroll.
            if (controller.firstLoad) {
                controller.commentsLoadListener.onFirstLoad();
                controller.firstLoad = false;
                controller.scrollToComment(controller.targetCommentId, 0);
            }
        } else if (type == RequestType.LoadMore) {
            // Example: comments [A,B,P] with pending [P] and page [C,P]. Removing pending gives
            // [A,B], and adding the page gives [A,B,C,P]. P is then dropped from pending, so
            // re-adding pending adds nothing and P appears once.
            controller.comments.removeAll(controller.pendingComments);
            controller.comments.addAll(rsp.comment_list);
            controller.removePendingDuplicates(rsp.comment_list);
            controller.comments.addAll(controller.pendingComments);
            controller.commentAdapter.setItems(controller.comments);
            controller.nextIndex = rsp.next_index;
            if (controller.nextIndex == -1) {
                controller.finishRefresh(true, false, "");
            } else {
                controller.finishRefresh(true, true, "");
            }
        }
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg, Object... ids) {
        // Errors keep the current list. The stored nextIndex decides the second state argument,
        // and the message is passed through.
        DisplayUtils.showToast(errorMsg);
        if (type == RequestType.Refresh) {
            if (controller.nextIndex == -1) {
                controller.refreshWithState(false, false, errorMsg);
            } else {
                controller.refreshWithState(false, true, errorMsg);
            }
        } else {
            if (controller.nextIndex == -1) {
                controller.finishRefresh(false, false, errorMsg);
            } else {
                controller.finishRefresh(false, true, errorMsg);
            }
        }
    }
}
