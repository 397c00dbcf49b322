/*
 * Handles one page of channel feeds from the server for a RecommendFeedController. A Refresh
 * clears the list before appending the page; other request types only append. The first cookie
 * carries the next offset, from which hasMore is derived. The refresh state is then closed with
 * refreshWithState for a Refresh, or with finishRefresh otherwise.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Feed;

import java.util.List;

/**
 * 获取动态列表回调函数
 */
class FeedRequestCallback extends ActivityRequestCallback {
    final RecommendFeedController controller;

    FeedRequestCallback(RecommendFeedController controller,Finishable f) {
        super(f);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, final Object result, Object... cookies) {
        onFeedsLoaded(requestId, requestType, (List<Feed>)result, cookies);
    }

    /**
     *<pre>
     * 获取动态回调成功操作
     *</pre>
     */
    protected void onFeedsLoaded(int requestId, RequestType requestType, final List<Feed> feeds, Object... cookies) {
        // The success path and the error path both enable the list's empty view before updating
        // anything.
        controller.listView.setEmptyViewEnable(true);
        if (requestType == RequestType.Refresh) {
            controller.feeds.clear();
        }
        if (feeds != null && feeds.size() > 0) {
            controller.feeds.addAll(feeds);
        }
        ((BaseAdapter) controller.getView()).notifyDataSetChanged();
        // Example: cookies[0] of 20 sets nextOffset to 20 and hasMore to true, while -1 sets
        // hasMore to false. Without cookies both keep their earlier values.
        if (cookies != null && cookies.length> 0 ) {
            controller.nextOffset = (Integer) cookies[0];
            controller.hasMore = controller.nextOffset != -1;
        }
        if (requestType == RequestType.Refresh) {
            controller.refreshWithState(true, controller.hasMore, null);
        } else {
            controller.finishRefresh(true, controller.hasMore, null);
        }
    }


    /**
     *<pre>
     *  拉取动态回调失败
     *</pre>
     */
    @Override
    protected void handleError(int requestID, RequestType requestType, int errorCode, String errorMsg, Object ... cookies) {
        // On error the feeds stay as they were, and the refresh state is closed with the previous
        // hasMore.
        controller.listView.setEmptyViewEnable(true);
        if (requestType == RequestType.Refresh) {
            controller.refreshWithState(false, controller.hasMore, null);
        } else {
            controller.finishRefresh(false, controller.hasMore, null);
        }
    }
}
