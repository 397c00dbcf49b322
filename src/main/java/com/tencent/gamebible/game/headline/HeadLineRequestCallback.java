/*
 * Applies headline list results to GameHeadLineListController. It replaces or appends feeds,
 * stores the next-page cursor, refreshes the adapter, and tells the controller whether the refresh
 * or load-more succeeded and whether more pages exist.
 */
package com.tencent.gamebible.game.headline;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Feed;

import java.util.List;

class HeadLineRequestCallback extends ActivityRequestCallback<List<Feed>> {

    final GameHeadLineListController owner;

    HeadLineRequestCallback(GameHeadLineListController owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int taskId, RequestType requestType, List<Feed> result, Object... attach) {
        handleFeedList(taskId, requestType, result, attach);
    }

    protected void handleFeedList(int taskId, RequestType requestType, List<Feed> feeds, Object ... attach) {
        // offset still holds the value sent with the request, so 0 means a refresh and the old
        // feeds are dropped before the new ones go in.
        if (owner.offset == 0) {
            owner.feeds.clear();
        }

        // The cursor changes only when there are at least two attachments. The first is the next
        // index, where -1 means no more pages; the second is the next time stamp.
        if (null != attach && attach.length > 1) {
            owner.offset = (Integer)attach[0];
            owner.hasMore = owner.offset != -1;
            owner.timeStamp = (Long)attach[1];
        }

        if (feeds != null) {
            owner.feeds.addAll(feeds);
        }

        owner.adapter.notifyDataSetChanged();

        // Refresh results go through refreshWithState and load-more results through finishRefresh.
        // Errors follow the same split and keep the last hasMore.
        if (requestType == RequestType.Refresh) {
            owner.refreshWithState(true, owner.hasMore, null);
        } else {
            owner.finishRefresh(true, owner.hasMore, null);
        }
    }

    @Override
    protected void handleError(int taskId, RequestType requestType, int error, String message, Object... attach) {
        if (requestType == RequestType.Refresh) {
            owner.refreshWithState(false, owner.hasMore, message);
        } else {
            owner.finishRefresh(false, owner.hasMore, message);
        }
    }
}
