/*
 * Request callback that merges a loaded comment page into a PictextCommentList, then drives
 * scrolling and pull-to-refresh state. The response goes through handleRefreshResult or
 * handleLoadMoreResult, and the adapter is reset to commentList. The list then scrolls: to the
 * last comment when locateTarget is set, to the bottom for target id -104, or to a given comment.
 * Next the refresh or load-more UI is finished, with its second flag false only when nextIndex is
 * -1, and a load-more exposure report is posted 50 ms later. Errors show the message and finish
 * the same UI with the first flag false.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;

class LoadCommentListCallback extends ActivityRequestCallback {

    final PictextCommentList owner;

    LoadCommentListCallback(PictextCommentList activity, Finishable finishable) {
        super(finishable);
        this.owner = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleResult(int seq, RequestType type, Object rsp, Object[] context) {
        onLoadSucceeded(seq, type, (TGetCommentListRsp) rsp, context);
    }

    protected void onLoadSucceeded(int seq, RequestType type, TGetCommentListRsp rsp, Object... context) {
        owner.progressDialog.dismiss();

        // A null response or list returns right after the dialog is dismissed, skipping the
        // adapter, scroll and refresh-state updates.
        if (rsp == null || rsp.comment_list == null) {
            return;
        }

        if (type == RequestType.Refresh) {
            owner.handleRefreshResult(rsp);
        } else if (type == RequestType.LoadMore) {
            owner.handleLoadMoreResult(rsp);
        }
        if (context != null && context.length > 0) {
            // A Long in context[0] becomes the paging cursor; for Refresh it is overwritten with 0
            // further down.
            owner.pageContext = (Long) context[0];
        }
        owner.adapter.setItems(owner.commentList);

        if (owner.locateTarget) {
            if (owner.needsScroll) {
                // Example: commentList holding 12 entries, including footer items, and 1 header
                // gives 12 - 1 + 1 = 12, the last entry's row. An empty list, or
                // adjustEmptyPlaceholder returning true, keeps position 1.
                int position = 1;
                if (owner.adjustEmptyPlaceholder() || owner.commentList == null || owner.commentList.size() <= 0) {
                } else
                    position = owner.commentList.size() - 1 + owner.getHeaderCount();
                owner.listView.getInnerListView().setSelection(position);
                // setSelection jumps at once; the smooth scroll 50 ms later places that row 10 dp
                // below the top.
                ThreadPool.postDelayed(new SmoothScrollRunnable(this, position), 50L);
                owner.reportExposure(0);
                owner.needsScroll = false;
            }
        } else if (owner.targetCommentId == -104L) {
            if (owner.getHeaderCount() == 2) {
                owner.listView.getInnerListView().setSelection(1);
                ThreadPool.postDelayed(new ScrollToBottomRunnable(this), 50L);
                owner.needsScroll = false;
            }
        }

        // Each branch above that scrolls clears needsScroll, so the jump to a target comment
        // happens only when no earlier scroll ran and the target id is positive.
        if (owner.needsScroll && owner.targetCommentId > 0) {
            owner.scrollToComment2(owner.targetCommentId);
            owner.needsScroll = false;
        }

        switch (type) {
            case Refresh:
                // A refresh restarts the cursor at 0 even if context supplied a value.
                owner.pageContext = 0;
                if (owner.nextIndex == -1) {
                    owner.refreshWithState(true, false, "");
                } else {
                    owner.refreshWithState(true, true, "");
                }
                break;
            case LoadMore:
                if (owner.nextIndex == -1) {
                    owner.finishRefresh(true, false, "");
                } else {
                    owner.finishRefresh(true, true, "");
                }
                break;
        }
        owner.adjustEmptyPlaceholder();

        if (owner.listener != null) {
            owner.listener.onLoadSucceeded();
        }

        ThreadPool.postDelayed(new LoadMoreRunnable(this), 50L);
    }

    @Override
    protected void handleError(int seq, RequestType type, int errCode, String errMsg, Object... context) {
        DisplayUtils.showToast(errMsg);
        owner.progressDialog.dismiss();
        // Same flag choice as on success, but with the first argument false.
        switch (type) {
            case Refresh:
                if (owner.nextIndex == -1) {
                    owner.refreshWithState(false, false, "");
                } else {
                    owner.refreshWithState(false, true, "");
                }
                break;
            case LoadMore:
                if (owner.nextIndex == -1) {
                    owner.finishRefresh(false, false, "");
                } else {
                    owner.finishRefresh(false, true, "");
                }
                break;
        }
        if (owner.listener != null) {
            owner.listener.onLoadFailed();
        }
    }

}
