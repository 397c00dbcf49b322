/*
 * Applies paged review-list responses to GameDetailV2ReviewListCtrl. handleResult casts the result
 * to GameReviewListData and routes it by request code; only code 5652 is handled. A non-empty page
 * is appended, after clearing first on Refresh, and the controller's paging offset is set to
 * nextIndex. finishRefresh then reports whether more pages exist. An empty page or an error ends
 * loading with no more data.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.v2.data.GameReviewListData;

class ReviewListCallback extends ActivityRequestCallback {
    final GameDetailV2ReviewListCtrl reviewListCtrl;

    ReviewListCallback(GameDetailV2ReviewListCtrl reviewListCtrl, Finishable finishable) {
        super(finishable);
        this.reviewListCtrl = reviewListCtrl;
    }

    @Override
    protected void handleResult(int requestCode, RequestType type, Object result, Object[] params) {
        handleReviewList(requestCode, type, (GameReviewListData) result, params);
    }

    protected void handleReviewList(int requestCode, RequestType type, GameReviewListData result, Object... params) {
        switch (requestCode) {
            case 5652:
                // A null result, a null list and an empty list are all treated as no data.
                if (result != null && result.reviewList != null && result.reviewList.size() > 0) {
                    if (RequestType.Refresh == type) {
                        // The adapter is cleared only on Refresh, so load-more pages append to
                        // earlier ones.
                        reviewListCtrl.adapter.clear();
                    }
                    reviewListCtrl.adapter.addAll(result.reviewList);
                    reviewListCtrl.offset = result.nextIndex;
                    // headerText is the placeholder for an empty list. It is hidden once reviews
                    // exist and shown again only when a Refresh returns none.
                    reviewListCtrl.headerText.setVisibility(View.GONE);

                    if (RequestType.Refresh == type) {
                        reviewListCtrl.refresh(true);
                    }
                    // A nextIndex of -1 marks the last page. For example, nextIndex 20 keeps
                    // loading on with the load-more label, while -1 ends it with an empty label.
                    boolean hasMore = reviewListCtrl.offset != -1;
                    reviewListCtrl.finishRefresh(true, hasMore, hasMore ? "加载更多" : "");
                } else {
                    if (RequestType.Refresh == type) {
                        reviewListCtrl.headerText.setVisibility(View.VISIBLE);
                    }
                    reviewListCtrl.finishRefresh(true, false, "");
                }
                break;
        }
    }

    @Override
    protected void handleError(int requestCode, RequestType type, int errorCode, String errorMsg, Object... params) {
        // Only refresh failures go through refresh(false); load-more failures just end loading and
        // pass the error message.
        if (RequestType.Refresh == type) {
            reviewListCtrl.refresh(false);
        }
        reviewListCtrl.finishRefresh(false, false, errorMsg);
    }
}
