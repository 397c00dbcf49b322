/*
 * Runnable that merges one page of feed results into the tag page's adapter, then ends the list's
 * refresh or load-more state. A Refresh page replaces the adapter contents. Other pages are
 * appended after dropping items the adapter already holds, and the page's offset and cursor are
 * stored on the activity. The finally block ends the pending list operation and shows an empty
 * message when the adapter has no items.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

import java.util.Iterator;

class TagListLoadTask implements Runnable {
    final TagFlowListActivity activity;
    final CursorPagedList result;
    final RequestType requestType;
    final boolean showRetryHint;

    TagListLoadTask(TagFlowListActivity activity, CursorPagedList result, RequestType requestType, boolean showRetryHint) {
        this.activity = activity;
        this.result = result;
        this.requestType = requestType;
        this.showRetryHint = showRetryHint;
    }

    @Override
    public void run() {
        activity.dismissLoading();
        // Stays true when result is null, so the list is still told more data may exist.
        boolean hasMore = true;

        try {
            if (result != null) {
                hasMore = result.hasMore;

                // Batches the changes: clear and addAll do not notify one by one, and the single
                // notifyDataSetChanged below covers them.
                activity.tagFeedsAdapter.setNotifyOnChange(false);
                if (requestType == RequestType.Refresh) {
                    activity.tagFeedsAdapter.clear();
                }

                if (result.items != null) {
                    // remove duplicate
                    for (Iterator<PictextBean> iterator = result.items.iterator(); iterator.hasNext(); ) {
                        PictextBean bean = iterator.next();
                        // Duplicates are found with the adapter's own getPosition lookup. After a
                        // Refresh clear the adapter is empty, so nothing is removed.
                        if (activity.tagFeedsAdapter.getPosition(bean) >= 0) {
                            iterator.remove();
                        }
                    }
                }
                activity.tagFeedsAdapter.addAll(result.items);
                activity.tagFeedsAdapter.notifyDataSetChanged();

                activity.lastId = result.offset;
                activity.lastPageKey = result.cursor;
            }
        } finally {
            // Any requestType other than LoadMore, Refresh included, is finished as a refresh.
            if (requestType == RequestType.LoadMore) {
                activity.listView.setLoadMoreComplete(showRetryHint, hasMore);
            } else {
                activity.listView.completeRefresh(showRetryHint, hasMore, null);
            }
            if (activity.tagFeedsAdapter.isEmpty()) {
                activity.listView.setEmptyViewEnable(true);
                // A null result, or showRetryHint false, shows the network-failure text; otherwise
                // the string resource is shown.
                activity.listView.setDefaultEmptyMessage(
                        result == null || !showRetryHint ? "加载失败，请检查你的网络" : activity.getString(R.string.v3));
            } else {
                // once the list has content, a failure while merging is not propagated
                return;
            }
        }
    }
}
