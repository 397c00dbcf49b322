/*
 * Receives comment-list responses for CommentListFragment and applies them to its fields. The
 * request type picks the path: Refresh replaces the list and LoadMore appends to it. The callback
 * then rebinds the adapter, positions the list on the first load, closes the pull-to-refresh state
 * and resizes the footer. Smooth scrolling, keyboard and refresh tasks are posted through a
 * Handler to run 50 ms later. Errors only close the loading state and notify the load listener.
 */
package com.tencent.gamebible.game.commentlist;

import android.os.Handler;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;

class LoadCommentListCallback2 extends ActivityRequestCallback<TGetCommentListRsp> {

    final CommentListFragment owner;

    LoadCommentListCallback2(CommentListFragment fragment, Finishable activity) {
        super(activity);
        owner = fragment;
    }

    @Override
    protected void handleResult(int cmd, RequestType reqId, TGetCommentListRsp rsp, Object... args) {
        owner.loadingDialog.dismiss();
        // A null response or list returns here, before the refresh state is closed or the listener
        // is told.
        if (rsp == null || rsp.comment_list == null) {
            return;
        }
        if (reqId == RequestType.Refresh) {
            owner.replaceComments(rsp);
        } else if (reqId == RequestType.LoadMore) {
            owner.appendComments(rsp);
        }
        if (args != null && args.length > 0) {
            owner.requestTag = (Long)args[0];
        }
        owner.adapter.setItems(owner.commentList);
        // Initial positioning runs once, when scrollOnLoad is set or targetCommentId is -104. If
        // adjustFooterHeight reports that the rows fill the page, the last comment is selected: 15
        // comments with offset 1 give 15. Otherwise row 1 is selected, and -104 always forces row
        // 1.
        if (owner.scrollOnLoad || owner.targetCommentId == -104L) {
            if (owner.initialScroll) {
                boolean adjusted = owner.adjustFooterHeight();
                int position = 1;
                if (!adjusted) {
                    if (owner.commentList != null && owner.commentList.size() > 0) {
                        position = owner.commentList.size() - 1 + owner.getListHeaderCount();
                    }
                }
                if (owner.targetCommentId == -104L) {
                    position = 1;
                }
                owner.listView.getInnerListView().setSelection(position);
                final int scrollPosition = position;
                Handler h = new Handler();
                h.postDelayed(new SmoothScrollTask(this, scrollPosition), 50);
                owner.updateScrollHelper(0);
                owner.initialScroll = false;
            }
            // An empty response opens the keyboard instead, unless the target is -104.
            if (rsp.comment_list.size() <= 0 && owner.targetCommentId != -104L) {
                Handler h = new Handler();
                h.postDelayed(new ShowKeyboardTask(this), 50);
            }
        }
        // After each refresh, ScrollToCommentTask looks for the target comment.
        if (reqId == RequestType.Refresh) {
            owner.scheduleScrollToTarget();
            owner.initialScroll = false;
        }
        // The second argument to finishRefresh and refreshWithState is false exactly when
        // nextIndex is -1.
        switch (reqId) {
            case LoadMore:
                if (owner.nextIndex == -1L) {
                    owner.finishRefresh(true, false, "");
                } else {
                    owner.finishRefresh(true, true, "");
                }
                break;
            case Refresh:
                // Overrides any requestTag set above from args.
                owner.requestTag = 0;
                if (owner.nextIndex == -1L) {
                    owner.refreshWithState(true, false, "");
                } else {
                    owner.refreshWithState(true, true, "");
                }
                break;
        }
        // Resized again, since the rows have changed.
        owner.adjustFooterHeight();

        if (owner.loadListener != null) {
            owner.loadListener.onLoadSucceeded();
        }

        Handler h = new Handler();
        h.postDelayed(new RefreshCommentTask(this), 50);
    }

    @Override
    protected void handleError(int cmd, RequestType reqId, int errCode, String errMsg, Object... args) {
        DisplayUtils.showToast(errMsg);
        owner.loadingDialog.dismiss();

        switch (reqId) {
            case LoadMore:
                if (owner.nextIndex == -1) {
                    owner.finishRefresh(false, false, "");
                } else {
                    owner.finishRefresh(false, true, "");
                }
                break;
            case Refresh:
                if (owner.nextIndex == -1) {
                    owner.refreshWithState(false, false, "");
                } else {
                    owner.refreshWithState(false, true, "");
                }
                break;
        }
        if (owner.loadListener != null) {
            owner.loadListener.onLoadFailed();
        }
    }

}
