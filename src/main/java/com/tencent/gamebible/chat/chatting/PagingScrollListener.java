/*
 * Notices when the list comes to rest at its top and asks ChatMessagePagingListView to load the
 * next page, then passes every scroll event on to the owner's listener. onScroll records the first
 * visible position, and onScrollStateChanged acts on it once scrolling is idle.
 */
package com.tencent.gamebible.chat.chatting;

import android.util.Log;
import android.widget.AbsListView;

/** 加载更多滚动监听器 */
class PagingScrollListener implements AbsListView.OnScrollListener {

    private int firstVisibleItem;

    final ChatMessagePagingListView listView;

    PagingScrollListener(ChatMessagePagingListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.w(ChatMessagePagingListView.TAG, "onScrollStateChanged scrollState:" + scrollState);
        if (scrollState == SCROLL_STATE_IDLE) {
            // Position 0 is the load-more header while it is attached; the loading check stops
            // repeated idle events from starting a second load before setFinishLoading.
            if (firstVisibleItem == 0) {
                if (listView.hasMore && !listView.loading) {
                    listView.triggerLoadMore();
                }
            }
        }

        if (listView.userScrollListener != null) {
            listView.userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        if (listView.userScrollListener != null) {
            listView.userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
