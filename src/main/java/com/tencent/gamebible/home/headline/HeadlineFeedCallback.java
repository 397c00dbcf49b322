/*
 * Applies feed load results to HeadlineFeedController: a Refresh replaces the controller's feeds,
 * any other type appends to them, and the adapter is notified last. params[0], when it is a Long,
 * is a next position; a value of zero or less reports no more data through finishRefresh,
 * otherwise more data is allowed. A failed Refresh calls refresh(true) on the controller, and
 * other failures finish loading with more data still allowed.
 */
package com.tencent.gamebible.home.headline;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Feed;

import java.util.List;

class HeadlineFeedCallback extends ActivityRequestCallback<List<Feed>> {
    final HeadlineFeedController controller;

    HeadlineFeedCallback(HeadlineFeedController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, List<Feed> result, Object[] params) {
        handleFeeds(requestId, type, result, params);
    }

    protected void handleFeeds(int requestId, RequestType type, List<Feed> result, Object... params) {
        if (type == RequestType.Refresh) {
            controller.feeds.clear();
        }

        if (result != null) {
            controller.feeds.addAll(result);
        }

        // With fewer than two params there is no paging info, so more data is allowed. When
        // params[0] is not a Long it defaults to the current time in seconds, which is positive,
        // so params of [null, false] still report more data.
        if (params != null && params.length > 1) {
            long nextPos = System.currentTimeMillis() / 1000L;
            if (params[0] instanceof Long) {
                nextPos = (long) params[0];
            }
            boolean hasMore = true;
            if (params[1] instanceof Boolean) {
                hasMore = (boolean) params[1];
            }
            if (nextPos <= 0) {
                controller.finishRefresh(true, false, null);
            } else {
                controller.finishRefresh(true, true, null);
            }
        } else {
            controller.finishRefresh(true, true, null);
        }
        controller.refresh(true);

        // Notifying last means the list redraws only once the feeds have been updated and loading
        // has been finished.
        controller.adapter.notifyDataSetChanged();
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMessage, Object... params) {
        if (type == RequestType.Refresh) {
            controller.refresh(true);
        } else {
            controller.finishRefresh(true, true, null);
        }
    }
}
