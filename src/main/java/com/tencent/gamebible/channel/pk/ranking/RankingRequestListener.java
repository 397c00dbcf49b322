/*
 * Applies presenter results to the ranking activity. List pages update the paging fields and the
 * shown rows, then end the refresh or load-more state, and the header result replaces the
 * background URL. List errors only end the loading state.
 */
package com.tencent.gamebible.channel.pk.ranking;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class RankingRequestListener extends ActivityRequestCallback {

    final ChannelPKRankingListActivity activity;

    RankingRequestListener(ChannelPKRankingListActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }


    @Override
    protected void handleResult(int reqType, RequestType refreshType, Object data, Object... params) {
        switch (reqType) {
            case 5253:
                RankListResult result = (RankListResult) data;
                if (result != null) {
                    // The cursor and date are stored on refresh too, so the next load-more
                    // continues from this page.
                    activity.nextIndex = result.nextIndex;
                    activity.rankDate = result.rankDate;
                    // A set refresh flag replaces the list even for a load-more page and also
                    // shows a toast; other load-more pages are appended.
                    if (result.refreshFlag || refreshType == RequestType.Refresh) {
                        activity.rankItems.clear();
                        activity.rankItems.addAll(result.items);
                        activity.adapter.notifyDataSetChanged();
                        if(result.refreshFlag) {
                            activity.showToast("今日排行榜已更新！");
                        }

                    } else {
                        activity.rankItems.addAll(activity.rankItems.size(), result.items);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                // Any cursor above -1 means more pages: nextIndex 10 keeps loading enabled and -1
                // ends it; a null result ends it as well.
                boolean hasMore = result != null && result.nextIndex > -1;
                if (refreshType == RequestType.Refresh) {
                    activity.mListView.completeRefresh(true, hasMore, "");
                } else {
                    activity.mListView.setLoadMoreComplete(true, hasMore);
                }
                break;
            case 5257:
                if(data != null) {
                    // The adapter refresh rebinds the header row with the new URL.
                    activity.backgroundPicUrl = data.toString();
                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void handleError(int reqType, RequestType refreshType, int errorCode, String errorMsg, Object... params) {
        switch (reqType) {
            case 5253:
                // After an error the view is told more pages remain, so loading stays available.
                if (refreshType == RequestType.Refresh) {
                    activity.mListView.completeRefresh(true, true, "");
                } else {
                    activity.mListView.setLoadMoreComplete(true, true);
                }
                break;
        }
    }
}
