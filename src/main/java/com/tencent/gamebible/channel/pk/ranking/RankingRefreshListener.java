package com.tencent.gamebible.channel.pk.ranking;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

import unnamed.PullToRefreshEventListener;

/**
 * Turns pull events on the ranking list into presenter requests: a pull release refreshes the
 * header and the first page, and a pull reset asks for the next page using the activity's stored
 * nextIndex and rankDate.
 */
class RankingRefreshListener implements PullToRefreshEventListener {

    final ChannelPKRankingListActivity activity;

    RankingRefreshListener(ChannelPKRankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullRelease(BasePullToRefresh ptr) {
        activity.presenter.requestRankHead(activity.requestListener);
        activity.presenter.requestRankList(activity.requestListener);

    }

    @Override
    public void onPullReset(BasePullToRefresh ptr) {
        activity.presenter.requestRankListFrom(activity.nextIndex, activity.rankDate, activity.requestListener);
    }
}
